/*
 * Looks up each view field of QuestionBasicInfoFragment by id in the inflated layout and assigns
 * it to the fragment, and routes clicks on the patient name and the Next button to the fragment's
 * onClick. Each findRequired call throws if the layout lacks that id or the view has the wrong
 * type, naming the field in the message. unbind clears every field and both listeners and may run
 * only once.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;

public class QuestionBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private QuestionBasicInfoFragment target;

    /**
     * Kept so unbind can detach the click listeners from the patient name view and the Next button
     * respectively.
     */
    private View view2131297237;
    private View view2131296359;

    /**
     * Runs on the UI thread after the fragment's layout is inflated; source is the root view
     * searched for every id.
     */
    @UiThread
    public QuestionBasicInfoFragment_ViewBinding(final QuestionBasicInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tvLabelPatientName = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_name, "field 'tvLabelPatientName'", RemindTextView.class);
        // Looked up as a plain View first so the same reference can be cast into the field, carry
        // the listener and be saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName' and method 'onClick'");
        target.tvPatientName = Utils.castView(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        view2131297237 = view;
        // The debouncing listener ignores a repeat tap that arrives before the first one has been
        // handled, then forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", RemindTextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        // The divider field is a plain View, so no type cast is needed.
        target.dividerGender = Utils.findRequiredView(source, R.id.divider_gender, "field 'dividerGender'");
        target.tvLabelAge = Utils.findRequiredViewAsType(source, R.id.tv_label_age, "field 'tvLabelAge'", RemindTextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
        target.edtDiseaseDescribe = Utils.findRequiredViewAsType(source, R.id.edt_disease_describe, "field 'edtDiseaseDescribe'", EditText.class);
        target.tvDiseaseDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_disease_describe_count, "field 'tvDiseaseDescribeCount'", TextView.class);
        target.tvLabelPhotos = Utils.findRequiredViewAsType(source, R.id.tv_label_photos, "field 'tvLabelPhotos'", TextView.class);
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        // Same pattern as the patient name: one lookup serves the field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    /**
     * Throws IllegalStateException on a second call; afterwards the fragment's view fields are
     * null, so code touching them must not run after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        QuestionBasicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabelPatientName = null;
        target.tvPatientName = null;
        target.tvLabelGender = null;
        target.tvGender = null;
        target.rlGender = null;
        target.dividerGender = null;
        target.tvLabelAge = null;
        target.tvAge = null;
        target.rlAge = null;
        target.edtDiseaseDescribe = null;
        target.tvDiseaseDescribeCount = null;
        target.tvLabelPhotos = null;
        target.tvPhotoCount = null;
        target.rvPhotos = null;
        target.btnNext = null;
        target.scrollView = null;

        // Listeners are removed so the views no longer point back to the fragment.
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
