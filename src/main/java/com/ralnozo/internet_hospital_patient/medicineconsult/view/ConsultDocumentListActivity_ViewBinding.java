/*
 * Links ConsultDocumentListActivity's refreshLayout and recyclerView fields to views found by id,
 * and sends back-icon clicks to its onClick. unbind clears those fields and the listener.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class ConsultDocumentListActivity_ViewBinding implements Unbinder {
    private ConsultDocumentListActivity target;

    /**
     * Keeps the back icon so unbind can remove its listener.
     */
    private View view2131296592;

    @UiThread
    public ConsultDocumentListActivity_ViewBinding(ConsultDocumentListActivity target) {
        // Uses the window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultDocumentListActivity_ViewBinding(final ConsultDocumentListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the
        // field in its message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296592 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultDocumentListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        view2131296592.setOnClickListener(null);
        view2131296592 = null;
    }
}
