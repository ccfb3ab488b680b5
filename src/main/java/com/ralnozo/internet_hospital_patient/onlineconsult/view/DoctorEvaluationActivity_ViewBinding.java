/*
 * Butter Knife binding for DoctorEvaluationActivity, layered on WebViewActivity's binding. The
 * super constructor binds the base views first, then this class adds a click listener on iv_back
 * that forwards to onViewClicked. unbind releases this level's listener before calling
 * super.unbind, so the base bindings are cleared last.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity_ViewBinding;

public class DoctorEvaluationActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private DoctorEvaluationActivity target;

  private View viewIvBack;

  @UiThread
  public DoctorEvaluationActivity_ViewBinding(DoctorEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorEvaluationActivity_ViewBinding(final DoctorEvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener, which holds the activity.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
