/*
 * Attaches the back, doctor-IM and back-to-record views of RouterReadyMedicalActivity to its
 * onViewClicked method. Each view is found by id under a root view, stored in a field and given a
 * debouncing click listener that passes the clicked view on. unbind later clears each listener and
 * field so the activity can be released, and it may run only once.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class RouterReadyMedicalActivity_ViewBinding implements Unbinder {
  private RouterReadyMedicalActivity target;

  private View view2131296592;

  private View view2131297100;

  private View view2131297099;

  @UiThread
  public RouterReadyMedicalActivity_ViewBinding(RouterReadyMedicalActivity target) {
    // The activity window's decor view is the root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterReadyMedicalActivity_ViewBinding(final RouterReadyMedicalActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_doctor_im, "method 'onViewClicked'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_back_record, "method 'onViewClicked'");
    view2131297099 = view;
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
    // Calling unbind a second time throws IllegalStateException instead of touching listeners that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
  }
}
