/*
 * Binds MediaCollectionsActivity's ViewPager field and the back button's click to the activity's
 * onClick, throwing if either id is missing from the layout. unbind clears the field and the
 * listener.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class MediaCollectionsActivity_ViewBinding implements Unbinder {
    private MediaCollectionsActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View viewIvBack;

    @UiThread
    public MediaCollectionsActivity_ViewBinding(MediaCollectionsActivity target) {
        // The window's decor view is the root under which both ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaCollectionsActivity_ViewBinding(final MediaCollectionsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MediaCollectionsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
