package com.ralnozo.internet_hospital_patient.im.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the MessageFragment fields and sends clicks on the system-message row to onViewClicked.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View viewLlSystemMsg;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.tvSystemMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_title, "field 'tvSystemMsgTitle'", TextView.class);
    target.tvSystemMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_content, "field 'tvSystemMsgContent'", TextView.class);
    target.tvSystemMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_time, "field 'tvSystemMsgTime'", TextView.class);
    target.viewSystemMsgUnread = Utils.findRequiredView(source, R.id.view_system_msg_unread, "field 'viewSystemMsgUnread'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'onViewClicked'");
    viewLlSystemMsg = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemMsgTitle = null;
    target.tvSystemMsgContent = null;
    target.tvSystemMsgTime = null;
    target.viewSystemMsgUnread = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    viewLlSystemMsg.setOnClickListener(null);
    viewLlSystemMsg = null;
  }
}
