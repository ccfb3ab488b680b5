/*
 * Connects the appointment order detail screen's widgets to the fields of an
 * AppointmentOrderDetailActivity and sends clicks on four of them to its onViewClicked method. The
 * constructor finds each view by id under a source view, stores it in the target's field and
 * attaches click listeners, keeping the clicked views in its own fields. unbind undoes this by
 * clearing the target's fields, removing the four listeners and dropping its own references. It
 * can run only once per binding.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class AppointmentOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards, which unbind uses to detect a
     * second call.
     */
    private AppointmentOrderDetailActivity target;

    /**
     * These four fields keep the views that received click listeners, so unbind can detach the
     * listeners later; nothing else reads them.
     */
    private View view2131296381;
    private View view2131296345;
    private View view2131296592;
    private View view2131296372;

    @UiThread
    public AppointmentOrderDetailActivity_ViewBinding(AppointmentOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found; the content must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentOrderDetailActivity_ViewBinding(final AppointmentOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted description names the field in that error.
        target.tvLabelOrderType = Utils.findRequiredViewAsType(source, R.id.tv_label_order_type, "field 'tvLabelOrderType'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvLabelOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_order_number, "field 'tvLabelOrderNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvLabelOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_time, "field 'tvLabelOrderTime'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvLabelOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_label_order_pay_time, "field 'tvLabelOrderPayTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
        target.tvLabelOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_label_order_money, "field 'tvLabelOrderMoney'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_no, "field 'tvPatientIdCardNo'", TextView.class);
        target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
        target.ivDoctorHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head_icon, "field 'ivDoctorHeadIcon'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
        target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", TextView.class);
        // btnTop is both a field and a click source, so it is found as a plain View first, cast
        // for the field, and the uncast view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onViewClicked'");
        target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
        view2131296381 = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the clicked view, so the activity
                // must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.tv_app_time, "field 'tvAppTime'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ViewGroup.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorView'", ViewGroup.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // iv_back and btn_retry have no field in the target; the stored view is the only reference
        // this binding keeps to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        view2131296372 = view;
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
        AppointmentOrderDetailActivity target = this.target;
        // A second unbind throws here instead of failing later on already-null listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field reset, so even a call that starts while this one runs meets the
        // guard above.
        this.target = null;

        // Dropping the view references lets the activity's views be released after unbind; using
        // any of these fields afterwards gives a NullPointerException.
        target.tvLabelOrderType = null;
        target.tvOrderType = null;
        target.tvLabelOrderNumber = null;
        target.tvOrderNumber = null;
        target.tvLabelOrderTime = null;
        target.tvOrderTime = null;
        target.tvLabelOrderPayTime = null;
        target.tvOrderPayTime = null;
        target.rlPayTime = null;
        target.tvLabelOrderMoney = null;
        target.tvOrderMoney = null;
        target.tvPatientName = null;
        target.tvPatientIdCardNo = null;
        target.tvPatientAgeGender = null;
        target.ivDoctorHeadIcon = null;
        target.tvDoctorName = null;
        target.tvDoctorTitle = null;
        target.tvDoctorDesc = null;
        target.btnTop = null;
        target.btnBottom = null;
        target.tvAppTime = null;
        target.contentView = null;
        target.errorView = null;
        target.ivStatus = null;
        target.tvStatus = null;

        // Each anonymous listener captures the target, so leaving it on the view would keep the
        // activity reachable through the view tree.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
    }
}
