/*
 * Binds the views of the fragment's basic-info layout to the fragment's fields, and sends clicks
 * on the patient name, last visit time, visit hospital and next button to the fragment's one
 * onClick method. The constructor does all lookups against an already inflated root, so every
 * listed id must be present with the expected type. It keeps the fragment and the four clickable
 * views so that unbind can later null every bound field and detach the four listeners. Bindings
 * are cleared only once, since the target reference doubles as the cleared marker.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;

public class OnlineConsultBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private OnlineConsultBasicInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener. The other three click-view fields below
   * follow the same pattern.
   */
  private View patientNameClickView;

  private View lastVisitClickView;

  private View visitHospitalClickView;

  private View nextClickView;

  /**
   * Lookups run in the order written, and each required lookup throws if its id is absent or of
   * the wrong type. A failure part way through leaves the earlier fields already assigned on the
   * fragment.
   */
  @UiThread
  public OnlineConsultBasicInfoFragment_ViewBinding(
      final OnlineConsultBasicInfoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the fragment
    // field, stored for unbind, and then given a listener.
    View view;
    target.tvLabelPatientName = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_name, "field 'tvLabelPatientName'", RemindTextView.class);
    // The description names both the field and the method, so a missing-view error says which two
    // bindings depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName' and method 'onClick'");
    target.tvPatientName = Utils.castView(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    patientNameClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners forward to the same onClick, so the fragment must tell the sources
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", RemindTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    // Divider views are bound as plain View with no cast, so any view type at this id is accepted.
    target.dividerGender = Utils.findRequiredView(source, R.id.divider_gender, "field 'dividerGender'");
    target.tvLabelAge = Utils.findRequiredViewAsType(source, R.id.tv_label_age, "field 'tvLabelAge'", RemindTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.dividerAge = Utils.findRequiredView(source, R.id.divider_age, "field 'dividerAge'");
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_label_phone, "field 'tvLabelPhone'", RemindTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.tvLabelHeight = Utils.findRequiredViewAsType(source, R.id.tv_label_height, "field 'tvLabelHeight'", RemindTextView.class);
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.tvLabelCm = Utils.findRequiredViewAsType(source, R.id.tv_label_cm, "field 'tvLabelCm'", TextView.class);
    target.tvLabelWeight = Utils.findRequiredViewAsType(source, R.id.tv_label_weight, "field 'tvLabelWeight'", RemindTextView.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.tvLabelKg = Utils.findRequiredViewAsType(source, R.id.tv_label_kg, "field 'tvLabelKg'", TextView.class);
    target.tvLabelFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_label_first_time, "field 'tvLabelFirstTime'", TextView.class);
    target.rbVisitYes = Utils.findRequiredViewAsType(source, R.id.rb_visit_yes, "field 'rbVisitYes'", RadioButton.class);
    target.rbVisitNo = Utils.findRequiredViewAsType(source, R.id.rb_visit_no, "field 'rbVisitNo'", RadioButton.class);
    target.rgVisitOfflineHospital = Utils.findRequiredViewAsType(source, R.id.rg_visit_offline_hospital, "field 'rgVisitOfflineHospital'", RadioGroup.class);
    target.tvLabelLastVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_label_last_visit_time, "field 'tvLabelLastVisitTime'", RemindTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last_visit_time, "field 'tvLastVisitTime' and method 'onClick'");
    target.tvLastVisitTime = Utils.castView(view, R.id.tv_last_visit_time, "field 'tvLastVisitTime'", TextView.class);
    lastVisitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLabelVisitHospital = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_hospital, "field 'tvLabelVisitHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_visit_hospital, "field 'edtVisitHospital' and method 'onClick'");
    // This view is cast to TextView, unlike edtVisitDepartment, which is cast to EditText. The
    // fragment field must therefore be TextView-compatible, and taps on it go to onClick.
    target.edtVisitHospital = Utils.castView(view, R.id.edt_visit_hospital, "field 'edtVisitHospital'", TextView.class);
    visitHospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLabelVisitDepartment = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_department, "field 'tvLabelVisitDepartment'", TextView.class);
    target.edtVisitDepartment = Utils.findRequiredViewAsType(source, R.id.edt_visit_department, "field 'edtVisitDepartment'", EditText.class);
    target.tvLabelVisitConfirmDisease = Utils.findRequiredViewAsType(source, R.id.tv_label_visit_confirm_disease, "field 'tvLabelVisitConfirmDisease'", RemindTextView.class);
    target.edtVisitConfirmDisease = Utils.findRequiredViewAsType(source, R.id.edt_visit_confirm_disease, "field 'edtVisitConfirmDisease'", EditText.class);
    target.llLastVisitResult = Utils.findRequiredViewAsType(source, R.id.ll_last_visit_result, "field 'llLastVisitResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Must be called at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets marks the bindings as cleared, even if a
    // later line were to fail.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so the views can
    // be collected while the fragment instance itself lives on.
    target.tvLabelPatientName = null;
    target.tvPatientName = null;
    target.tvLabelGender = null;
    target.tvGender = null;
    target.rlGender = null;
    target.dividerGender = null;
    target.tvLabelAge = null;
    target.tvAge = null;
    target.rlAge = null;
    target.dividerAge = null;
    target.tvLabelPhone = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.dividerPhone = null;
    target.tvLabelHeight = null;
    target.edtHeight = null;
    target.tvLabelCm = null;
    target.tvLabelWeight = null;
    target.edtWeight = null;
    target.tvLabelKg = null;
    target.tvLabelFirstTime = null;
    target.rbVisitYes = null;
    target.rbVisitNo = null;
    target.rgVisitOfflineHospital = null;
    target.tvLabelLastVisitTime = null;
    target.tvLastVisitTime = null;
    target.tvLabelVisitHospital = null;
    target.edtVisitHospital = null;
    target.tvLabelVisitDepartment = null;
    target.edtVisitDepartment = null;
    target.tvLabelVisitConfirmDisease = null;
    target.edtVisitConfirmDisease = null;
    target.llLastVisitResult = null;
    target.btnNext = null;
    target.scrollView = null;

    // Each anonymous listener captures the fragment, so detaching it removes the views' path back
    // to the fragment. These views are guaranteed non-null here because the constructor set them.
    patientNameClickView.setOnClickListener(null);
    patientNameClickView = null;
    lastVisitClickView.setOnClickListener(null);
    lastVisitClickView = null;
    visitHospitalClickView.setOnClickListener(null);
    visitHospitalClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
