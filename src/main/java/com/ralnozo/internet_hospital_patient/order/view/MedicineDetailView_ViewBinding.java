/*
 * Binds the views of a MedicineDetailView layout to that view's fields, and sends clicks on the
 * address row to its onViewClicked method. The constructor looks up each view by resource id under
 * the source view, and ButterKnife throws if a required view is missing or has the wrong type. The
 * one-argument constructor uses the target itself as the source. unbind clears every bound field
 * and the click listener, and works only once, since a second call finds the target null and
 * throws.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;

public class MedicineDetailView_ViewBinding implements Unbinder {
  private MedicineDetailView target;

  /**
   * Kept apart from target.rlAddress so that unbind can still detach the click listener after the
   * target's fields are nulled.
   */
  private View rlAddressView;

  @UiThread
  public MedicineDetailView_ViewBinding(MedicineDetailView target) {
    // The target is itself a View, so it is the root that every id is searched under.
    this(target, target);
  }

  @UiThread
  public MedicineDetailView_ViewBinding(final MedicineDetailView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_medicines, "field 'recyclerView'", RecyclerView.class);
    target.tvQuantityUse = Utils.findRequiredViewAsType(source, R.id.tv_quantity_use, "field 'tvQuantityUse'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    target.rlDeliverMoney =
        Utils.findRequiredViewAsType(source, R.id.rl_deliver_money, "field 'rlDeliverMoney'", RelativeLayout.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvAddressDefault =
        Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", RoundCornerTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.rlQuantityUse =
        Utils.findRequiredViewAsType(source, R.id.rl_quantity_use, "field 'rlQuantityUse'", RelativeLayout.class);
    // This field is bound to the rl_total_money id, not to an id matching its own name.
    target.rlDrugsMoney = Utils.findRequiredViewAsType(source, R.id.rl_total_money, "field 'rlDrugsMoney'", RelativeLayout.class);
    target.dividerQuantityUse = Utils.findRequiredView(source, R.id.divider_quantity_use, "field 'dividerQuantityUse'");
    target.dividerTotalMoney = Utils.findRequiredView(source, R.id.divider_total_money, "field 'dividerTotalMoney'");
    // One lookup serves both the field and the click handler, so the description string names both
    // and an error message points to each use.
    View view =
        Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // ButterKnife's debouncing drops clicks that arrive before the main thread runs the reset it
    // posts after a handled click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabelQuantityUse = Utils.findRequiredViewAsType(source, R.id.tv_label_quantity_use, "field 'tvLabelQuantityUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineDetailView target = this.target;
    // Moving target into a local and then nulling the field makes any later unbind call throw
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvQuantityUse = null;
    target.tvTotalMoney = null;
    target.tvDeliverMoney = null;
    target.rlDeliverMoney = null;
    target.tvHospitalName = null;
    target.tvAddressDefault = null;
    target.ivArrow = null;
    target.tvHospitalAddress = null;
    target.tvAddAddress = null;
    target.rlQuantityUse = null;
    target.rlDrugsMoney = null;
    target.dividerQuantityUse = null;
    target.dividerTotalMoney = null;
    target.rlAddress = null;
    target.tvLabelQuantityUse = null;

    // Removing the listener drops the anonymous listener's reference to the target, which the row
    // would otherwise keep alive.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
