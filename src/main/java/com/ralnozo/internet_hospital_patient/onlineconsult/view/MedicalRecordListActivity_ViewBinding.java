/*
 * Connects the activity's refreshLayout and recyclerView fields to their views by id, routes
 * clicks on iv_back to onClick, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view as the root.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class MedicalRecordListActivity_ViewBinding implements Unbinder {
  private MedicalRecordListActivity target;

  private View view2131296592;

  @UiThread
  public MedicalRecordListActivity_ViewBinding(MedicalRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalRecordListActivity_ViewBinding(final MedicalRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // The back view is kept in a field only so its click listener can be removed here; unbinding
    // twice throws before reaching this line.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
