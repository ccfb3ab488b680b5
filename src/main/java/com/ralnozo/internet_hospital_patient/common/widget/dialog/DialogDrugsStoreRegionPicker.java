/*
 * Shows a three-level region picker inside a given layout and passes the chosen names to
 * OnAddressSelectListener. On the first showPickerView call it puts an entry named 全国 at the front
 * of the caller's list, with one child and one grandchild of the same name. It then keeps that
 * list and flattens it through setCityList into two nested name lists whose indexes line up with
 * the top-level list. Later calls reuse those cached lists and ignore the list passed in. Confirm
 * maps the three wheel indexes back to names in dispatchSelect, and cancel goes to dispatchCancel.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：定位街道选择器
 */
public class DialogDrugsStoreRegionPicker {
    private OnAddressSelectListener onAddressSelectListener;
    private List<ResCityListBean.DataBean> options1Items = new ArrayList<>();
    /**
     * options2Items[i] holds the second-level names under options1Items[i], and
     * options3Items[i][j] holds the third-level names under options2Items[i][j].
     */
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Turns wheel indexes into names, giving an empty string for an empty level. Both nested lists
     * are filled in the same loop, so their outer sizes match and the options2Items size check
     * also covers options3Items. Example: indexes 0, 0, 0 after the first show give 全国 at all
     * three levels.
     */
    private void dispatchSelect(int options1, int option2, int options3, View v) {
        String opt1tx = options1Items.size() > 0 ?
                options1Items.get(options1).getPickerViewText() : "";

        String opt2tx = options2Items.size() > 0
                && options2Items.get(options1).size() > 0 ?
                options2Items.get(options1).get(option2) : "";


        String opt3tx = options2Items.size() > 0
                && options3Items.get(options1).size() > 0
                && options3Items.get(options1).get(option2).size() > 0 ?
                options3Items.get(options1).get(option2).get(options3) : "";
        if (onAddressSelectListener != null) {
            onAddressSelectListener.onSelect(opt1tx, opt2tx, opt3tx);
        }
    }

    private void dispatchCancel(View v) {
        if (onAddressSelectListener != null) {
            onAddressSelectListener.onCancel();
        }
    }

    /**
     * Each top level gets at least one second-level entry: an empty bean is added to its own
     * children list when it has none. A second-level entry with null or no children gets a single
     * empty third-level name, so no inner list is empty and the index lookups in dispatchSelect
     * stay in range.
     */
    private void setCityList(List<ResCityListBean.DataBean> options1Items) {
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> provinceNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();

            if (options1Items.get(i).getChildren().size() == 0) {
                ResCityListBean.DataBean.ChildrenBeanX noDataX = new ResCityListBean.DataBean.ChildrenBeanX();
                options1Items.get(i).getChildren().add(noDataX);
            }

            for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                provinceNameList.add(options1Items.get(i).getChildren().get(j).getName());
                ArrayList<String> cityNameList = new ArrayList<>();
                if (options1Items.get(i).getChildren().get(j).getChildren() == null
                        || options1Items.get(i).getChildren().get(j).getChildren().size() == 0) {
                    cityNameList.add("");
                } else {
                    List<ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeans = options1Items.get(i).getChildren().get(j).getChildren();
                    List<String> street = new ArrayList<>();
                    for (ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeans) {
                        street.add(childrenBean.getName());
                    }
                    cityNameList.addAll(street);
                }
                areaList.add(cityNameList);
            }
            options2Items.add(provinceNameList);
            options3Items.add(areaList);
        }
    }

    public void setOnAddressSelecteListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }

    public void showPickerView(Activity context, ViewGroup contentLayout
            , List<ResCityListBean.DataBean> options1Items) {
        // Data is loaded only once per instance. The 全国 entry is inserted at index 0 of the
        // caller's list, which is then kept, so that list is changed and must allow adding.
        if (this.options1Items.size() == 0) {
            ResCityListBean.DataBean dataBeans = new ResCityListBean.DataBean();
            dataBeans.setName("全国");
            List<ResCityListBean.DataBean.ChildrenBeanX> dataBeans1 = new ArrayList<>();
            ResCityListBean.DataBean.ChildrenBeanX dataBeansX = new ResCityListBean.DataBean.ChildrenBeanX();
            dataBeansX.setName("全国");
            List<ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeans = new ArrayList<>();
            ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean children = new ResCityListBean.DataBean.ChildrenBeanX.ChildrenBean();
            children.setName("全国");
            childrenBeans.add(children);
            dataBeansX.setChildren(childrenBeans);
            dataBeans1.add(dataBeansX);
            dataBeans.setChildren(dataBeans1);
            options1Items.add(0, dataBeans);

            this.options1Items = options1Items;
            setCityList(options1Items);
        }

        // A new picker view is built on every call; isDialog(false) together with setDecorView
        // draws it inside contentLayout, and touches outside it do not cancel it.
        OptionsPickerView addressPickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                dispatchSelect(options1, options2, options3, v)
        ).isDialog(false)
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_1EBEA0))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.color_545454))
                .setDecorView(contentLayout)
                .setTitleText("选择地区")
                .setTitleColor(ContextCompat.getColor(context, R.color.color_161616))
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(ContextCompat.getColor(context, R.color.divide_line))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_1EBEA0))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setOnCancelClickListener(v -> dispatchCancel(v))
                .build();

        // 绑定数据源
        // list<T>
        // list<list<T>>
        // list<list<list<T>>>
        addressPickerView.setPicker(this.options1Items, options2Items, options3Items);
        addressPickerView.show();
    }

    /**
     * province, city and street are the names picked at the three levels; any of them may be an
     * empty string.
     */
    public interface OnAddressSelectListener {
        void onSelect(String province, String city, String street);

        void onCancel();
    }
}
