/*
 * Binds the iv_back view both to the activity's ivBack field and to onViewClicked, and unbinds
 * both. The one-argument constructor searches the window's decor view.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class OnlineConsultApplyActivity_ViewBinding implements Unbinder {
  private OnlineConsultApplyActivity target;

  private View view2131296592;

  @UiThread
  public OnlineConsultApplyActivity_ViewBinding(OnlineConsultApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineConsultApplyActivity_ViewBinding(final OnlineConsultApplyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The view found once is cast to ImageView for the field and also receives the click listener,
    // so a view of the wrong type fails here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
    OnlineConsultApplyActivity target = this.target;
    // Nulls the target first, so a repeated unbind throws instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
