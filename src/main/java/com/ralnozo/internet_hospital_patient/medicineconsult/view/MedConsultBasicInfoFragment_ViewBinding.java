/*
 * Binds the fragment's annotated fields to views found under the source view and forwards clicks
 * on the patient name and next button to its onClick. The constructor does every lookup once.
 * unbind reverses it by nulling each field and detaching the two listeners, and unbind may run
 * only once per binding.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;

public class MedConsultBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind so a second unbind can be detected.
   */
  private MedConsultBasicInfoFragment target;

  /**
   * Kept separately from the fragment field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View tvPatientNameView;
  private View btnNextView;

  @UiThread
  public MedConsultBasicInfoFragment_ViewBinding(final MedConsultBasicInfoFragment target,
      View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the layout lacks the id or the
    // view has a different type.
    target.tvLabelPatientName = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_name, "field 'tvLabelPatientName'", RemindTextView.class);
    View view;
    // The description names both the field and the method because this view is used for both.
    view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName' and method 'onClick'");
    target.tvPatientName = Utils.castView(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    tvPatientNameView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open the
    // picker or run validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", RemindTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    // Divider fields are typed as plain View, so no cast check is needed.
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
    // Same pattern as the patient name: one lookup serves both the btnNext field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The scroll view is bound last; checkAndNext uses it to bring an empty field into view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedConsultBasicInfoFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a destroyed layout.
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
    target.btnNext = null;
    target.scrollView = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous click handlers.
    tvPatientNameView.setOnClickListener(null);
    tvPatientNameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
