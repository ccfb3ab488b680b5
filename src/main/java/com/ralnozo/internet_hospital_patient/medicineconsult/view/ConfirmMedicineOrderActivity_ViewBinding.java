/*
 * Ties ConfirmMedicineOrderActivity's view fields and click handler to its layout and later undoes
 * that link. The constructor looks up each required view by id under source and casts it into the
 * matching activity field. It also sends clicks on the pay button and back icon to onViewClicked
 * through debouncing listeners. unbind clears the target reference, nulls every bound field and
 * removes both listeners. It may run only once, since a second call throws.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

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

public class ConfirmMedicineOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private ConfirmMedicineOrderActivity target;

    /**
     * Kept so unbind can detach the listeners even after the activity's btnPay field has been
     * nulled.
     */
    private View btnPayView;
    /**
     * The back icon has no field in the activity, so this is the only reference used to remove its
     * listener.
     */
    private View ivBackView;

    @UiThread
    public ConfirmMedicineOrderActivity_ViewBinding(ConfirmMedicineOrderActivity target) {
        // Searches the window's decor view, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmMedicineOrderActivity_ViewBinding(final ConfirmMedicineOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // description string names the field in that error.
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
        // Looked up as a plain View first so the same instance can both be cast into the field and
        // receive the listener.
        View btnPay = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(btnPay, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView = btnPay;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on pay
        // reaches onViewClicked once.
        btnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", RelativeLayout.class);
        target.tvPatientAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_age_gender, "field 'tvPatientAgeGender'", TextView.class);
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmMedicineOrderActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind call sees the bindings
        // as already cleared.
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

        // Removing the listeners drops the references they hold to the activity through the
        // anonymous listener classes.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
