/*
 * Connects ConfirmationQuestionConsultationActivity to its layout through Butterknife's Unbinder.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * also routes clicks on the back icon and the pay button to onViewClicked. unbind clears those
 * fields and listeners, and it may run only once per instance.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ConfirmationQuestionConsultationActivity_ViewBinding implements Unbinder {
  private ConfirmationQuestionConsultationActivity target;

  private View viewIvBack;

  private View viewBtnPay;

  @UiThread
  public ConfirmationQuestionConsultationActivity_ViewBinding(
      ConfirmationQuestionConsultationActivity target) {
    // When no separate root view is given, the activity's decor view is searched, so the whole
    // window hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationQuestionConsultationActivity_ViewBinding(
      final ConfirmationQuestionConsultationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The message names the field to make the failure traceable.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can detach its listener later.
    viewIvBack = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // handled. Both buttons reach the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
    target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
    target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationQuestionConsultationActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.ivBack = null;
    target.tvOrderType = null;
    target.tvOrderMoney = null;
    target.tvPatientName = null;
    target.tvPatientIdCardNo = null;
    target.tvPatientAgeGender = null;
    target.tvDiseaseDescription = null;
    target.btnPay = null;

    // The listeners hold the activity through target, so they are removed before the view
    // references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
