/*
 * Connects DepartmentListActivity's search field, delete icon and filter bar to their views by id.
 * Clicks on the delete icon and the back button are routed to the activity's onViewClicked through
 * debouncing listeners. The clicked views are kept in fields so that unbind can detach their
 * listeners and null every bound field. A second unbind throws IllegalStateException.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.view;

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

public class DepartmentListActivity_ViewBinding implements Unbinder {
  private DepartmentListActivity target;

  /**
   * Holds the delete icon, so unbind can remove its click listener.
   */
  private View view2131296610;

  /**
   * Holds the back button, so unbind can remove its click listener.
   */
  private View view2131296592;

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentListActivity_ViewBinding(final DepartmentListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has the wrong type. The description
    // string names the field or method involved.
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onViewClicked'");
    target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.doctorFilterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'doctorFilterBar'", DoctorFilterBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentListActivity target = this.target;
    // A null target means bindings were already cleared, so a second call fails here before
    // anything else is touched.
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
