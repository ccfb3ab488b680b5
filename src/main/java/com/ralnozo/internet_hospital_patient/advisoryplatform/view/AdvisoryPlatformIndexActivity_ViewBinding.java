/*
 * Binds AdvisoryPlatformIndexActivity's views and its click handler to the layout, and undoes that
 * binding. The constructor looks up the list and the refresh layout into the activity's fields. It
 * routes taps on the back icon, the my-questions text and the toolbar to the activity's onClick.
 * unbind may run only once: it clears the fields and listeners, and throws if the bindings are
 * already cleared.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class AdvisoryPlatformIndexActivity_ViewBinding implements Unbinder {
    private AdvisoryPlatformIndexActivity target;

    private View ivBackView;

    private View tvMyQuestionsView;

    private View toolBarView;

    @UiThread
    public AdvisoryPlatformIndexActivity_ViewBinding(AdvisoryPlatformIndexActivity target) {
        // When only the activity is given, the window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisoryPlatformIndexActivity_ViewBinding(final AdvisoryPlatformIndexActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or has another type, naming the field in
        // the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener drops further taps until its posted re-enable runs, so a quick
        // double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_questions, "method 'onClick'");
        tvMyQuestionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolBar, "method 'onClick'");
        toolBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvisoryPlatformIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so that a second unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer hold the activity through these callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMyQuestionsView.setOnClickListener(null);
        tvMyQuestionsView = null;
        toolBarView.setOnClickListener(null);
        toolBarView = null;
    }
}
