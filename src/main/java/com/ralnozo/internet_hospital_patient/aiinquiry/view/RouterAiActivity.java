/*
 * Shows an entry screen with two ways to see a doctor: the user goes straight to a department or
 * service, or starts an AI consultation for a chosen patient. start() puts a router type and a
 * title into the intent, and initData shows the title. The presenter's getRouterType() then
 * decides where the direct button leads and which order source the AI flow carries. The AI path
 * takes two steps: a patient list is opened for a result, and onActivityResult passes the returned
 * patient on to AiWebActivity.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.contract.RouterAiContract;
import com.ralnozo.internet_hospital_patient.aiinquiry.presenter.RouterAiPresenter;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicIndexActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.eleclinic.view.DepartmentListActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;

public class RouterAiActivity extends MVPActivityImpl<RouterAiContract.Presenter>
        implements RouterAiContract.View {

    /**
     * Router types are compared against presenter.getRouterType(). Only 1, 3 and 4 have a branch
     * in routerUi, so with any other type the direct button opens nothing.
     */
    public static final int ROUTER_ONLINE_CONSULT = 1;
    public static final int ROUTER_PRESCRIPTION_CONSULT = 3;
    public static final int ROUTER_GUIDANCE = 4;
    /**
     * Request code for the patient picker. It has the same value 1 as ROUTER_ONLINE_CONSULT, but
     * it is only matched against requestCode and never against a router type.
     */
    public static final int GO_PATIENT_RECORD = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_ai;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The title comes from the "bundle_data" extra that start() fills, so the caller's text
        // becomes the toolbar title.
        setToolbarTitle(intent.getStringExtra("bundle_data"));
    }

    @Override
    protected RouterAiContract.Presenter createPresenter() {
        return new RouterAiPresenter();
    }


    /**
     * The caller picks the destination with type, one of the ROUTER_ constants, and the toolbar
     * text with data.
     */
    public static void start(Context context, int type, String data) {
        Intent intent = new Intent(context, RouterAiActivity.class);
        intent.putExtra("bundle_type", type);
        intent.putExtra("bundle_data", data);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the patient list goes on to the AI page. A cancelled picker
        // leaves the user on this screen.
        if (requestCode == GO_PATIENT_RECORD && resultCode == RESULT_OK) {
            ResPatientListBean.DataBean dataBean = data.getParcelableExtra("bundle_data");
            Intent intent = new Intent(this, AiWebActivity.class);
            intent.putExtra("bundle_data", dataBean);
            // Guidance entries (type 4) tag the AI order with the 24-hour electronic clinic
            // source. Types 1 and 3 get the normal clinic source.
            intent.putExtra("extra_order_source", (presenter.getRouterType() == ROUTER_GUIDANCE) ? Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode() : Mapping.OrderSource.NORMAL_CLINIC.getCode());
            intent.putExtra("bundle_type", Mapping.Profession.DOCTOR.getCode());
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_user_see_doctor, R.id.tv_ai_see_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_user_see_doctor:
                routerUi();
                break;
            case R.id.tv_ai_see_doctor:
                Intent intent = new Intent(this, PatientListActivity.class);
                intent.putExtra("bundle_type", true);
                // Started for a result so that the chosen patient comes back to onActivityResult
                // under GO_PATIENT_RECORD.
                startActivityForResult(intent, GO_PATIENT_RECORD);
                break;
        }
    }

    /**
     * 根据入口类型跳转到对应界面
     */
    private void routerUi() {
        // Type 1 opens the online-consult department list with show type 1. Type 3 opens the
        // chronic-disease index, and type 4 opens the electronic clinic department list. Any other
        // value does nothing.
        switch (presenter.getRouterType()) {
            case ROUTER_ONLINE_CONSULT:
                // The class name is fully qualified because the imported DepartmentListActivity is
                // the electronic clinic one, which the guidance branch uses.
                Intent intent = new Intent(this, com.ralnozo.internet_hospital_patient.onlineconsult.view.DepartmentListActivity.class);
                intent.putExtra("extra_show_type", 1);
                startActivity(intent);
                break;
            case ROUTER_PRESCRIPTION_CONSULT:
                startActivity(new Intent(this, ChronicIndexActivity.class));
                break;
            case ROUTER_GUIDANCE:
                startActivity(new Intent(this, DepartmentListActivity.class));
                break;
            default:
                break;
        }
    }

}
