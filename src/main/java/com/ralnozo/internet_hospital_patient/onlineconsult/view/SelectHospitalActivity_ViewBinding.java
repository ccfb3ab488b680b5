/*
 * Binds the hospital-selection screen's views to fields on the SelectHospitalActivity and sends
 * clicks on the delete icon and the back button to the activity's onViewClicked. Construction
 * looks up each required view under one root view, assigns it to the activity's field and attaches
 * debounced click listeners. unbind must run once, after construction, to null those fields and
 * detach the listeners.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class SelectHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, which marks the bindings as cleared.
   */
  private SelectHospitalActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivIconDeleteView;

  private View ivBackView;

  @UiThread
  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHospitalActivity_ViewBinding(final SelectHospitalActivity target, View source) {
    this.target = target;

    View view;
    target.ivIconSearch = Utils.findRequiredViewAsType(source, R.id.iv_icon_search, "field 'ivIconSearch'", ImageView.class);
    // Looked up as a plain View first so that the same reference can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onViewClicked'");
    target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
    ivIconDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button gets a click listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHospitalActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconSearch = null;
    target.ivIconDelete = null;
    target.edtSearchKey = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes that still refer to the activity.
    ivIconDeleteView.setOnClickListener(null);
    ivIconDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
