/*
 * Connects PharmacistDetailActivity's annotated fields and click handler to its layout using
 * ButterKnife. The constructor searches the given root view, by default the window's decor view,
 * for each id and assigns the view to the matching field. It also wires four views to the
 * activity's onViewClicked. unbind releases everything the constructor set and may be called only
 * once.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ralnozo.internet_hospital_patient.R;
import com.willy.ratingbar.BaseRatingBar;

public class PharmacistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PharmacistDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listeners. The back button has no field in the
   * activity, so this is its only reference.
   */
  private View viewIvBack;
  private View viewBtnViewAllEval;
  private View viewCtlMedicineConsult;
  private View viewTvDoctorConcern;

  @UiThread
  public PharmacistDetailActivity_ViewBinding(PharmacistDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacistDetailActivity_ViewBinding(final PharmacistDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the quoted description
    // in its message. findRequiredViewAsType also checks the view's type.
    target.cardDoctorInfo = Utils.findRequiredView(source, R.id.card_doctor_info, "field 'cardDoctorInfo'");
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvDoctorOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_doctor_online_status, "field 'tvDoctorOnlineStatus'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", ExpandableTextView.class);
    target.tvLabelOnlineConsult = Utils.findRequiredViewAsType(source, R.id.tv_label_online_consult, "field 'tvLabelOnlineConsult'", TextView.class);
    target.ivMedicineConsult = Utils.findRequiredViewAsType(source, R.id.iv_medicine_consult, "field 'ivMedicineConsult'", ImageView.class);
    target.tvLabelMedicineConsult = Utils.findRequiredViewAsType(source, R.id.tv_label_medicine_consult, "field 'tvLabelMedicineConsult'", TextView.class);
    target.tvMedicineConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_medicine_consult_price, "field 'tvMedicineConsultPrice'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.ctl_medicine_consult, "field 'ctlMedicineConsult' and method 'onViewClicked'");
    target.ctlMedicineConsult = Utils.castView(view, R.id.ctl_medicine_consult, "field 'ctlMedicineConsult'", ConstraintLayout.class);
    viewCtlMedicineConsult = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled, which stops a double tap from opening the consultation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all_eval, "field 'btnViewAllEval' and method 'onViewClicked'");
    target.btnViewAllEval = Utils.castView(view, R.id.btn_view_all_eval, "field 'btnViewAllEval'", Button.class);
    viewBtnViewAllEval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_concern, "field 'tvDoctorConcern' and method 'onViewClicked'");
    target.tvDoctorConcern = Utils.castView(view, R.id.tv_doctor_concern, "field 'tvDoctorConcern'", TextView.class);
    viewTvDoctorConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
    // Only a click is bound here, because the activity declares no field for iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacistDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.cardDoctorInfo = null;
    target.ivHeadIcon = null;
    target.tvDoctorOnlineStatus = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvHospitalName = null;
    target.tvLanguage = null;
    target.tvDoctorDesc = null;
    target.tvLabelOnlineConsult = null;
    target.ivMedicineConsult = null;
    target.tvLabelMedicineConsult = null;
    target.tvMedicineConsultPrice = null;
    target.ctlMedicineConsult = null;
    target.simpleRatingBar = null;
    target.tvTotalScore = null;
    target.rvComments = null;
    target.btnViewAllEval = null;
    target.tvDoctorConcern = null;
    target.scrollView = null;
    target.ivAudit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewCtlMedicineConsult.setOnClickListener(null);
    viewCtlMedicineConsult = null;
    viewBtnViewAllEval.setOnClickListener(null);
    viewBtnViewAllEval = null;
    viewTvDoctorConcern.setOnClickListener(null);
    viewTvDoctorConcern = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
