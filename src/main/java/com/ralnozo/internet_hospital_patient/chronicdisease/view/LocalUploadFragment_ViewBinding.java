/*
 * Connects LocalUploadFragment to its inflated layout: the constructor looks up each bound view by
 * id and assigns it to the fragment's field, and attaches a debounced click listener on the submit
 * and previous buttons that calls onViewClicked. unbind reverses this, clearing fields and
 * listeners, and may run only once per binding.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class LocalUploadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private LocalUploadFragment target;

  /**
   * Button views are kept so unbind can detach their listeners after the fragment's fields are
   * nulled.
   */
  private View btnSubmitView;
  private View btnPreviousView;

  /**
   * Must run on the UI thread with a source view that contains every required id; a missing or
   * wrongly typed view makes the lookup throw.
   */
  @UiThread
  public LocalUploadFragment_ViewBinding(final LocalUploadFragment target, View source) {
    this.target = target;

    View view;
    target.tvLabelPhotos = Utils.findRequiredViewAsType(source, R.id.tv_label_photos, "field 'tvLabelPhotos'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.edtHistoryDisease = Utils.findRequiredViewAsType(source, R.id.edt_history_disease, "field 'edtHistoryDisease'", EditText.class);
    target.tvHistoryDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_history_disease_count, "field 'tvHistoryDiseaseCount'", TextView.class);
    target.edtDiseaseDescribe = Utils.findRequiredViewAsType(source, R.id.edt_disease_describe, "field 'edtDiseaseDescribe'", EditText.class);
    target.tvDiseaseDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_disease_describe_count, "field 'tvDiseaseDescribeCount'", TextView.class);
    // The same view is used for both the field and the click listener, so the description names
    // both for error messages.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing drops rapid repeat taps, so a double tap on submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalUploadFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelPhotos = null;
    target.tvPhotoCount = null;
    target.rvPhotos = null;
    target.edtHistoryDisease = null;
    target.tvHistoryDiseaseCount = null;
    target.edtDiseaseDescribe = null;
    target.tvDiseaseDescribeCount = null;
    target.btnSubmit = null;
    target.btnPrevious = null;
    target.scrollView = null;

    // Listeners are removed so the buttons no longer hold a reference back to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
  }
}
