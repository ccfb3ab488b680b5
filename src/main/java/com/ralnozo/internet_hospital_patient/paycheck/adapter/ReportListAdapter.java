/*
 * Fills each report row with the patient name, report name and report date of one
 * ResReportBean.DataBean.
 */
package com.ralnozo.internet_hospital_patient.paycheck.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.paycheck.bean.ResReportBean;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ResReportBean.DataBean, BaseViewHolder> {

    public ReportListAdapter(@Nullable List<ResReportBean.DataBean> data) {
        super(R.layout.item_recycle_report_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResReportBean.DataBean item) {
        // convert runs for each bound row on a recycled holder; all three texts are set every
        // time, so no row keeps a previous item's values.
        helper.setText(R.id.tv_patient_item,item.getPatientName());
        helper.setText(R.id.tv_report_item,item.getReportName());
        helper.setText(R.id.tv_time_item,item.getReportDate());
    }

}
