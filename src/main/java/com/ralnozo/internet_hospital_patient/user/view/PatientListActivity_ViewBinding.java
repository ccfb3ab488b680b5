/*
 * Wires PatientListActivity to its layout. The constructor looks up the three content views into
 * the activity's fields and gives the back, add and retry views a click listener, each passing the
 * clicked view to onViewClicked. The views are kept only so that unbind can detach those
 * listeners. unbind also nulls the activity's fields and its own target, and it may run only once.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the PatientListActivity fields and sends the listed clicks to onViewClicked.
 */
public class PatientListActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, which is how a second unbind is detected.
   */
  private PatientListActivity target;

  private View viewIvBack;

  private View viewTvAddPatient;

  private View viewBtnRetry;

  @UiThread
  public PatientListActivity_ViewBinding(PatientListActivity target) {
    // The window's decor view is the root that is searched, so the activity's content must already
    // be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientListActivity_ViewBinding(final PatientListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type stops binding with an error that names the field
    // given in the quoted text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // All three listeners forward to the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onViewClicked'");
    viewTvAddPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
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
    PatientListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.layoutError = null;

    // Removing the listeners means the views no longer reach the activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddPatient.setOnClickListener(null);
    viewTvAddPatient = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
