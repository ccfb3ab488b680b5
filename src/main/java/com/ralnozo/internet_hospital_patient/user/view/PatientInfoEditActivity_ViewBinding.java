/*
 * Finds PatientInfoEditActivity's form views in the source hierarchy and assigns them to its
 * fields. It routes eight of them to the one onClick method, which must branch on the clicked
 * view: the relation, birthday, nation, region and tvContract texts, the delete and save buttons,
 * and the back icon. Each clickable view is also kept in a field of this binding, so unbind can
 * detach its listener after nulling the activity's fields. Binding happens once, in the
 * constructor; unbind may run once, and a second call throws.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the PatientInfoEditActivity form fields and sends the listed clicks to onClick.
 */
public class PatientInfoEditActivity_ViewBinding implements Unbinder {
  private PatientInfoEditActivity target;

  /**
   * Each view field here holds a clickable view only to clear its listener in unbind; there are
   * eight, one per onClick route.
   */
  private View viewIvBack;

  private View viewTvRelation;

  private View viewTvBirthday;

  private View viewTvNation;

  private View viewBtnSave;

  private View viewTvContract;

  private View viewTvRegion;

  private View viewBtnDelete;

  @UiThread
  public PatientInfoEditActivity_ViewBinding(PatientInfoEditActivity target) {
    // Activities bind against the decor view, so ids are resolved across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInfoEditActivity_ViewBinding(final PatientInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvLabelRelation = Utils.findRequiredViewAsType(source, R.id.tv_label_relation, "field 'tvLabelRelation'", TextView.class);
    // Clickable views are fetched untyped first, cast for the field, then given the listener and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onClick'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    viewTvRelation = view;
    // DebouncingOnClickListener ignores a click while another debounced click is being handled, so
    // a quick double tap on save or delete reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label TextViews are bound next to their inputs; they get no listener.
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    // The two radio buttons and their group are all bound, so gender can be read from either the
    // group or the buttons.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvLabelIdCard = Utils.findRequiredViewAsType(source, R.id.tv_label_id_card, "field 'tvLabelIdCard'", TextView.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.tvLabelBirthday = Utils.findRequiredViewAsType(source, R.id.tv_label_birthday, "field 'tvLabelBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelNation = Utils.findRequiredViewAsType(source, R.id.tv_label_nation, "field 'tvLabelNation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onClick'");
    target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
    viewTvNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Delete and save share onClick with the pickers; p0 is the only way onClick can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView is typed only as ViewGroup, so any layout class with that id passes the check.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_label_phone, "field 'tvLabelPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvLabelRegion = Utils.findRequiredViewAsType(source, R.id.tv_label_region, "field 'tvLabelRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    viewTvRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_label_detail_address, "field 'tvLabelDetailAddress'", TextView.class);
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'edtDetailAddress'", EditText.class);
    // tvContract gets a listener like the pickers; what its click does is decided in onClick.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView and the other plain bindings are required too; a layout lacking any of these ids
    // fails at bind time, not later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The back icon is looked up for its click only: the activity has no field for it, so there is
    // no cast, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target first makes the one-shot check hold for any later call.
    this.target = null;

    // All 26 activity fields assigned in the constructor are nulled here, so a new binding must be
    // added in both places.
    target.tvLabelRelation = null;
    target.tvRelation = null;
    target.tvLabelName = null;
    target.edtName = null;
    target.tvLabelGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.tvLabelIdCard = null;
    target.edtIdCard = null;
    target.tvLabelBirthday = null;
    target.tvBirthday = null;
    target.tvLabelNation = null;
    target.tvNation = null;
    target.llInfo = null;
    target.btnDelete = null;
    target.btnSave = null;
    target.rootView = null;
    target.tvLabelPhone = null;
    target.edtPhone = null;
    target.tvLabelRegion = null;
    target.tvRegion = null;
    target.tvLabelDetailAddress = null;
    target.edtDetailAddress = null;
    target.tvContract = null;
    target.scrollView = null;

    // Listeners are removed in a different order from binding, which is harmless because each
    // removal is independent; the back icon is cleared here even though the activity has no field
    // for it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRelation.setOnClickListener(null);
    viewTvRelation = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvNation.setOnClickListener(null);
    viewTvNation = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewTvRegion.setOnClickListener(null);
    viewTvRegion = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
