/*
 * Shows a grid of selectable dates above a container that holds either a department's doctor list
 * or one doctor's schedule, chosen by whether a positive doctor id came in the intent. initData
 * reads the extras, builds the date grid and loads the first date through the presenter, whose
 * answers come back through the set callbacks and are forwarded to whichever child view was
 * created. The adapter's selected position is the shared state that refresh, retry and returning
 * from a launched screen all use to reload the same date.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.adapter.SelectDateAdapter;
import com.ralnozo.internet_hospital_patient.appointment.contract.ScheduleDoctorListContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.ScheduleDoctorListPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorScheduleBean;
import com.ralnozo.internet_hospital_patient.common.util.CalendarUtil;

import java.util.Calendar;
import java.util.List;

public class ScheduleDoctorListActivity extends MVPActivityImpl<ScheduleDoctorListContract.Presenter> implements ScheduleDoctorListContract.View {
    public static final String EXTRA_DEPARTMENT_NAME = "extra_department_name";
    public static final String EXTRA_DEPARTMENT_ID = "extra_department_id";
    public static final String EXTRA_DOCTOR_ID = "extra_doctor_id";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";

    @BindView(R.id.rv_dates)
    RecyclerView rvDates;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    private SelectDateAdapter selectDateAdapter;

    private String departmentName;
    private int departmentId;
    /**
     * Zero means no doctor was chosen; it is also the default when the extra is absent, so
     * department mode is the fallback.
     */
    private int doctorId = 0;

    private DoctorListView doctorListView;
    private DoctorScheduleListView doctorScheduleListView;

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing department id reads as 0.
        departmentId = intent.getIntExtra(EXTRA_DEPARTMENT_ID, 0);
        departmentName = intent.getStringExtra(EXTRA_DEPARTMENT_NAME);
        doctorId = intent.getIntExtra(EXTRA_DOCTOR_ID, doctorId);
        // initDates already issues the first load for position 0 before the container's child view
        // is created here.
        initDates();
        initDataView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a launched screen reloads the currently selected date, whatever the
        // request code was.
        if (resultCode == RESULT_OK) {
            onSelectDate(selectDateAdapter.getSelectedPosition());
        }
    }

    private void initDataView() {
        // Ids of zero or below pick the doctor list titled with the department name; a positive id
        // picks the single-doctor schedule with a fixed title. onSelectDate makes the same test,
        // so the presenter call always matches the child view that exists.
        if (doctorId <= 0) {
            doctorListView = new DoctorListView(this);
            flContainer.addView(doctorListView);
            setToolbarTitle(departmentName);
        } else {
            doctorScheduleListView = new DoctorScheduleListView(this);
            flContainer.addView(doctorScheduleListView);
            setToolbarTitle("预约挂号");
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    private void initDates() {
        List<Calendar> dates = CalendarUtil.getWeekCalendar();
        // Seven columns per row; the number of rows follows from how many dates getWeekCalendar
        // returns.
        rvDates.setLayoutManager(new GridLayoutManager(this, 7));
        rvDates.setNestedScrollingEnabled(false);
        selectDateAdapter = new SelectDateAdapter(this);
        selectDateAdapter.replaceData(dates);
        rvDates.setAdapter(selectDateAdapter);
        selectDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSelectDate(position);
            }
        });
        // Marking position 0 and loading it directly makes the first date the starting selection
        // without a user tap.
        selectDateAdapter.setSelectedPosition(0);
        onSelectDate(0);
    }

    /**
     * position indexes the adapter's date list and must lie within it; the date at that index goes
     * to the presenter with either the department id or the doctor id.
     */
    private void onSelectDate(int position) {
        if (doctorId <= 0) {
            //预约挂号 医生列表
            presenter.loadDoctorListByDate(departmentId, selectDateAdapter.getData().get(position));
        } else {
            //预约挂号 某个医生排班列表
            presenter.loadScheduleByDoctorId(doctorId, selectDateAdapter.getData().get(position));
        }
    }

    @Override
    protected ScheduleDoctorListContract.Presenter createPresenter() {
        return new ScheduleDoctorListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_doctor_list;
    }

    @Override
    public void setDoctorListData(Calendar date, List<ResAppointmentDoctorListBean.DataBean> result, int total, int page) {
        doctorListView.setData(date, result, total, page);
    }

    @Override
    public void setDoctorListLoadMoreFail() {
        doctorListView.setLoadMoreFail();
    }

    @Override
    public void setDoctorListRefreshFail() {
        doctorListView.setRefreshFail();
    }

    @Override
    public void setScheduleData(Calendar date, ResAppointmentDoctorScheduleBean.DataBean result) {
        doctorScheduleListView.setScheduleData(date, result);
    }

    @Override
    public void setScheduleRefreshFail() {
        // The retry listener reads the selected position when clicked, not now, so it reloads
        // whichever date is selected at that moment.
        doctorScheduleListView.setScheduleLoadError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadScheduleByDoctorId(doctorId, selectDateAdapter.getData().get(selectDateAdapter.getSelectedPosition()));
            }
        });
    }

    /**
     * Load-more passes no arguments to the presenter, unlike refresh below.
     */
    public void delegateLoadMore() {
        presenter.loadDoctorListMore();
    }

    /**
     * Refresh makes the same call a date tap makes in department mode, for the date selected now.
     */
    public void delegateRefresh() {
        presenter.loadDoctorListByDate(departmentId, selectDateAdapter.getData().get(selectDateAdapter.getSelectedPosition()));
    }
}
