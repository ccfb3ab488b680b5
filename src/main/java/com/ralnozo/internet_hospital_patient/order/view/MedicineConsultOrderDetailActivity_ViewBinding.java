/*
 * Binds fields of the order-detail activity to views in its layout and sends clicks from six of
 * those views to the activity's single onViewClicked handler. The two-argument constructor runs
 * once per binding. It looks up each id under the source view, checks the view's type and assigns
 * it to the matching activity field. For clickable views it also attaches a debouncing listener
 * and keeps the view in a private field. unbind undoes all of this: it nulls the activity fields,
 * detaches those listeners, and may run only once per binding.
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

public class MedicineConsultOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private MedicineConsultOrderDetailActivity target;

  /**
   * Each click-bound view is held here so that unbind can detach its listener. For iv_back and
   * btn_retry the activity has no field, so these references are the only ones.
   */
  private View viewCtlPrescriptionInfo;

  private View viewTvCurrentMedicalRecord;

  private View viewBtnTop;

  private View viewBtnBottom;

  private View viewIvBack;

  private View viewBtnRetry;

  /**
   * Uses the window's decor view as the search root. The activity's content view therefore has to
   * be in place before this runs, or the required lookups below fail.
   */
  @UiThread
  public MedicineConsultOrderDetailActivity_ViewBinding(MedicineConsultOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws, and the quoted
   * description string names the field or method in the error.
   */
  @UiThread
  public MedicineConsultOrderDetailActivity_ViewBinding(final MedicineConsultOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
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
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_, "field 'tvRefuseReason'", TextView.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
    target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
    target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
    target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
    target.llDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.ll_disease_description, "field 'llDiseaseDescription'", LinearLayout.class);
    target.tvLabelDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose, "field 'tvLabelDiagnose'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvLabelDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_label_diagnose_time, "field 'tvLabelDiagnoseTime'", TextView.class);
    target.tvDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);
    // Found first as a plain View because the same object gets the listener. castView then checks
    // that it is a ConstraintLayout before assigning the field.
    view = Utils.findRequiredView(source, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo' and method 'onViewClicked'");
    target.ctlPrescriptionInfo = Utils.castView(view, R.id.ctl_prescription_info, "field 'ctlPrescriptionInfo'", ConstraintLayout.class);
    viewCtlPrescriptionInfo = view;
    // All six listeners forward to the same onViewClicked, so the activity must branch on the
    // clicked view's id. The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPrescriptionList = Utils.findRequiredViewAsType(source, R.id.ll_prescription_list, "field 'llPrescriptionList'", LinearLayout.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current_medical_record, "field 'tvCurrentMedicalRecord' and method 'onViewClicked'");
    target.tvCurrentMedicalRecord = Utils.castView(view, R.id.tv_current_medical_record, "field 'tvCurrentMedicalRecord'", TextView.class);
    viewTvCurrentMedicalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_medical_record, "field 'llMedicalRecord'", LinearLayout.class);
    // Assigned without a type check, unlike its neighbours, so this activity field accepts any
    // View.
    target.llHistoryDisease = Utils.findRequiredView(source, R.id.ll_history_disease, "field 'llHistoryDisease'");
    target.tvHistoryDisease = Utils.findRequiredViewAsType(source, R.id.tv_history_disease, "field 'tvHistoryDisease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    viewBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // Only a click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Retry button inside the error layout; it reaches the same handler as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it clears the activity's references and
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MedicineConsultOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below so that a repeat call trips the check above. The
    // local copy keeps the activity reachable for the rest of this method.
    this.target = null;

    // Dropping every view reference from the activity means the activity no longer holds its
    // layout after unbinding.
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
    target.tvDiseaseDescription = null;
    target.llDiseaseDescription = null;
    target.tvLabelDiagnose = null;
    target.tvDiagnose = null;
    target.tvLabelDiagnoseTime = null;
    target.tvDiagnoseTime = null;
    target.ctlPrescriptionInfo = null;
    target.llPrescriptionList = null;
    target.rvPhotos = null;
    target.llPhotos = null;
    target.tvCurrentMedicalRecord = null;
    target.llMedicalRecord = null;
    target.llHistoryDisease = null;
    target.tvHistoryDisease = null;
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

    // Listeners are removed because each anonymous listener captures the activity. Leaving them
    // attached would keep the activity referenced from its views.
    viewCtlPrescriptionInfo.setOnClickListener(null);
    viewCtlPrescriptionInfo = null;
    viewTvCurrentMedicalRecord.setOnClickListener(null);
    viewTvCurrentMedicalRecord = null;
    viewBtnTop.setOnClickListener(null);
    viewBtnTop = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
