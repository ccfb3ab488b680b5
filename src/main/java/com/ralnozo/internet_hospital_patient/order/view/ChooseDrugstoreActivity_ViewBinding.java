/*
 * Looks up ChooseDrugstoreActivity's views, stores them in its fields and wires three of them
 * (submit button, back icon and choose-city text) to the single onViewClicked method, which has to
 * tell them apart by the clicked view. The clickable views are also kept in this binding's own
 * fields, so unbind can remove their listeners after it has nulled the activity's fields. Binding
 * runs once, on construction; unbind runs once, and a second call throws.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the ChooseDrugstoreActivity views and sends the listed clicks to onViewClicked.
 */
public class ChooseDrugstoreActivity_ViewBinding implements Unbinder {
  private ChooseDrugstoreActivity target;

  /**
   * Held only so unbind can detach the listener; viewIvBack and viewTvChooseCity serve the same
   * purpose.
   */
  private View viewBtnSubmit;

  private View viewIvBack;

  private View viewTvChooseCity;

  @UiThread
  public ChooseDrugstoreActivity_ViewBinding(ChooseDrugstoreActivity target) {
    // An activity binds against its window's decor view, so every id is searched for in the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDrugstoreActivity_ViewBinding(final ChooseDrugstoreActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so the untyped view can
    // receive the listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDrugstore = Utils.findRequiredViewAsType(source, R.id.rv_drugstore, "field 'rvDrugstore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    viewTvChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCityInfo = Utils.findRequiredViewAsType(source, R.id.rl_city_info, "field 'rlCityInfo'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The two divider lines are stored as plain View; no type check is made beyond the lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewCityLine = Utils.findRequiredView(source, R.id.view_city_line, "field 'viewCityLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDrugstoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.ivBack = null;
    target.rvDrugstore = null;
    target.tvChooseCity = null;
    target.rlCityInfo = null;
    target.rlRoot = null;
    target.srLayout = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.viewLine = null;
    target.viewCityLine = null;

    // Listeners are removed last, through the references this binding kept, because the activity's
    // own fields are already null at this point.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChooseCity.setOnClickListener(null);
    viewTvChooseCity = null;
  }
}
