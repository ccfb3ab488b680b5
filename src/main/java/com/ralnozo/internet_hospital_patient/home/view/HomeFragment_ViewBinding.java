/*
 * Binds HomeFragment's views from an inflated layout, in the way Butter Knife does. The
 * constructor looks up each required id in source, stores the typed views in the fragment's
 * fields, and gives eleven views a debouncing click listener that calls target.onViewClicked. Each
 * clickable view is also kept in a field of this class so that unbind() can detach its listener.
 * unbind() can run only once, because it sets target to null and checks for that on entry.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.ScrollableNestedScrollView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds HomeFragment's view fields from the layout and sends clicks on ten views to
 * HomeFragment.onViewClicked. unbind() reverses both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind(), so null means the bindings are already cleared and a second
   * unbind() throws.
   */
  private HomeFragment target;

  /**
   * Each *View field keeps a clickable view only so unbind() can remove its listener. For the last
   * three (history visit doctor more, advisory platform, eclinic) these are the only references,
   * since no fragment field receives them.
   */
  private View tvOnlineConsultView;

  private View tvMedicineConsultView;

  private View tvPrescriptionConsultView;

  private View tvAppointmentView;

  private View tvPaymentView;

  private View tvReportView;

  private View tvDepartmentsMoreView;

  private View tvKnowledgeMoreView;

  private View tvHistoryVisitDoctorMoreView;

  private View tvAdvisoryPlatformView;

  private View tvEclinicView;

  /**
   * Every lookup is required: a missing id makes Utils throw, with the quoted description in the
   * message. The bind therefore fails at once, not later with a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.llHomeModule = Utils.findRequiredViewAsType(source, R.id.ll_home_module, "field 'llHomeModule'", LinearLayout.class);
    // One local is reused for each clickable view. It is stored into its own *View field before
    // being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_online_consult, "field 'tvOnlineConsult' and method 'onViewClicked'");
    // castView checks the view found above against TextView. The same instance ends up as the
    // fragment field and the listener holder.
    target.tvOnlineConsult = Utils.castView(view, R.id.tv_online_consult, "field 'tvOnlineConsult'", TextView.class);
    tvOnlineConsultView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it by
    // posting to the main thread. A second click on any bound view before that reset is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so the one shared handler receives which of the eleven
        // views was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medicine_consult, "field 'tvMedicineConsult' and method 'onViewClicked'");
    target.tvMedicineConsult = Utils.castView(view, R.id.tv_medicine_consult, "field 'tvMedicineConsult'", TextView.class);
    tvMedicineConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prescription_consult, "field 'tvPrescriptionConsult' and method 'onViewClicked'");
    target.tvPrescriptionConsult = Utils.castView(view, R.id.tv_prescription_consult, "field 'tvPrescriptionConsult'", TextView.class);
    tvPrescriptionConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_departments_more, "field 'tvDepartmentsMore' and method 'onViewClicked'");
    target.tvDepartmentsMore = Utils.castView(view, R.id.tv_departments_more, "field 'tvDepartmentsMore'", TextView.class);
    tvDepartmentsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler, like this list, are assigned directly with
    // findRequiredViewAsType and need no entry in this class.
    target.rvDepartments = Utils.findRequiredViewAsType(source, R.id.rv_departments, "field 'rvDepartments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_knowledge_more, "field 'tvKnowledgeMore' and method 'onViewClicked'");
    target.tvKnowledgeMore = Utils.castView(view, R.id.tv_knowledge_more, "field 'tvKnowledgeMore'", TextView.class);
    tvKnowledgeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvKnowledgeList = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_list, "field 'rvKnowledgeList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollableNestedScrollView.class);
    // Bound as a plain View with no type check, because findRequiredView returns View and the
    // field takes any view.
    target.dividerHistoryVisitDoctor = Utils.findRequiredView(source, R.id.divider_history_visit_doctor, "field 'dividerHistoryVisitDoctor'");
    target.rvHisVisitDoctor = Utils.findRequiredViewAsType(source, R.id.rv_history_visit_doctor_list, "field 'rvHisVisitDoctor'", RecyclerView.class);
    target.ctlHisVisitDoctorBar = Utils.findRequiredViewAsType(source, R.id.ctl_history_visit_doctor_bar, "field 'ctlHisVisitDoctorBar'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method, because this view is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_history_visit_doctor_more, "method 'onViewClicked'");
    tvHistoryVisitDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advisory_platform, "method 'onViewClicked'");
    tvAdvisoryPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eclinic, "method 'onViewClicked'");
    tvEclinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The listeners capture the fragment as a final local. Clearing them and the fragment's fields
   * drops every reference this binding created between the views and the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws rather than failing later on the already-nulled *View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llHomeModule = null;
    target.tvOnlineConsult = null;
    target.tvMedicineConsult = null;
    target.tvPrescriptionConsult = null;
    target.tvAppointment = null;
    target.tvPayment = null;
    target.tvReport = null;
    target.tvDepartmentsMore = null;
    target.rvDepartments = null;
    target.tvKnowledgeMore = null;
    target.rvKnowledgeList = null;
    target.scrollView = null;
    target.dividerHistoryVisitDoctor = null;
    target.rvHisVisitDoctor = null;
    target.ctlHisVisitDoctorBar = null;
    target.refreshLayout = null;

    // Removing each listener matters: otherwise a view that outlives the fragment would still
    // reach it through the captured target.
    tvOnlineConsultView.setOnClickListener(null);
    tvOnlineConsultView = null;
    tvMedicineConsultView.setOnClickListener(null);
    tvMedicineConsultView = null;
    tvPrescriptionConsultView.setOnClickListener(null);
    tvPrescriptionConsultView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvDepartmentsMoreView.setOnClickListener(null);
    tvDepartmentsMoreView = null;
    tvKnowledgeMoreView.setOnClickListener(null);
    tvKnowledgeMoreView = null;
    tvHistoryVisitDoctorMoreView.setOnClickListener(null);
    tvHistoryVisitDoctorMoreView = null;
    tvAdvisoryPlatformView.setOnClickListener(null);
    tvAdvisoryPlatformView = null;
    tvEclinicView.setOnClickListener(null);
    tvEclinicView = null;
  }
}
