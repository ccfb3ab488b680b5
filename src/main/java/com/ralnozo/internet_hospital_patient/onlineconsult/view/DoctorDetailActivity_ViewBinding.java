/*
 * Butter Knife binding for DoctorDetailActivity. One constructor pass finds every bound view under
 * the source view and stores it in the activity's fields. It also attaches click listeners that
 * all forward to the activity's single onViewClicked(View), which therefore has to branch on the
 * view id. Views that carry a listener are also kept in this object's own fields so unbind can
 * detach those listeners later. unbind nulls every activity field set here, then removes each
 * listener and drops the kept view; it may run only once.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ralnozo.internet_hospital_patient.R;
import com.willy.ratingbar.BaseRatingBar;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose.
   */
  private View viewRlPicture;

  private View viewRlMedia;

  private View viewRlRegister;

  private View viewBtnViewAllEval;

  private View viewTvDoctorConcern;

  private View viewRlChronicDisease;

  private View viewIvBack;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for views that are fetched untyped before being cast and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is of another
    // type. The quoted text names the field in that error message.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // tvDoctorDesc is bound as ExpandableTextView from an external library, so a plain TextView at
    // this id fails the type check.
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tvDoctorDesc'", ExpandableTextView.class);
    target.tvPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_count, "field 'tvPictureCount'", TextView.class);
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", TextView.class);
    target.tvRegisterCount = Utils.findRequiredViewAsType(source, R.id.tv_register_count, "field 'tvRegisterCount'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvPicturePrice = Utils.findRequiredViewAsType(source, R.id.tv_picture_price, "field 'tvPicturePrice'", TextView.class);
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    target.tvMediaPrice = Utils.findRequiredViewAsType(source, R.id.tv_media_price, "field 'tvMediaPrice'", TextView.class);
    target.ivRegister = Utils.findRequiredViewAsType(source, R.id.iv_register, "field 'ivRegister'", ImageView.class);
    target.tvRegisterPrice = Utils.findRequiredViewAsType(source, R.id.tv_register_price, "field 'tvRegisterPrice'", TextView.class);
    // Views that need both a field and a listener are fetched untyped and cast separately, and the
    // raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    viewRlPicture = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as rl_picture. Each clickable view gets its own listener instance, but every
    // one calls the same handler.
    view = Utils.findRequiredView(source, R.id.rl_media, "field 'rlMedia' and method 'onViewClicked'");
    target.rlMedia = Utils.castView(view, R.id.rl_media, "field 'rlMedia'", RelativeLayout.class);
    viewRlMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onViewClicked'");
    target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
    viewRlRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabelPicture = Utils.findRequiredViewAsType(source, R.id.tv_label_picture, "field 'tvLabelPicture'", TextView.class);
    target.tvLabelMedia = Utils.findRequiredViewAsType(source, R.id.tv_label_media, "field 'tvLabelMedia'", TextView.class);
    target.tvLabelRegister = Utils.findRequiredViewAsType(source, R.id.tv_label_register, "field 'tvLabelRegister'", TextView.class);
    target.tvDoctorOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_doctor_online_status, "field 'tvDoctorOnlineStatus'", TextView.class);
    // Fetched without a type argument, so cardDoctorInfo is declared as a plain View. The divider
    // fields further down are bound the same way.
    target.cardDoctorInfo = Utils.findRequiredView(source, R.id.card_doctor_info, "field 'cardDoctorInfo'");
    target.tvLabelPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_label_picture_count, "field 'tvLabelPictureCount'", TextView.class);
    target.tvLabelMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_label_media_count, "field 'tvLabelMediaCount'", TextView.class);
    target.tvLabelRegisterCount = Utils.findRequiredViewAsType(source, R.id.tv_label_register_count, "field 'tvLabelRegisterCount'", TextView.class);
    target.tvLabelOnlineConsult = Utils.findRequiredViewAsType(source, R.id.tv_label_online_consult, "field 'tvLabelOnlineConsult'", TextView.class);
    target.tvLabelPatientEval = Utils.findRequiredViewAsType(source, R.id.tv_label_patient_eval, "field 'tvLabelPatientEval'", TextView.class);
    // BaseRatingBar comes from a third-party rating bar library, and the same type check applies
    // to it.
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    // The comment list lives under the id recyclerView, not an id named after the field. Renaming
    // either side breaks the lookup at bind time.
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
    // The remaining lookups bind the count rows, their dividers and the chronic-disease row. A
    // layout missing any of these ids makes the whole bind fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlChronicDiseaseCount = Utils.findRequiredViewAsType(source, R.id.rl_chronic_disease_count, "field 'rlChronicDiseaseCount'", RelativeLayout.class);
    target.dividerChronicDiseaseCount = Utils.findRequiredView(source, R.id.divider_chronic_disease_count, "field 'dividerChronicDiseaseCount'");
    target.rlRegisterCount = Utils.findRequiredViewAsType(source, R.id.rl_register_count, "field 'rlRegisterCount'", RelativeLayout.class);
    target.tvChronicDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_chronic_disease_count, "field 'tvChronicDiseaseCount'", TextView.class);
    target.rlPictureCount = Utils.findRequiredViewAsType(source, R.id.rl_picture_count, "field 'rlPictureCount'", RelativeLayout.class);
    target.dividerPictureCount = Utils.findRequiredView(source, R.id.divider_picture_count, "field 'dividerPictureCount'");
    target.rlMediaCount = Utils.findRequiredViewAsType(source, R.id.rl_media_count, "field 'rlMediaCount'", RelativeLayout.class);
    target.dividerMediaCount = Utils.findRequiredView(source, R.id.divider_media_count, "field 'dividerMediaCount'");
    target.tvLabelChronicDiseaseCount = Utils.findRequiredViewAsType(source, R.id.tv_label_chronic_disease_count, "field 'tvLabelChronicDiseaseCount'", TextView.class);
    target.ivChronicDisease = Utils.findRequiredViewAsType(source, R.id.iv_chronic_disease, "field 'ivChronicDisease'", ImageView.class);
    target.tvChronicDiseasePrice = Utils.findRequiredViewAsType(source, R.id.tv_chronic_disease_price, "field 'tvChronicDiseasePrice'", TextView.class);
    target.tvLabelChronicDisease = Utils.findRequiredViewAsType(source, R.id.tv_label_chronic_disease, "field 'tvLabelChronicDisease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chronic_disease, "field 'rlChronicDisease' and method 'onViewClicked'");
    target.rlChronicDisease = Utils.castView(view, R.id.rl_chronic_disease, "field 'rlChronicDisease'", RelativeLayout.class);
    viewRlChronicDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
    target.cvService = Utils.findRequiredViewAsType(source, R.id.cv_service, "field 'cvService'", CardView.class);
    // iv_back gets a listener but no activity field, so only viewIvBack refers to it and unbind
    // has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Activity fields are cleared first and listeners second. After this call every bound field on
   * the activity is null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // this.target is nulled before any field is touched, so a repeated unbind always fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorTitle = null;
    target.tvHospitalName = null;
    target.tvLanguage = null;
    target.tvDoctorDesc = null;
    target.tvPictureCount = null;
    target.tvMediaCount = null;
    target.tvRegisterCount = null;
    target.ivPicture = null;
    target.tvPicturePrice = null;
    target.ivMedia = null;
    target.tvMediaPrice = null;
    target.ivRegister = null;
    target.tvRegisterPrice = null;
    target.rlPicture = null;
    target.rlMedia = null;
    target.rlRegister = null;
    target.tvLabelPicture = null;
    target.tvLabelMedia = null;
    target.tvLabelRegister = null;
    target.tvDoctorOnlineStatus = null;
    target.cardDoctorInfo = null;
    target.tvLabelPictureCount = null;
    target.tvLabelMediaCount = null;
    target.tvLabelRegisterCount = null;
    target.tvLabelOnlineConsult = null;
    target.tvLabelPatientEval = null;
    target.simpleRatingBar = null;
    target.tvTotalScore = null;
    target.rvComments = null;
    target.btnViewAllEval = null;
    target.tvDoctorConcern = null;
    target.scrollView = null;
    target.rlChronicDiseaseCount = null;
    target.dividerChronicDiseaseCount = null;
    target.rlRegisterCount = null;
    target.tvChronicDiseaseCount = null;
    target.rlPictureCount = null;
    target.dividerPictureCount = null;
    target.rlMediaCount = null;
    target.dividerMediaCount = null;
    target.tvLabelChronicDiseaseCount = null;
    target.ivChronicDisease = null;
    target.tvChronicDiseasePrice = null;
    target.tvLabelChronicDisease = null;
    target.rlChronicDisease = null;
    target.ivAudit = null;
    target.cvService = null;

    // Each anonymous listener holds the activity, so a view that kept its listener would keep the
    // activity reachable. Removing the listeners releases it.
    viewRlPicture.setOnClickListener(null);
    viewRlPicture = null;
    viewRlMedia.setOnClickListener(null);
    viewRlMedia = null;
    viewRlRegister.setOnClickListener(null);
    viewRlRegister = null;
    viewBtnViewAllEval.setOnClickListener(null);
    viewBtnViewAllEval = null;
    viewTvDoctorConcern.setOnClickListener(null);
    viewTvDoctorConcern = null;
    viewRlChronicDisease.setOnClickListener(null);
    viewRlChronicDisease = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
