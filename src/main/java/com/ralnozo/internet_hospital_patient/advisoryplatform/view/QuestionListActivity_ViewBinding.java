/*
 * Binds a QuestionListActivity's layout views to its fields and sends clicks on four views to the
 * activity's single onClick method, then undoes both in unbind. The constructor looks up each view
 * by id inside a source view, casts it to the field's type, and attaches a click listener. For
 * each clickable view it keeps a private reference so that unbind can detach the listener later.
 * unbind may run only once, because it clears target first and a second call finds it null and
 * throws.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * These four references exist only so unbind can remove their listeners; iv_back has no field on
   * the activity, so ivBackView is the only handle on it.
   */
  private View edtEndTimeView;
  private View edtBeginTimeView;
  private View btnQueryView;
  private View ivBackView;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Using the window's decor view as the source means every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_end_time, "field 'edtEndTime' and method 'onClick'");
    target.edtEndTime = Utils.castView(view, R.id.edt_end_time, "field 'edtEndTime'", EditText.class);
    edtEndTimeView = view;
    // All four listeners forward to the same target.onClick, so the activity must tell the views
    // apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_begin_time, "field 'edtBeginTime' and method 'onClick'");
    target.edtBeginTime = Utils.castView(view, R.id.edt_begin_time, "field 'edtBeginTime'", EditText.class);
    edtBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    QuestionListActivity target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtEndTime = null;
    target.edtBeginTime = null;
    target.rootView = null;
    target.btnQuery = null;

    // Detaching the listeners stops the views from calling back into the activity after its fields
    // have been cleared.
    edtEndTimeView.setOnClickListener(null);
    edtEndTimeView = null;
    edtBeginTimeView.setOnClickListener(null);
    edtBeginTimeView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
