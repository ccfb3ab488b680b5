/*
 * Pairs a department name with an int icon id; both public fields stay mutable.
 */
package com.ralnozo.internet_hospital_patient.home.bean;

public class HomeDepartmentBean {

    public String name;
    public int iconResId;

    public HomeDepartmentBean(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }
}
