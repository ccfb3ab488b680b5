/*
 * Connects QuestionDepartmentFragment to its layout. The constructor looks up the tag layout and
 * both buttons in the given root view, and sends button clicks to the fragment's onClick through
 * debouncing listeners. unbind reverses this by clearing the fragment field and the listeners. It
 * works once; a second call throws IllegalStateException.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuestionDepartmentFragment_ViewBinding implements Unbinder {
  private QuestionDepartmentFragment target;

  private View btnPreviousView;

  private View btnSubmitView;

  @UiThread
  public QuestionDepartmentFragment_ViewBinding(final QuestionDepartmentFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail straight away, naming the quoted field or method, if the id is missing
    // from the layout.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClick'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    QuestionDepartmentFragment target = this.target;
    // target also serves as the bound flag; nulling it on the first call makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;

    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
