/*
 * Binds AddressEditActivity's thirteen annotated fields to views under a root view and routes
 * clicks on five views to its onClick. The view references kept in fields exist only so unbind can
 * remove those listeners. unbind clears every field and listener and may run only once.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Each of these five fields holds one clickable view for unbind to detach.
   */
  private View view2131297256;

  private View view2131296374;

  private View view2131297059;

  private View view2131296350;

  private View view2131296592;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The decor view covers the whole window, so any of the ids may appear anywhere in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another type.
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_label_phone, "field 'tvLabelPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvLabelRegion = Utils.findRequiredViewAsType(source, R.id.tv_label_region, "field 'tvLabelRegion'", TextView.class);
    // tvRegion is both a field and a click target, so it is looked up once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view2131297256 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_label_detail_address, "field 'tvLabelDetailAddress'", TextView.class);
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'edtDetailAddress'", EditText.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_default_address, "field 'tvDefaultAddress' and method 'onClick'");
    target.tvDefaultAddress = Utils.castView(view, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView is the container onClick passes to the region picker, so it must be bound before
    // the region view is tapped.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // iv_back has no field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen bound fields so the activity no longer holds these views.
    target.tvLabelName = null;
    target.edtName = null;
    target.tvLabelPhone = null;
    target.edtPhone = null;
    target.tvLabelRegion = null;
    target.tvRegion = null;
    target.tvLabelDetailAddress = null;
    target.edtDetailAddress = null;
    target.llInfo = null;
    target.tvDefaultAddress = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.rootView = null;

    // Listeners are removed before the references are dropped, so these views stop calling the
    // released activity.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
