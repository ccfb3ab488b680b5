/*
 * Binds the activity's back icon to onViewClicked through a debounced click listener, using the
 * window's decor view as the lookup root when no source is given. unbind detaches that listener
 * and may run only once.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * 用药咨询申请单
 */

public class MedicineConsultApplyActivity_ViewBinding implements Unbinder {
  private MedicineConsultApplyActivity target;

  private View ivBackView;

  @UiThread
  public MedicineConsultApplyActivity_ViewBinding(MedicineConsultApplyActivity target) {
    // The single-argument form searches the whole window, so the back icon may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineConsultApplyActivity_ViewBinding(final MedicineConsultApplyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MedicineConsultApplyActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
