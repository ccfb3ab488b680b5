/*
 * Lists prescriptions with their diagnosis, reformatted creation time and a label shown only for
 * 24-hour clinic orders. It also records which row was last tapped by wrapping whatever item-click
 * listener is installed. Callers read that row through getSelectedItemPosition.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;

public class PrescriptionListAdapter extends LoadingAdapter<ResPrescriptionListBean.DataBean, BaseViewHolder> {
    public PrescriptionListAdapter() {
        super(R.layout.item_prescription_list, null);
    }

    /**
     * Stays -1 until the first tap and is not reset when data changes, so callers should check it
     * against the current list.
     */
    private int selectedItemPosition = -1;//选中条目位置，初始默认-1

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionListBean.DataBean item) {
        // setGone's flag means visible here, so the label shows only when the order source equals
        // the 24-hour clinic code.
        helper.setGone(R.id.tv_label_24_hour_clinic,item.getOrder_source() == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
        helper.setText(R.id.tv_diagnose, item.getClinical_diagnosis())
                .setText(R.id.tv_diagnose_time, FormatTimeUtil.reFormatDispDateTime(item.getCreate_time()));

    }

    /*把原 setOnItemClickListener 方法覆盖*/
    @Override
    public void setOnItemClickListener(@Nullable final BaseQuickAdapter.OnItemClickListener listener) {
        // The wrapper is what the base adapter calls, so the position is stored before the
        // caller's listener runs. It is stored even when the caller passes null.
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItemPosition = position;
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
            }
        });
    }
}
