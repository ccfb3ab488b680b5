/*
 * Binds ChronicIndexActivity's search field, clear icon and filter bar from its view tree, and
 * sends clicks on the clear, back and tip icons to onViewClicked. unbind undoes each of these
 * steps. Each clickable view is kept in a field so its listener can be removed later. A required
 * lookup fails when its id is missing from the layout.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;

public class ChronicIndexActivity_ViewBinding implements Unbinder {
  private ChronicIndexActivity target;

  private View viewIvIconDelete;

  private View viewIvBack;

  private View viewIvTip;

  @UiThread
  public ChronicIndexActivity_ViewBinding(ChronicIndexActivity target) {
    // The default source is the window decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChronicIndexActivity_ViewBinding(final ChronicIndexActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
    // The clear icon is both a bound field and a click source, so one lookup serves both. castView
    // checks the type, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onViewClicked'");
    target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
    viewIvIconDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doctorFilterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'doctorFilterBar'", DoctorFilterBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
    viewIvTip = view;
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
    // target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below. A second call finds null and throws.
    ChronicIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchKey = null;
    target.ivIconDelete = null;
    target.doctorFilterBar = null;

    viewIvIconDelete.setOnClickListener(null);
    viewIvIconDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
  }
}
