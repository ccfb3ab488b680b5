/*
 * Shows a list of hospitals as rows holding just each hospital's name. The initial list may be
 * null and is handed straight to BaseQuickAdapter with the row layout.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;

import java.util.List;

public class SelectHospitalAdapter extends BaseQuickAdapter<ResSelectHospitalBean.DataBean, BaseViewHolder> {
    public SelectHospitalAdapter(@Nullable List<ResSelectHospitalBean.DataBean> data) {
        super(R.layout.item_select_hospital, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSelectHospitalBean.DataBean item) {
        // Only the name is bound; rows carry no click or selection state of their own.
        helper.setText(R.id.tv_hospital, item.getName());
    }
}
