/*
 * Binds the views of the consult order detail screen onto fields of ConsultOrderDetailActivity and
 * routes clicks on five views to its onViewClicked method, using Butterknife's Unbinder contract.
 * The constructor looks up every view by resource ID under a root view, assigns it to the
 * activity, and attaches a debouncing click listener where a click handler is needed. Those
 * clickable views are also kept in this object so unbind can detach them later. The lifecycle is
 * to construct once after the activity's layout is set, then call unbind exactly once; the shared
 * state is the target reference, which unbind clears.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Holds the activity and the clickable views between binding and unbinding, so one instance serves
 * a single bind/unbind cycle.
 */
public class ConsultOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which uses it to detect a second unbind
     * call.
     */
    private ConsultOrderDetailActivity target;

    /**
     * These five views have click listeners, and unbind needs them to remove those listeners. For
     * iv_back, ctl_medical_record and btn_retry this is the only reference, because they are not
     * assigned to any activity field.
     */
    private View btnTopView;
    private View btnBottomView;
    private View ivBackView;
    private View ctlMedicalRecordView;
    private View btnRetryView;

    /**
     * Convenience entry point that binds against the whole window, so setContentView must already
     * have run or every required lookup fails.
     */
    @UiThread
    public ConsultOrderDetailActivity_ViewBinding(ConsultOrderDetailActivity target) {
        // The decor view is the window's top-level view, so every ID in the activity's content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultOrderDetailActivity_ViewBinding(final ConsultOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener, so one
        // lookup serves both purposes.
        View view;
        target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvLabelOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_order_number, "field 'tvLabelOrderNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvLabelOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_time, "field 'tvLabelOrderTime'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvLabelOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_pay_time, "field 'tvLabelOrderPayTime'", TextView.class);
        target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.tvLabelOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_order_money, "field 'tvLabelOrderMoney'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_, "field 'tvRefuseReason'", TextView.class);
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
        target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
        target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
        target.tvLabelLastVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_label_last_visit_time, "field 'tvLabelLastVisitTime'", TextView.class);
        target.tvLastVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_last_visit_time, "field 'tvLastVisitTime'", TextView.class);
        target.tvLabelVisitHospital = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_hospital, "field 'tvLabelVisitHospital'", TextView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.tvLabelVisitDepartment = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_department, "field 'tvLabelVisitDepartment'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.tvLabelVisitConfirmDisease = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_confirm_disease, "field 'tvLabelVisitConfirmDisease'", TextView.class);
        target.tvConfirmDisease = Utils.findRequiredViewAsType(source, R.id.tv_confirm_disease, "field 'tvConfirmDisease'", TextView.class);
        target.llLastVisitResult = Utils.findRequiredViewAsType(source, R.id.ll_last_visit_result, "field 'llLastVisitResult'", LinearLayout.class);
        target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
        target.llDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.ll_disease_description, "field 'llDiseaseDescription'", LinearLayout.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.llPrescriptionList = Utils.findRequiredViewAsType(source, R.id.ll_prescription_list, "field 'llPrescriptionList'", LinearLayout.class);
        target.llMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_medical_record, "field 'llMedicalRecord'", LinearLayout.class);
        // This lookup asks for no class, so the field receives the view without any type check,
        // unlike the typed lookups around it.
        target.llHistoryDisease = Utils.findRequiredView(source, R.id.ll_history_disease, "field 'llHistoryDisease'");
        target.tvHistoryDisease = Utils.findRequiredViewAsType(source, R.id.tv_history_disease, "field 'tvHistoryDisease'", TextView.class);
        // The lookup and the cast are split because the same view is needed uncast for storing and
        // for setting the listener. The description names both the field and the method, so an
        // error reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
        target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
        btnTopView = view;
        // Butterknife's debouncing listener ignores a click that arrives while an earlier click is
        // still being handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // Same pattern as btn_top: the field is assigned, the view is kept for unbind, and clicks
        // go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        btnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource ID is ll_photos while the field keeps the name llPhotots. The description
        // string repeats the field name as written, so renaming the field means changing this line
        // too.
        target.llPhotots = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotots'", LinearLayout.class);
        // contentView and errorView are looked up only as ViewGroup, so any layout container type
        // satisfies the check.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ViewGroup.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorView'", ViewGroup.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
        target.rlFinishTime = Utils.findRequiredViewAsType(source, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
        // Bound for clicks only: no field on the activity receives this view, and ivBackView is
        // its sole holder.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like iv_back, this view is found only to attach the shared click handler and is stored
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.ctl_medical_record, "method 'onViewClicked'");
        ctlMedicalRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The retry button lives in the error layout, but its lookup still goes through the same
        // root, so the error layout must be part of the inflated hierarchy from the start.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultOrderDetailActivity target = this.target;
        // Reading the field into a local first and then clearing it means a second unbind finds
        // null and throws, instead of clearing an already-released activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so code that runs later,
        // such as a late network callback, sees null rather than a detached view and must check
        // before use.
        target.tvLabelOrderType = null;
        target.tvOrderType = null;
        target.tvLabelOrderNumber = null;
        target.tvOrderNumber = null;
        target.tvLabelOrderTime = null;
        target.tvOrderTime = null;
        target.tvLabelOrderPayTime = null;
        target.rlPayTime = null;
        target.tvOrderPayTime = null;
        target.tvLabelOrderMoney = null;
        target.tvOrderMoney = null;
        target.tvRefuseReason = null;
        target.llRefuseReason = null;
        target.tvPatientName = null;
        target.tvPatientIdCardNo = null;
        target.tvPatientAgeGender = null;
        target.ivDoctorHeadIcon = null;
        target.tvDoctorName = null;
        target.tvDoctorTitle = null;
        target.tvDoctorDesc = null;
        target.tvLabelLastVisitTime = null;
        target.tvLastVisitTime = null;
        target.tvLabelVisitHospital = null;
        target.tvHospitalName = null;
        target.tvLabelVisitDepartment = null;
        target.tvDepartmentName = null;
        target.tvLabelVisitConfirmDisease = null;
        target.tvConfirmDisease = null;
        target.llLastVisitResult = null;
        target.tvDiseaseDescription = null;
        target.llDiseaseDescription = null;
        target.rvPhotos = null;
        target.llPrescriptionList = null;
        target.llMedicalRecord = null;
        target.llHistoryDisease = null;
        target.tvHistoryDisease = null;
        target.btnTop = null;
        target.btnBottom = null;
        target.llPhotots = null;
        target.contentView = null;
        target.errorView = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvOrderFinishTime = null;
        target.rlFinishTime = null;
        target.tvRefundReason = null;
        target.llRefundReason = null;

        // Each anonymous listener captures the final target parameter. Without clearing, the views
        // would keep the activity reachable through their listeners after unbind.
        btnTopView.setOnClickListener(null);
        btnTopView = null;
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ctlMedicalRecordView.setOnClickListener(null);
        ctlMedicalRecordView = null;
        // This is the last listener removed. Every stored view is dereferenced here without a null
        // check, which holds because the constructor either assigned all five or threw.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
