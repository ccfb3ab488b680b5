/*
 * Connects each annotated view field of MedConsultApplyInfoFragment to the view with the matching
 * id in a source hierarchy, and routes clicks on the four clickable views to the fragment's
 * onViewClicked. The constructor does all lookups at once and keeps references to the clickable
 * views so that unbind can detach their listeners. unbind nulls every bound field on the fragment
 * and then drops the target, so a second call throws.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class MedConsultApplyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MedConsultApplyInfoFragment target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can remove
   * that listener.
   */
  private View view2131296366;

  private View view2131296380;

  private View view2131297114;

  private View view2131296439;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * fails here, with the quoted field description in the error, rather than leaving a null field.
   */
  @UiThread
  public MedConsultApplyInfoFragment_ViewBinding(final MedConsultApplyInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtHistoryDisease = Utils.findRequiredViewAsType(source, R.id.edt_history_disease, "field 'edtHistoryDisease'", EditText.class);
    target.tvHistoryDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_history_disease_count, "field 'tvHistoryDiseaseCount'", TextView.class);
    target.edtDiseaseDescribe = Utils.findRequiredViewAsType(source, R.id.edt_disease_describe, "field 'edtDiseaseDescribe'", EditText.class);
    target.tvDiseaseDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_disease_describe_count, "field 'tvDiseaseDescribeCount'", TextView.class);
    target.tvLabelImportPrescription = Utils.findRequiredViewAsType(source, R.id.tv_label_import_prescription, "field 'tvLabelImportPrescription'", TextView.class);
    // Views with a click handler are first found as a plain View, then stored and cast to the
    // field type, so the same object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_import_prescription, "field 'tvImportPrescription' and method 'onViewClicked'");
    target.tvImportPrescription = Utils.castView(view, R.id.tv_import_prescription, "field 'tvImportPrescription'", TextView.class);
    view2131297114 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // divider_1 is bound as a plain View, so no cast is needed.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabelPhotos = Utils.findRequiredViewAsType(source, R.id.tv_label_photos, "field 'tvLabelPhotos'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Per the CallSuper annotation, subclasses overriding this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MedConsultApplyInfoFragment target = this.target;
    // Reading the target first makes a repeated unbind fail at once, before any fields are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHistoryDisease = null;
    target.tvHistoryDiseaseCount = null;
    target.edtDiseaseDescribe = null;
    target.tvDiseaseDescribeCount = null;
    target.tvLabelImportPrescription = null;
    target.tvImportPrescription = null;
    target.divider1 = null;
    target.tvLabelPleaseImport = null;
    target.tvLabelDiagnose = null;
    target.tvDiagnose = null;
    target.tvLabelDiagnoseTime = null;
    target.tvDiagnoseTime = null;
    target.ctlPrescriptionInfo = null;
    target.tvLabelPhotos = null;
    target.tvPhotoCount = null;
    target.rvPhotos = null;
    target.btnSubmit = null;
    target.btnPrevious = null;
    target.scrollView = null;

    // Listeners are removed after the fields are cleared; the held references keep the views
    // reachable for this step and are then dropped.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
