/*
 * Shows an appointment order for the user to confirm, then submits it. initData reads the doctor,
 * time slot, date, plan id and fee from the launching Intent, fills the header views, and asks the
 * presenter for the patient list. The presenter answers through setPatientList, which builds a
 * picker dialog and preselects a patient; selecting a patient sets patientId, which the submit
 * button requires before it calls presenter.placeOrder. Adding a patient goes through
 * PatientInfoEditActivity, and its result starts a fresh list load keyed by the new patient's id.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.ConfirmAppointmentOrderContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.ConfirmAppointmentOrderPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class ConfirmAppointmentOrderActivity extends MVPActivityImpl<ConfirmAppointmentOrderContract.Presenter> implements ConfirmAppointmentOrderContract.View{

    /**
     * Both paths that open PatientInfoEditActivity use this request code, so onActivityResult
     * handles a patient added from either path the same way.
     */
    public static final int REQUEST_CODE_EDIT_PATIENT = 300;
    /**
     * The launcher must fill these extras; initData reads each of them once.
     */
    public static final String EXTRA_PLAN_ID = "extra_plan_id";
    public static final String EXTRA_MONEY = "extra_money";
    public static final String EXTRA_DOCTOR_INFO = "extra_doctor_info";
    public static final String EXTRA_SCHEDULE_INFO = "extra_schedule_info";
    public static final String EXTRA_APP_DATE = "extra_app_date";
    @BindView(R.id.tv_label_patient_name)
    TextView tvLabelPatientName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_order_money)
    TextView tvLabelOrderMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    @BindView(R.id.tv_label_app_time)
    TextView tvLabelAppTime;
    @BindView(R.id.tv_app_time)
    TextView tvAppTime;

    private ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctorInfoBean;
    private ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean scheduleInfoBean;
    private DialogPatientPicker dialogPatientPicker;
    private int planId;
    /**
     * Stays 0 until onSelectPatient runs, and btn_submit treats any value not above 0 as no
     * patient chosen.
     */
    private int patientId;
    /**
     * Fee kept as text, built from the double extra in initData and shown and submitted in that
     * form.
     */
    private String money;
    private Calendar dateCalendar;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("订单确认");
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // The date, doctor and schedule extras must be present, since refreshViewData dereferences
        // all three and a missing one throws NullPointerException.
        dateCalendar = (Calendar) data.getSerializableExtra(EXTRA_APP_DATE);
        planId = data.getIntExtra(EXTRA_PLAN_ID, 0);
        doctorInfoBean = data.getParcelableExtra(EXTRA_DOCTOR_INFO);
        scheduleInfoBean = data.getParcelableExtra(EXTRA_SCHEDULE_INFO);
        // Concatenating the double gives Java's default text: a fee of 50 arrives as 50.0, becomes
        // "50.0" and shows as "50.0元"; a missing extra gives "0.0".
        money = data.getDoubleExtra(EXTRA_MONEY,0) +"";
        refreshViewData();
        // Passes 0 where onActivityResult passes a newly added patient's id.
        presenter.loadPatientList(0);
    }


    @OnClick({R.id.iv_back, R.id.tv_patient_name, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_patient_name:
                // The picker exists only after setPatientList has run; with no dialog or an empty
                // list, the tap opens the add-patient screen instead.
                if (dialogPatientPicker != null && dialogPatientPicker != null && dialogPatientPicker.getPatientList() != null && dialogPatientPicker.getPatientList().size() > 0) {
                    dialogPatientPicker.show(getSupportFragmentManager(), DialogPatientPicker.class.getSimpleName());
                }else {
                    startActivityForResult(new Intent(this, PatientInfoEditActivity.class), REQUEST_CODE_EDIT_PATIENT);
                }
                break;
            case R.id.btn_submit:
                if(patientId > 0){
                    // doctorInfoBean and scheduleInfoBean come from initData, and money is sent as
                    // the string built there.
                    presenter.placeOrder(patientId, doctorInfoBean.getDoctor_id(), money, planId, scheduleInfoBean.getTimeslot_id());
                }else {
                    showToast("请选择就诊人");
                }
                break;

        }
    }

    /**
     * The only place patientId is set, which keeps the shown name and the submitted id in step.
     */
    private void onSelectPatient(ResPatientListBean.DataBean item){
        patientId = item.getId();
        tvPatientName.setText(item.getName());
    }

    private void refreshViewData(){
        Glide.with(this).load(doctorInfoBean.getPortrait()).placeholder(R.mipmap.pic_doctor).error(R.mipmap.pic_doctor)
                .transform(new CircleImageTransformer(this)).into(ivDoctorHeadIcon);
        tvDoctorName.setText(doctorInfoBean.getName());
        tvDoctorTitle.setText(doctorInfoBean.getTitle_show());
        tvDoctorDesc.setText(doctorInfoBean.getHospital_name() + " " + doctorInfoBean.getClinical_department_show());

        tvOrderMoney.setText(money+"元");
        // Shows the formatted date, a space, then the slot's start and end joined by "-".
        tvAppTime.setText(DateUtil.getYMDDate(dateCalendar.getTimeInMillis()) + " " + scheduleInfoBean.getStart_time() + "-" + scheduleInfoBean.getEnd_time());
    }

    @Override
    public void setPatientList(List<ResPatientListBean.DataBean> dataList, int selfId) {
        // Each call builds a new dialog in place of the old one, so a reload after adding a
        // patient rebuilds both the list and the selection.
        dialogPatientPicker = new DialogPatientPicker();
        dialogPatientPicker.setPatientList(dataList);
        dialogPatientPicker.setOnItemSelectedListener(new DialogPatientPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<ResPatientListBean.DataBean> dataList, int index) {
                onSelectPatient(dataList.get(index));
            }

            @Override
            public void onClickAddPatient(View v) {
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT_PATIENT);
            }
        });
        // On dismiss, the callback runs reset() and then dismisses the dialog held at that moment.
        dialogPatientPicker.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                reset();
                dialogPatientPicker.dismiss();
            }
        });

        if(dataList != null && dataList.size() > 0){
            // If no entry matches, index 0 and the first item remain the default.
            int defaultIndex = 0;
            ResPatientListBean.DataBean defaultItem = dataList.get(0);
            // without a requested id, default to the user's own record
            for (int i = 0 ; i < dataList.size() ; i ++){
                ResPatientListBean.DataBean pItem = dataList.get(i);
                // Example: selfId 0 picks the first entry whose relation equals SELF's code, while
                // selfId 12 picks the entry with id 12.
                if(selfId <= 0 ? pItem.getRelation() == Mapping.Relations.SELF.getCode() : pItem.getId() == selfId){
                    defaultIndex = i;
                    defaultItem = pItem;
                    break;
                }
            }
            // For a null or empty list nothing is preselected, so patientId keeps its previous
            // value.
            dialogPatientPicker.setDefaultShowSize(dataList.size());
            dialogPatientPicker.setSelectedItem(defaultIndex);
            onSelectPatient(defaultItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data reloads the list; cancelling leaves the
        // current list and selection unchanged.
        if(requestCode == REQUEST_CODE_EDIT_PATIENT && resultCode == RESULT_OK && data != null){
            ResPatientListBean.DataBean newPatient = data.getParcelableExtra("result_patient");
            // Passes the new patient's id so that the rebuilt picker can preselect that patient.
            presenter.loadPatientList(newPatient.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_appointment_order;
    }

    @Override
    protected ConfirmAppointmentOrderContract.Presenter createPresenter() {
        return new ConfirmAppointmentOrderPresenter();
    }
}
