/*
 * Binds FURecommendDoctorListActivity's views. The constructor finds the recycler view and the
 * back button in the given root view and sends back-button clicks to the activity's onClick
 * through a debouncing listener. unbind clears both references and the click listener.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class FURecommendDoctorListActivity_ViewBinding implements Unbinder {
    private FURecommendDoctorListActivity target;

    private View backView;

    @UiThread
    public FURecommendDoctorListActivity_ViewBinding(FURecommendDoctorListActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FURecommendDoctorListActivity_ViewBinding(final FURecommendDoctorListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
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
        FURecommendDoctorListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
