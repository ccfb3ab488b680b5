/*
 * Binds the views of a SubmitEvaluationActivity layout to the activity's fields and sends clicks
 * on the submit button and the back icon to the activity's onViewClicked. The constructor does
 * every lookup at once from a root view. It keeps the activity and both clicked views until unbind
 * clears the fields and detaches the listeners. Each binding can be unbound only once.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.willy.ratingbar.BaseRatingBar;

public class SubmitEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already released.
     */
    private SubmitEvaluationActivity target;

    private View btnSubmitView;
    /**
     * The back icon has no activity field, so this reference is the only way unbind can reach it
     * to remove its listener.
     */
    private View ivBackView;

    @UiThread
    public SubmitEvaluationActivity_ViewBinding(SubmitEvaluationActivity target) {
        // The window's decor view is the search root, so every ID below must exist in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitEvaluationActivity_ViewBinding(final SubmitEvaluationActivity target, View source) {
        this.target = target;
        
        // Each lookup throws, naming the quoted field, if the ID is missing or the view is of
        // another class, so a layout change fails here instead of leaving a null field.
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
        target.edtEvaluateDescribe = Utils.findRequiredViewAsType(source, R.id.edt_evaluate_describe, "field 'edtEvaluateDescribe'", EditText.class);
        target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvLabelCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_label_complete_time, "field 'tvLabelCompleteTime'", TextView.class);
        target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
        target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
        target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
        target.tvLabelEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_label_evaluate, "field 'tvLabelEvaluate'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        // No type check is needed because the field is a plain View.
        target.dividerEvaluate = Utils.findRequiredView(source, R.id.divider_evaluate, "field 'dividerEvaluate'");
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        View view;
        // The view is found and cast in two steps because it is needed twice: as a Button for the
        // field and as the holder of the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // After a click, the debouncing listener ignores clicks on any debounced view until the
        // main thread runs the re-enable it posted, so a quick double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both listeners call the same onViewClicked, which must tell them apart by the clicked
        // view's ID.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitEvaluationActivity target = this.target;
        // A second unbind hits this guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.simpleRatingBar = null;
        target.edtEvaluateDescribe = null;
        target.tvLabelOrderType = null;
        target.tvOrderType = null;
        target.tvLabelCompleteTime = null;
        target.tvCompleteTime = null;
        target.tvPatientName = null;
        target.tvPatientIdCardNo = null;
        target.tvPatientAgeGender = null;
        target.ivDoctorHeadIcon = null;
        target.tvDoctorName = null;
        target.tvDoctorTitle = null;
        target.tvDoctorDesc = null;
        target.tvLabelEvaluate = null;
        target.tvTotalScore = null;
        target.dividerEvaluate = null;
        target.tvEvaluateCount = null;
        target.btnSubmit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer reference it.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
