package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the EvaluationListFragment list.
 */
public class EvaluationListFragment_ViewBinding implements Unbinder {
  private EvaluationListFragment target;

  @UiThread
  public EvaluationListFragment_ViewBinding(final EvaluationListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
