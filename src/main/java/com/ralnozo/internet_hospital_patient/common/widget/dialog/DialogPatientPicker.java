/*
 * Bottom sheet dialog that lists patients by name and lets the user pick one or ask to add a new
 * patient. setPatientList stores the caller's list by reference and has to run before the dialog
 * is created, because onCreateDialog builds the adapter over it and sizes the window from its
 * length. A tapped row updates selectedItemPosition, calls onSelected with the list and index,
 * then dismisses. The add button calls onClickAddPatient and dismisses. Cancel only dismisses,
 * with no listener call.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class DialogPatientPicker extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 leaves every row unhighlighted; setSelectedItem before creation preselects a row.
     */
    private int selectedItemPosition = -1;
    private List<ResPatientListBean.DataBean> patientList;
    private BaseQuickAdapter<ResPatientListBean.DataBean, BaseViewHolder> adapter;

    //显示几个条目
    private int defaultShowSize = 3;

    public List<ResPatientListBean.DataBean> getPatientList() {
        return patientList;
    }

    public int getSelectedItem() {
        return selectedItemPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_widget_patient_picker;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.btn_add_patient) {
            // The listener is told first, and the dialog closes whether or not a listener is set.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onClickAddPatient(v);
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View rootView = dialog.getWindow().getDecorView();
        recyclerView = rootView.findViewById(R.id.rv_content);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only a default; the branch below overwrites it in either case.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Same sizing rule as the option picker: more than defaultShowSize patients (3 by default)
        // fix the height from 3*60+50+20 = 250 via dip2px, while a null or short list wraps its
        // content.
        if (patientList != null && patientList.size() > defaultShowSize) {
            int paddingY = 10 * 2;
            params.height = DeviceUtil.dip2px(getActivity(), defaultShowSize * 60 + 50 + paddingY);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
        }

        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        // Built over whatever patientList holds at this moment; a list passed to setPatientList
        // afterwards does not reach this adapter.
        adapter = new BaseQuickAdapter<ResPatientListBean.DataBean, BaseViewHolder>(R.layout.item_dialog_widget_options_picker, patientList) {
            @Override
            protected void convert(BaseViewHolder helper, ResPatientListBean.DataBean item) {
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(item.getName());
                // The highlight depends on selectedItemPosition when the row is bound.
                tvLabel.setSelected(helper.getAdapterPosition() == selectedItemPosition);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the callback, so getSelectedItem matches position during
                // onSelected.
                selectedItemPosition = position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(patientList, position);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_patient).setOnClickListener(this);
        return dialog;
    }

    public void setDefaultShowSize(int number) {
        this.defaultShowSize = number;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Keeps the reference, not a copy, and does not refresh an adapter that already exists.
     */
    public void setPatientList(List<ResPatientListBean.DataBean> patientList) {
        this.patientList = patientList;
    }

    public void setSelectedItem(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public interface OnItemSelectedListener {
        void onSelected(List<ResPatientListBean.DataBean> data, int position);

        void onClickAddPatient(View view);
    }
}
