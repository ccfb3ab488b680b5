/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the submit and previous buttons to the fragment's onClick through debounced listeners. The
 * constructor looks up each required view by id and fails with the quoted field name if a view is
 * missing or has the wrong type. unbind reverses this once, nulling every field and removing both
 * listeners, and a second call throws.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class OnlineConsultApplyInfoFragment_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OnlineConsultApplyInfoFragment target;

    /**
     * The two button views are kept so unbind can detach their click listeners; the first holds
     * the submit button and the second the previous button.
     */
    private View view2131296380;
    private View view2131296366;

    @UiThread
    public OnlineConsultApplyInfoFragment_ViewBinding(final OnlineConsultApplyInfoFragment target, View source)
    {
        this.target = target;

        View view;
        target.edtHistoryDisease = Utils.findRequiredViewAsType(source, R.id.edt_history_disease, "field 'edtHistoryDisease'", EditText.class);
        target.tvHistoryDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_history_disease_count, "field 'tvHistoryDiseaseCount'", TextView.class);
        target.edtDiseaseDescribe = Utils.findRequiredViewAsType(source, R.id.edt_disease_describe, "field 'edtDiseaseDescribe'", EditText.class);
        target.tvDiseaseDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_disease_describe_count, "field 'tvDiseaseDescribeCount'", TextView.class);
        target.tvLabelPhotos = Utils.findRequiredViewAsType(source, R.id.tv_label_photos, "field 'tvLabelPhotos'", TextView.class);
        target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        // Buttons use findRequiredView and then castView because the raw view is also needed to
        // attach the listener and is kept in a field.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296380 = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap on submit
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onClick'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The remaining views are only assigned, with no listeners; the radio group and edit-text
        // listeners are added by the fragment itself.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rgHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.rg_history_of_allergry, "field 'rgHistoryOfAllergry'", RadioGroup.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.edtHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.edt_history_allergry, "field 'edtHistoryOfAllergry'", EditText.class);
        target.tvHistoryOfAllergry = Utils.findRequiredViewAsType(source, R.id.tv_history_allergry_count, "field 'tvHistoryOfAllergry'", TextView.class);
        target.rootHistoryAllergry = Utils.findRequiredViewAsType(source, R.id.root_history_allergry, "field 'rootHistoryAllergry'", LinearLayout.class);
    }

    /**
     * Clears target first and then nulls every view field, so the fragment no longer holds the
     * views. Removing both click listeners also drops their references to the fragment.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        OnlineConsultApplyInfoFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtHistoryDisease = null;
        target.tvHistoryDiseaseCount = null;
        target.edtDiseaseDescribe = null;
        target.tvDiseaseDescribeCount = null;
        target.tvLabelPhotos = null;
        target.tvPhotoCount = null;
        target.rvPhotos = null;
        target.btnSubmit = null;
        target.btnPrevious = null;
        target.scrollView = null;
        target.rgHistoryOfAllergry = null;
        target.rbYes = null;
        target.rbNo = null;
        target.edtHistoryOfAllergry = null;
        target.tvHistoryOfAllergry = null;
        target.rootHistoryAllergry = null;

        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
