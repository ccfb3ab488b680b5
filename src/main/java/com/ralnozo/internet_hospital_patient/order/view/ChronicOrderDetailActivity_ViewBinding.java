/*
 * Looks up each view that ChronicOrderDetailActivity uses by resource id inside a root view and
 * stores it in the activity's matching field. Clicks on six of those views are routed to the
 * activity's single onViewClicked method. The constructors must run on the UI thread after the
 * activity's layout is in place, because every lookup is required and fails at once when an id is
 * absent. unbind reverses the work: it nulls the activity's fields, detaches the six click
 * listeners and drops its own references. It may be called only once per binding.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class ChronicOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind clears it, and a null here is how
   * unbind tells that bindings are already gone.
   */
  private ChronicOrderDetailActivity target;

  /**
   * This and the five fields below hold the clickable views apart from the activity's fields so
   * that unbind can detach their listeners; iv_back and btn_retry have no field on the activity,
   * so these are the only handles to them.
   */
  private View ctlPrescriptionInfoView;

  private View ctlMedicalRecordView;

  private View btnTopView;

  private View btnBottomView;

  private View ivBackView;

  private View btnRetryView;

  @UiThread
  public ChronicOrderDetailActivity_ViewBinding(ChronicOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same lookups can be run against a view other than the whole
   * window.
   */
  @UiThread
  public ChronicOrderDetailActivity_ViewBinding(final ChronicOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup throws an IllegalStateException when the id is absent from source or
    // the view is not of the given class; the quoted description names the field in that error, so
    // a layout change that removes or retypes one of these ids fails here rather than later as a
    // null field.
    target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvLabelOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_order_number, "field 'tvLabelOrderNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvLabelOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_time, "field 'tvLabelOrderTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvLabelOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_pay_time, "field 'tvLabelOrderPayTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvLabelOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_order_money, "field 'tvLabelOrderMoney'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    // The resource id ends in an underscore while the field name does not; a rename in the layout
    // must be matched here.
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_, "field 'tvRefuseReason'", TextView.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
    target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
    target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
    target.tvHistoryDisease = Utils.findRequiredViewAsType(source, R.id.tv_history_disease, "field 'tvHistoryDisease'", TextView.class);
    target.llHistoryDisease = Utils.findRequiredViewAsType(source, R.id.ll_history_disease, "field 'llHistoryDisease'", LinearLayout.class);
    target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
    target.llDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.ll_disease_description, "field 'llDiseaseDescription'", LinearLayout.class);
    target.tvLabelPlatformPrescriptionDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_label_platform_prescription_diagnose, "field 'tvLabelPlatformPrescriptionDiagnose'", TextView.class);
    target.tvPlatformPrescriptionDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_platform_prescription_diagnose, "field 'tvPlatformPrescriptionDiagnose'", TextView.class);
    target.tvLabelPlatformPrescriptionDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_label_platform_prescription_diagnose_time, "field 'tvLabelPlatformPrescriptionDiagnoseTime'", TextView.class);
    target.tvPlatformPrescriptionDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_platform_prescription_diagnose_time, "field 'tvPlatformPrescriptionDiagnoseTime'", TextView.class);
    // Clickable views are first fetched as plain View and then cast, because the same instance is
    // needed for the typed field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo' and method 'onViewClicked'");
    target.ctlPrescriptionInfo = Utils.castView(view, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo'", ConstraintLayout.class);
    ctlPrescriptionInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending re-enable has run, so
    // a fast double tap reaches the activity once; since every listener calls the same handler,
    // onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so each listener keeps the
        // activity reachable for as long as its view holds the listener.
        target.onViewClicked(p0);
      }
    });
    target.llPlatformPrescription = Utils.findRequiredViewAsType(source, R.id.ll_platform_prescription, "field 'llPlatformPrescription'", LinearLayout.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    target.llPrescriptionList = Utils.findRequiredViewAsType(source, R.id.ll_prescription_list, "field 'llPrescriptionList'", LinearLayout.class);
    target.tvLabelDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose, "field 'tvLabelDiagnose'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvLabelDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose_time, "field 'tvLabelDiagnoseTime'", TextView.class);
    target.tvDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctl_medical_record, "field 'ctlMedicalRecord' and method 'onViewClicked'");
    target.ctlMedicalRecord = Utils.castView(view, R.id.ctl_medical_record, "field 'ctlMedicalRecord'", ConstraintLayout.class);
    ctlMedicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_medical_record, "field 'llMedicalRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    btnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorView'", ViewGroup.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.rlFinishTime = Utils.findRequiredViewAsType(source, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    // iv_back is bound only for its click: it gets no field on the activity, and the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_retry is likewise bound for its click alone.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChronicOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeat call is rejected even if a later step
    // here threw.
    this.target = null;

    // Nulling each bound field stops the activity from holding the view tree; activity code that
    // reads these fields after unbind gets null.
    target.tvLabelOrderType = null;
    target.tvOrderType = null;
    target.tvLabelOrderNumber = null;
    target.tvOrderNumber = null;
    target.tvLabelOrderTime = null;
    target.tvOrderTime = null;
    target.tvLabelOrderPayTime = null;
    target.tvOrderPayTime = null;
    target.rlPayTime = null;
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
    target.tvHistoryDisease = null;
    target.llHistoryDisease = null;
    target.tvDiseaseDescription = null;
    target.llDiseaseDescription = null;
    target.tvLabelPlatformPrescriptionDiagnose = null;
    target.tvPlatformPrescriptionDiagnose = null;
    target.tvLabelPlatformPrescriptionDiagnoseTime = null;
    target.tvPlatformPrescriptionDiagnoseTime = null;
    target.ctlPrescriptionInfo = null;
    target.llPlatformPrescription = null;
    target.rvPhotos = null;
    target.llPhotos = null;
    target.llPrescriptionList = null;
    target.tvLabelDiagnose = null;
    target.tvDiagnose = null;
    target.tvLabelDiagnoseTime = null;
    target.tvDiagnoseTime = null;
    target.ctlMedicalRecord = null;
    target.llMedicalRecord = null;
    target.btnTop = null;
    target.btnBottom = null;
    target.contentView = null;
    target.errorView = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvOrderFinishTime = null;
    target.rlFinishTime = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // captured target; the kept views are used without null checks, so the constructor must have
    // completed.
    ctlPrescriptionInfoView.setOnClickListener(null);
    ctlPrescriptionInfoView = null;
    ctlMedicalRecordView.setOnClickListener(null);
    ctlMedicalRecordView = null;
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
