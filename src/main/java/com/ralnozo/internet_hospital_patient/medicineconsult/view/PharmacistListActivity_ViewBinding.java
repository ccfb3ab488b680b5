/*
 * Connects PharmacistListActivity's annotated fields and click handler to the views under a root.
 * The constructor looks up each required view by id, assigns it to the target and installs
 * debouncing click listeners that call onViewClicked; unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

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

public class PharmacistListActivity_ViewBinding implements Unbinder {
  private PharmacistListActivity target;

  private View view2131296610;

  private View view2131296592;

  @UiThread
  public PharmacistListActivity_ViewBinding(PharmacistListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacistListActivity_ViewBinding(final PharmacistListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, and its message names the
    // field or method that needed it.
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onViewClicked'");
    target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
    // The clicked views are kept in fields so that unbind can remove their listeners after the
    // target's fields are cleared.
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doctorFilterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'doctorFilterBar'", DoctorFilterBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once: target is set to null first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PharmacistListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchKey = null;
    target.ivIconDelete = null;
    target.doctorFilterBar = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
