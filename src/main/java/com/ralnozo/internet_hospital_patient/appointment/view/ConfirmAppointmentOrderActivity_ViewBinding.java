/*
 * Connects ConfirmAppointmentOrderActivity's annotated fields to views in its layout and sends
 * taps on tv_patient_name, iv_back and btn_submit to its onViewClicked. The constructor looks up
 * each view in the given source view. unbind reverses this by clearing the fields and removing the
 * three click listeners.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ConfirmAppointmentOrderActivity_ViewBinding implements Unbinder {
  private ConfirmAppointmentOrderActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131297237;

  private View view2131296592;

  private View view2131296380;

  @UiThread
  public ConfirmAppointmentOrderActivity_ViewBinding(ConfirmAppointmentOrderActivity target) {
    // This form searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAppointmentOrderActivity_ViewBinding(final ConfirmAppointmentOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the layout lacks the id or
    // the view has another type, instead of leaving the field null.
    target.tvLabelPatientName = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_name, "field 'tvLabelPatientName'", TextView.class);
    // tv_patient_name is both a bound field and a click source, so it is looked up once, cast to
    // TextView, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName' and method 'onViewClicked'");
    target.tvPatientName = Utils.castView(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    view2131297237 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one is
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvLabelOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_order_money, "field 'tvLabelOrderMoney'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
    target.tvLabelAppTime = Utils.findRequiredViewAsType(source, R.id.tv_label_app_time, "field 'tvLabelAppTime'", TextView.class);
    target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.tv_app_time, "field 'tvAppTime'", TextView.class);
    // iv_back and btn_submit only receive clicks, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAppointmentOrderActivity target = this.target;
    // target is cleared before the views, so a second unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelPatientName = null;
    target.tvPatientName = null;
    target.tvLabelOrderType = null;
    target.tvOrderType = null;
    target.tvLabelOrderMoney = null;
    target.tvOrderMoney = null;
    target.ivDoctorHeadIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvDoctorDesc = null;
    target.tvLabelAppTime = null;
    target.tvAppTime = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
