/*
 * Binds EvaluationDetailActivity's annotated fields to views and connects its back-button handler.
 * The two-argument constructor looks up each view in the given root with ButterKnife's Utils,
 * which requires each view to exist and have the stated type. It also attaches a debouncing click
 * listener that calls onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. unbind may be called only once: it clears every field and the listener, so
 * the activity no longer holds its views.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.willy.ratingbar.BaseRatingBar;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private EvaluationDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from it.
   */
  private View ivBackView;

  @UiThread
  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    // Delegates with the decor view, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailActivity_ViewBinding(final EvaluationDetailActivity target, View source) {
    this.target = target;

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
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // The back view is found without a type check because attaching a listener needs only a View.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDetailActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.simpleRatingBar = null;
    target.tvTotalScore = null;
    target.tvEvaluate = null;

    // Removes the listener so the view no longer references the target through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
