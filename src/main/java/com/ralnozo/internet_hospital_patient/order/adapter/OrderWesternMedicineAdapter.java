/*
 * Shows each drug in a prescription as one row with a numbered name, a price in yuan, the
 * specification with the total dose and unit, and the usage text. Each line is rebuilt from the
 * item on every bind, with numbering from the adapter position.
 */
package com.ralnozo.internet_hospital_patient.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;

import java.util.List;

public class OrderWesternMedicineAdapter extends BaseQuickAdapter<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean, BaseViewHolder> {
    public OrderWesternMedicineAdapter(Context context) {
        super(R.layout.item_order_weatern_medicine,null);
        // mContext is not declared in this class, so this sets a field inherited from the base
        // adapter.
        mContext = context;
    }

    public OrderWesternMedicineAdapter(Context context,List<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean> data){
        super(R.layout.item_order_weatern_medicine,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionPreviewDetailBean.DataBean.DrugsBean item) {
        // Adds one to the zero-based adapter position, so the first row reads "1.name".
        int position = helper.getAdapterPosition() + 1;
        String drugName = item.getName();
        helper.setText(R.id.tv_medicine_value,"￥"+ item.getPrices())
                .setText(R.id.tv_prescription_name,position+"."+drugName);
        // The specification, six spaces, then "共" (total) followed by dose total and unit, for
        // example spec S, total 2 and unit U give "S      共2U".
        helper.setText(R.id.tv_medicine_specification,item.getSpecifications()+"      共"+item.getDose_total()+item.getUnit());
        // Prefixes the usage text with the label "用法：" (usage).
        helper.setText(R.id.tv_usage,"用法："+item.getUsage_format());
    }
}
