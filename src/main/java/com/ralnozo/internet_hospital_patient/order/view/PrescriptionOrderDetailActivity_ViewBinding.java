/*
 * Binds the prescription order detail activity's layout views into the activity's fields with
 * ButterKnife, and clears them again. The constructor looks up each view by id under a root view
 * and casts it to the field's type. It also attaches debouncing click listeners to four views, and
 * all four call the activity's single onClick(View), so that method must tell them apart by view
 * id. The four clickable views are also kept in this object's own fields, because unbind() needs
 * them to detach the listeners after the activity's fields are nulled. Construct the binding, then
 * call unbind() exactly once.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;

public class PrescriptionOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets it to null, which is also how a second
   * unbind() is detected.
   */
  private PrescriptionOrderDetailActivity target;

  /**
   * The four clickable views are kept here so unbind() can remove their listeners. iv_back and
   * btn_retry have no matching field on the activity, so these are the only references to them.
   */
  private View viewBtnLeft;

  private View viewBtnRight;

  private View viewIvBack;

  private View viewBtnRetry;

  /**
   * Convenience form that uses the window's decor view as root, so every id below must be present
   * somewhere in the activity's window.
   */
  @UiThread
  public PrescriptionOrderDetailActivity_ViewBinding(PrescriptionOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field in one pass. If an id is missing from source, or its view is not of the
   * requested class, the ButterKnife lookup throws, and the quoted description names the field or
   * method in that message. A layout change that drops or retypes one of these views therefore
   * fails here rather than later.
   */
  @UiThread
  public PrescriptionOrderDetailActivity_ViewBinding(final PrescriptionOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused temporary for the four clickable views. Each is first fetched as a plain View, so the
    // listener can be attached to the same object whether or not it is also cast into a field.
    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", RoundCornerTextView.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLabelQuantityUse = Utils.findRequiredViewAsType(source, R.id.tv_label_quantity_use, "field 'tvLabelQuantityUse'", TextView.class);
    target.tvQuantityUse = Utils.findRequiredViewAsType(source, R.id.tv_quantity_use, "field 'tvQuantityUse'", TextView.class);
    target.rlQuantityUse = Utils.findRequiredViewAsType(source, R.id.rl_quantity_use, "field 'rlQuantityUse'", RelativeLayout.class);
    // Dividers are bound as plain View with no cast, so any view type under these ids is accepted.
    target.dividerQuantityUse = Utils.findRequiredView(source, R.id.divider_quantity_use, "field 'dividerQuantityUse'");
    target.tvLabelDrugMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_drug_money, "field 'tvLabelDrugMoney'", TextView.class);
    target.tvDrugMoney = Utils.findRequiredViewAsType(source, R.id.tv_drug_money, "field 'tvDrugMoney'", TextView.class);
    target.rlDrugMoney = Utils.findRequiredViewAsType(source, R.id.rl_drug_money, "field 'rlDrugMoney'", RelativeLayout.class);
    target.dividerDrugMoney = Utils.findRequiredView(source, R.id.divider_drug_money, "field 'dividerDrugMoney'");
    target.tvLabelDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_deliver_money, "field 'tvLabelDeliverMoney'", TextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    target.rlDeliverMoney = Utils.findRequiredViewAsType(source, R.id.rl_deliver_money, "field 'rlDeliverMoney'", RelativeLayout.class);
    target.dividerDeliverMoney = Utils.findRequiredView(source, R.id.divider_deliver_money, "field 'dividerDeliverMoney'");
    target.tvLabelTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_total_money, "field 'tvLabelTotalMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.rlTotalMoney = Utils.findRequiredViewAsType(source, R.id.rl_total_money, "field 'rlTotalMoney'", RelativeLayout.class);
    target.tvLabelOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_label_order_no, "field 'tvLabelOrderNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", RelativeLayout.class);
    target.dividerOrderNo = Utils.findRequiredView(source, R.id.divider_order_no, "field 'dividerOrderNo'");
    target.tvLabelOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_time, "field 'tvLabelOrderTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rlOrderTime = Utils.findRequiredViewAsType(source, R.id.rl_order_time, "field 'rlOrderTime'", RelativeLayout.class);
    target.dividerOrderTime = Utils.findRequiredView(source, R.id.divider_order_time, "field 'dividerOrderTime'");
    target.tvLabelOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_pay_time, "field 'tvLabelOrderPayTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.rlOrderPayTime = Utils.findRequiredViewAsType(source, R.id.rl_order_pay_time, "field 'rlOrderPayTime'", RelativeLayout.class);
    target.dividerOrderPayTime = Utils.findRequiredView(source, R.id.divider_order_pay_time, "field 'dividerOrderPayTime'");
    target.tvLabelOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_cancel_time, "field 'tvLabelOrderCancelTime'", TextView.class);
    target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
    target.rlOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.rl_order_cancel_time, "field 'rlOrderCancelTime'", RelativeLayout.class);
    // The left and right buttons are stored on the activity as TextView and also routed to
    // onClick. castView checks the type after the lookup, so one View object serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // dispatched, so a fast double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", ConstraintLayout.class);
    target.tvOrderRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_order_refuse_time, "field 'tvOrderRefuseTime'", TextView.class);
    target.rlOrderRefuseTime = Utils.findRequiredViewAsType(source, R.id.rl_order_refuse_time, "field 'rlOrderRefuseTime'", RelativeLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", ImageView.class);
    target.tvLabelOrderRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_refuse_time, "field 'tvLabelOrderRefuseTime'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // The content and error containers are bound as generic ViewGroup, so any layout type under
    // content_view and layout_error works.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorView'", ViewGroup.class);
    // Back and retry are bound only for clicks. The activity has no field for either, and learns
    // which one was tapped from v.getId() in onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrescriptionOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of running again. Clearing target
    // before the fields keeps that check valid even if a later line in this method fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references, so activity code that runs
    // after unbind must not touch these fields.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvHospitalName = null;
    target.tvAddressDefault = null;
    target.tvHospitalAddress = null;
    target.recyclerView = null;
    target.tvLabelQuantityUse = null;
    target.tvQuantityUse = null;
    target.rlQuantityUse = null;
    target.dividerQuantityUse = null;
    target.tvLabelDrugMoney = null;
    target.tvDrugMoney = null;
    target.rlDrugMoney = null;
    target.dividerDrugMoney = null;
    target.tvLabelDeliverMoney = null;
    target.tvDeliverMoney = null;
    target.rlDeliverMoney = null;
    target.dividerDeliverMoney = null;
    target.tvLabelTotalMoney = null;
    target.tvTotalMoney = null;
    target.rlTotalMoney = null;
    target.tvLabelOrderNo = null;
    target.tvOrderNo = null;
    target.rlOrderNo = null;
    target.dividerOrderNo = null;
    target.tvLabelOrderTime = null;
    target.tvOrderTime = null;
    target.rlOrderTime = null;
    target.dividerOrderTime = null;
    target.tvLabelOrderPayTime = null;
    target.tvOrderPayTime = null;
    target.rlOrderPayTime = null;
    target.dividerOrderPayTime = null;
    target.tvLabelOrderCancelTime = null;
    target.tvOrderCancelTime = null;
    target.rlOrderCancelTime = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.bottomBar = null;
    target.tvOrderRefuseTime = null;
    target.rlOrderRefuseTime = null;
    target.tvRefuseReason = null;
    target.tvQrCode = null;
    target.tvLabelOrderRefuseTime = null;
    target.rlCode = null;
    target.contentView = null;
    target.errorView = null;

    // The anonymous listeners capture the final target, which would otherwise stay reachable from
    // the view tree. The listeners are removed first, then the stored views are dropped.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
