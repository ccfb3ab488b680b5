/*
 * Looks up every view field of ChronicApplyBasicInfoFragment in the given root, checks its type,
 * and routes clicks on the patient name and the next button to the fragment's onClick; unbind
 * reverses all of it. The constructor must run once the layout exists, and unbind may run only
 * once per binding.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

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

public class ChronicApplyBasicInfoFragment_ViewBinding implements Unbinder {
  private ChronicApplyBasicInfoFragment target;

  /**
   * Click sources are kept in their own fields so unbind can still remove their listeners after
   * the fragment's fields have been cleared.
   */
  private View patientNameView;
  private View btnNextView;

  @UiThread
  public ChronicApplyBasicInfoFragment_ViewBinding(final ChronicApplyBasicInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.tvLabelPatientName = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_name, "field 'tvLabelPatientName'", TextView.class);
    // tv_patient_name is both a field and a click source: the view is fetched once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName' and method 'onClick'");
    target.tvPatientName = Utils.castView(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    patientNameView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched,
    // which limits duplicate onClick calls from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    // Dividers are bound as plain View, with no type check.
    target.dividerGender = Utils.findRequiredView(source, R.id.divider_gender, "field 'dividerGender'");
    target.tvLabelAge = Utils.findRequiredViewAsType(source, R.id.tv_label_age, "field 'tvLabelAge'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    target.dividerAge = Utils.findRequiredView(source, R.id.divider_age, "field 'dividerAge'");
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_label_phone, "field 'tvLabelPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.tvLabelHeight = Utils.findRequiredViewAsType(source, R.id.tv_label_height, "field 'tvLabelHeight'", TextView.class);
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.tvLabelCm = Utils.findRequiredViewAsType(source, R.id.tv_label_cm, "field 'tvLabelCm'", TextView.class);
    target.tvLabelWeight = Utils.findRequiredViewAsType(source, R.id.tv_label_weight, "field 'tvLabelWeight'", TextView.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.tvLabelKg = Utils.findRequiredViewAsType(source, R.id.tv_label_kg, "field 'tvLabelKg'", TextView.class);
    // Same pattern for btn_next, whose clicks reach onClick and from there checkAndNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicApplyBasicInfoFragment target = this.target;
    // A second unbind throws; the target reference is cleared first, so the binding holds no
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field reference is nulled so the fragment holds no views after unbinding.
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

    // The listeners are removed too, since they capture the fragment.
    patientNameView.setOnClickListener(null);
    patientNameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
