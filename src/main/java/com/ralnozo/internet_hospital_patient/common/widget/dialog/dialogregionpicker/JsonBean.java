/*
 * Models one province with its cities and their area names, as parsed by
 * DialogRegionPicker.parseData from a JSON array. getPickerViewText gives the picker the province
 * name to show in its column.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog.dialogregionpicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData{

    /**
     * name : 省份
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","昌平区"]}]
     */

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * One city: its name plus a list of area names as plain strings, matching the elements of the
     * "city" array in the sample above.
     */
    public static class CityBean {
        /**
         * name : 北京市
         * area : ["东城区","西城区","崇文区","昌平区"]
         */

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

    }
}
