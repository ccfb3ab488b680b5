/*
 * Connects ConfirmOrderActivity's view fields and its click handler to the views in its layout,
 * and later undoes this. The constructor looks up each field by its resource id, fails if a view
 * is missing or of the wrong type, and routes clicks on the pay and back views to onViewClicked.
 * unbind clears every field and listener, and it can be called only once.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    private View btnPayClickView;
    private View ivBackClickView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // The text passed with each lookup names the field in the error thrown when the id is
        // missing or the view has another type.
        target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvLabelOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_order_money, "field 'tvLabelOrderMoney'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
        target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
        target.tvLabelTotal = Utils.findRequiredViewAsType(source, R.id.tv_label_total, "field 'tvLabelTotal'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

        View view;
        // The pay view is needed both as a field and for the click handler, so it is looked up
        // once as a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        // Kept so unbind can remove the listener later.
        btnPayClickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", RelativeLayout.class);
        target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);

        // The back view has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackClickView = view;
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
        ConfirmOrderActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used, so a repeat call stops at the check
        // above.
        this.target = null;

        target.tvLabelOrderType = null;
        target.tvOrderType = null;
        target.tvLabelOrderMoney = null;
        target.tvOrderMoney = null;
        target.tvPatientName = null;
        target.tvPatientIdCardNo = null;
        target.ivDoctorHeadIcon = null;
        target.tvDoctorName = null;
        target.tvDoctorTitle = null;
        target.tvDoctorDesc = null;
        target.tvLabelTotal = null;
        target.tvTotal = null;
        target.btnPay = null;
        target.bottomBar = null;
        target.tvPatientAgeGender = null;

        // Listeners are removed from the kept views so the views no longer refer to the activity
        // through them.
        btnPayClickView.setOnClickListener(null);
        btnPayClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
