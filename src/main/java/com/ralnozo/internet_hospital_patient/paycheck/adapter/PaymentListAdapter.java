/*
 * Fills each payment row with the patient name, the total followed by 元, and the clinic time.
 */
package com.ralnozo.internet_hospital_patient.paycheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.paycheck.bean.ResPaymentBean;

import java.util.List;

public class PaymentListAdapter extends BaseQuickAdapter<ResPaymentBean.DataBean, BaseViewHolder> {


    public PaymentListAdapter(@Nullable List<ResPaymentBean.DataBean> data) {
        super(R.layout.item_recycle_payment_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPaymentBean.DataBean item) {
        helper.setText(R.id.tv_patient_item,item.getPatientName());
        // convert runs for each bound row on a recycled holder. total is an int, so a total of 150
        // shows as 150元.
        helper.setText(R.id.tv_money_item,item.getTotal()+"元");

        helper.setText(R.id.tv_time_item,item.getClinicTime());



    }


}
