/*
 * Connects the fragment's view fields to the views in an inflated layout and forwards clicks from
 * four of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it keeps the reference in a private field, so unbind can
 * later remove the listener. unbind then clears every field on the fragment and may run only once
 * per binding.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;

public class PrescriptionImportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private PrescriptionImportFragment target;

  /**
   * Keeps the tv_import_prescription view so unbind can detach its click listener; the next three
   * fields do the same for the info block, submit button and previous button.
   */
  private View view2131297114;

  private View view2131296439;

  private View view2131296380;

  private View view2131296366;

  /**
   * Must run on the UI thread; each required lookup fails with the quoted field description if the
   * id is missing from source or has the wrong type.
   */
  @UiThread
  public PrescriptionImportFragment_ViewBinding(final PrescriptionImportFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvLabelImportPrescription = Utils.findRequiredViewAsType(source, R.id.tv_label_import_prescription, "field 'tvLabelImportPrescription'", RemindTextView.class);
    // This view fills a field and also carries a click handler, so it is fetched untyped first,
    // kept for unbind and then cast.
    view = Utils.findRequiredView(source, R.id.tv_import_prescription, "field 'tvImportPrescription' and method 'onViewClicked'");
    target.tvImportPrescription = Utils.castView(view, R.id.tv_import_prescription, "field 'tvImportPrescription'", TextView.class);
    view2131297114 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not, for example,
    // start two activities or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.tvLabelPleaseImport = Utils.findRequiredViewAsType(source, R.id.tv_label_please_import, "field 'tvLabelPleaseImport'", TextView.class);
    target.tvLabelDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose, "field 'tvLabelDiagnose'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvLabelDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose_time, "field 'tvLabelDiagnoseTime'", TextView.class);
    target.tvDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo' and method 'onViewClicked'");
    target.ctlPrescriptionInfo = Utils.castView(view, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo'", ConstraintLayout.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtHistoryDisease = Utils.findRequiredViewAsType(source, R.id.edt_history_disease, "field 'edtHistoryDisease'", EditText.class);
    target.tvHistoryDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_history_disease_count, "field 'tvHistoryDiseaseCount'", TextView.class);
    target.edtDiseaseDescribe = Utils.findRequiredViewAsType(source, R.id.edt_disease_describe, "field 'edtDiseaseDescribe'", EditText.class);
    target.tvDiseaseDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_disease_describe_count, "field 'tvDiseaseDescribeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners below are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionImportFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelImportPrescription = null;
    target.tvImportPrescription = null;
    target.divider1 = null;
    target.tvLabelPleaseImport = null;
    target.tvLabelDiagnose = null;
    target.tvDiagnose = null;
    target.tvLabelDiagnoseTime = null;
    target.tvDiagnoseTime = null;
    target.ctlPrescriptionInfo = null;
    target.edtHistoryDisease = null;
    target.tvHistoryDiseaseCount = null;
    target.edtDiseaseDescribe = null;
    target.tvDiseaseDescribeCount = null;
    target.btnSubmit = null;
    target.btnPrevious = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the fragment, so the views can no longer
    // call onViewClicked after unbinding.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
