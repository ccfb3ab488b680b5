/*
 * Fills DoctorListView's two bound fields from its inflated layout, and clears them again on
 * unbind. It is reached through ButterKnife.bind in DoctorListView.initView.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class DoctorListView_ViewBinding implements Unbinder {
    private DoctorListView target;

    @UiThread
    public DoctorListView_ViewBinding(DoctorListView target) {
        // Uses the view itself as the source, so its own children are searched.
        this(target, target);
    }

    @UiThread
    public DoctorListView_ViewBinding(DoctorListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.rvDoctors = Utils.findRequiredViewAsType(source, R.id.rv_doctors, "field 'rvDoctors'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorListView target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDoctors = null;
        target.refreshLayout = null;
    }
}
