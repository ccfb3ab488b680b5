/*
 * Connects HistoryVisitDoctorListActivity to its layout: finds the recycler view into the
 * activity's field and attaches a debounced click listener on the back button that forwards to
 * onClick; unbind undoes both.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class HistoryVisitDoctorListActivity_ViewBinding implements Unbinder {
  private HistoryVisitDoctorListActivity target;

  private View view2131296592;

  @UiThread
  public HistoryVisitDoctorListActivity_ViewBinding(HistoryVisitDoctorListActivity target) {
    // The activity's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryVisitDoctorListActivity_ViewBinding(final HistoryVisitDoctorListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryVisitDoctorListActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the button's reference to this binding and the activity.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
