/*
 * Shows a three-column province/city/district picker and reports the chosen names. showPickerView
 * loads the region data lazily: from the shared-preferences cache if it is there, otherwise from
 * the network through InjectFragment. initJsonData flattens that data into three parallel lists
 * that the picker columns index into. The lists live in the instance, so once filled they are
 * reused by later calls. clearCache only empties the stored JSON, not the lists.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog.dialogregionpicker;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国省市区级联选择器
 */
public class DialogRegionPicker {

    /**
     * options1Items holds the province beans. options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the district names of city c in province
     * i. The three lists must stay index-aligned, which is why initJsonData adds filler entries
     * for empty levels.
     */
    private OnAddressSelectListener onAddressSelecteListener;
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<ResCityListBean.DataBean> options1Items = new ArrayList<>();

    /**
     * Stores an empty string, which parseCityJson treats as no cache and answers with null. The
     * next picker with no data in memory therefore fetches from the network again.
     */
    public static void clearCache() {
        SharedPreUtil.putString(BaseApplication.getContext(), InjectFragment.CITY_JSON_SP_KEY, "");
    }

    private void showDialog(Activity mContext, ViewGroup decorView) {
        // The picker runs in non-dialog mode inside the supplied decorView. On confirm, the
        // listener maps the three selected indices back to names, and each level falls back to ""
        // when its list is empty. With cities [[A]] and districts [[[""]]], choosing 0,0,0 returns
        // the first province's name, "A" and "".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                // When no listener is set, the selection is dropped.
                if (onAddressSelecteListener != null) {
                    onAddressSelecteListener.onSelect(opt1tx, opt2tx, opt3tx);
                }
            }
        }).isDialog(false)
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(0xff1ebea0)//确定按钮文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(0xff507d78)//取消按钮文字颜色
                .setDecorView(decorView)
                .setTitleText("选择地区")//标题
                .setTitleColor(0xff1e282d)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.2f)//行间距
                .setDividerColor(0xffedf9f6)//设置分割线的颜色
                .setTextColorCenter(0xff1ebea0)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();

        // The three lists supply the first, second and third columns in that order.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 初始化省市县数据
     *
     * @param provinceBean 省市县json数组
     */
    public void initJsonData(List<ResCityListBean.DataBean> provinceBean) {//解析数据

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = provinceBean;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinceBean.size(); i++) {//遍历省份
            // For each province the loop builds a list of city names and, for each city, a list of
            // district names, then appends both. This keeps index i of options2Items and
            // options3Items matched to province i. options1Items is replaced but the other two
            // lists are appended to; showPickerView only calls this method while options1Items is
            // empty.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();//该省的所有地区列表（第三级）

            // A province with no cities gets a blank ChildrenBeanX added to the caller's own list.
            // It therefore still yields one city entry and one district entry "", which keeps
            // columns two and three from being empty for it.
            if (provinceBean.get(i).getChildren().size() == 0) {
                ResCityListBean.DataBean.ChildrenBeanX provinceThreeBean = new ResCityListBean.DataBean.ChildrenBeanX();
                provinceBean.get(i).getChildren().add(provinceThreeBean);
            }

            for (int c = 0; c < provinceBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市

                String cityName = provinceBean.get(i).getChildren().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provinceBean.get(i).getChildren().get(c).getChildren() == null
                        || provinceBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    city_AreaList.add("");
                } else {
                    List<ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean> temp = provinceBean.get(i).getChildren().get(c).getChildren();
                    List<String> tempNames = new ArrayList<>();
                    for (ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean item : temp) {
                        tempNames.add(item.getName());
                    }
                    city_AreaList.addAll(tempNames);
                }

                districtList.add(city_AreaList);//添加该城市所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(districtList);
        }
    }

    /**
     * 将缓存的json字符串解析成省市数据
     *
     * @return 无缓存时返回 null
     */
    public List<ResCityListBean.DataBean> parseCityJson() {
        // Returns null for a missing or empty cached string. Otherwise fastjson parses it with a
        // TypeReference, so the list's element type ResCityListBean.DataBean is kept.
        Context ctx = BaseApplication.getContext();
        String json = SharedPreUtil.getString(ctx, InjectFragment.CITY_JSON_SP_KEY);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        TypeReference<List<ResCityListBean.DataBean>> typeReference = new TypeReference<List<ResCityListBean.DataBean>>() {};
        return JSON.parseObject(json, typeReference);
    }

    /**
     * Parses a JSON array string into JsonBean objects with fastjson. The picker path in this
     * class works from ResCityListBean data instead.
     */
    public List<JsonBean> parseData(String result) {//fastjson 解析
        List<JsonBean> detail = JSON.parseArray(result, JsonBean.class);
        return detail;
    }

    public void setOnAddressSelecteListener(OnAddressSelectListener onAddressSelecteListener) {
        this.onAddressSelecteListener = onAddressSelecteListener;
    }

    /**
     * If nothing is loaded, the cache is tried first, and cached data is flattened before falling
     * through to show. With no cache, a headless InjectFragment fetches the list and the picker is
     * shown only from its success callback. The early return keeps an empty picker from appearing
     * in the meantime. The host activity must also implement IBaseView, because InjectFragment
     * casts it.
     */
    public void showPickerView(final FragmentActivity activity, final ViewGroup decorView) {// 弹出选择器
        if (options1Items.size() == 0) {
            List<ResCityListBean.DataBean> dataBeanList = parseCityJson();

            if (dataBeanList == null || dataBeanList.size() == 0) {
                InjectFragment injectFragment = InjectFragment.injectIfNeededIn(activity);
                injectFragment.subscribeLoadCityList(new InjectFragment.RequestCityDataCallback() {
                    @Override
                    public void onSucceed(List<ResCityListBean.DataBean> list) {
                        initJsonData(list);
                        showDialog(activity, decorView);
                    }
                });
                return;
            } else {
                initJsonData(dataBeanList);
            }
        }

        showDialog(activity, decorView);
    }

    /**
     * Receives the province, city and district names, and any of them may be "".
     */
    public interface OnAddressSelectListener {
        void onSelect(String province, String city, String area);
    }
}
