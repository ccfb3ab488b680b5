/*
 * Binds AdvisoryOrderListActivity's tab bar and pager from its view tree and routes clicks on the
 * back icon to its onClick. The back view is kept so unbind can remove the listener. unbind clears
 * every binding and may run only once.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;

public class AdvisoryOrderListActivity_ViewBinding implements Unbinder {
    private AdvisoryOrderListActivity target;

    private View backView;

    @UiThread
    public AdvisoryOrderListActivity_ViewBinding(AdvisoryOrderListActivity target) {
        // Without a source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisoryOrderListActivity_ViewBinding(final AdvisoryOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing listener drops clicks that come in quick succession before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvisoryOrderListActivity target = this.target;
        // A second unbind finds target null and throws, which limits the clearing to one run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
