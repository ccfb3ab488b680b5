/*
 * Binds DepartmentListActivity's view fields and its onViewClicked handler to views found under a
 * source view; the one-argument constructor uses the window's decor view as that source.
 * iv_icon_delete and iv_back both get debouncing listeners that call onViewClicked. unbind nulls
 * the fields and detaches the listeners, and it may run only once: a second call throws
 * IllegalStateException.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;

public class DepartmentListActivity_ViewBinding implements Unbinder {
    private DepartmentListActivity target;

    /**
     * Keep the two clickable views so that unbind can remove their listeners.
     */
    private View view2131296592;
    private View view2131296610;

    @UiThread
    public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentListActivity_ViewBinding(final DepartmentListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if its id is missing from the layout; the quoted text names the field
        // or method in that failure message.
        target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onViewClicked'");
        target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
        view2131296610 = view;
        // The debouncing listener drops a tap that comes too soon after another, so quick double
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.doctorFilterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'doctorFilterBar'", DoctorFilterBar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes a later unbind call hit the exception above.
        this.target = null;

        target.edtSearchKey = null;
        target.ivIconDelete = null;
        target.doctorFilterBar = null;
        target.rootView = null;

        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
    }
}
