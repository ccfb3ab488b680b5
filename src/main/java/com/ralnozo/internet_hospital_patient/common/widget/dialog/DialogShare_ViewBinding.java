/*
 * Wires the three share-sheet buttons to DialogShare.onViewClicked and later releases them. The
 * constructor looks up each view in the sheet's layout, keeps it in a field and installs a click
 * listener that forwards the tapped view. unbind() clears the target and every listener so the
 * fragment and views can be released.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  private View view2131297292;

  private View view2131297291;

  private View view2131297039;

  @UiThread
  public DialogShare_ViewBinding(final DialogShare dialogShare, View source) {
    this.target = dialogShare;

    View view;
    // findRequiredView throws if the id is missing from the layout, and names the bound method in
    // its message. DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "method 'onViewClicked'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialogShare.onViewClicked(clickedView
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_circle, "method 'onViewClicked'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialogShare.onViewClicked(clickedView
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialogShare.onViewClicked(clickedView
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field doubles as the bound flag, so a second unbind() throws instead of clearing
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
