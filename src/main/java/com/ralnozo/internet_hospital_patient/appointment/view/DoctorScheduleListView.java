/*
 * Shows one doctor's bookable time slots for a chosen date, switching between the slot list, an
 * empty layout and an error layout with a retry button. setScheduleData stores the doctor data and
 * date that row binding and the click handler both read, then fills the adapter.
 * setScheduleLoadError shows the error layout and keeps the retry callback. Tapping a slot that
 * still has places starts ConfirmAppointmentOrderActivity for a result; the host context is cast
 * to Activity for this.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorScheduleBean;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DoctorScheduleListView extends FrameLayout {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    View layoutEmpty;
    @BindView(R.id.layout_error)
    View layoutError;
    /**
     * Set only by setScheduleLoadError; until then the retry button does nothing.
     */
    View.OnClickListener retryListener;

    private LayoutInflater layoutInflater;
    private LoadingAdapter<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean, BaseViewHolder> adapter;
    /**
     * Read by convert for the price and by onScheduleItemClick for the extras, so it must be set
     * before rows exist.
     */
    ResAppointmentDoctorScheduleBean.DataBean scheduleData;
    Calendar appointmentDate;
    private View decorView;

    public DoctorScheduleListView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public DoctorScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public DoctorScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DoctorScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * convert enables tv_extra_number only when the slot has places left, so that enabled flag
     * filters taps: slots with zero or fewer places are ignored.
     */
    private void onScheduleItemClick(Context context, BaseQuickAdapter adapter, View view, int position) {
        if (!view.findViewById(R.id.tv_extra_number).isEnabled()) {
            return;
        }

        ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean arrangementTimeListBean = (ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean) adapter.getData().get(position);

        // The context must be an Activity; the result comes back to the host under request code
        // 202, with the doctor, slot, date, plan id and price as extras.
        Intent intent = new Intent(context, ConfirmAppointmentOrderActivity.class);
        intent.putExtra("extra_doctor_info", scheduleData.getDoctor_info());
        intent.putExtra("extra_schedule_info", arrangementTimeListBean);
        intent.putExtra("extra_app_date", appointmentDate);
        intent.putExtra("extra_plan_id", scheduleData.getPlan_id());
        intent.putExtra("extra_money", scheduleData.getPrice());
        ((Activity) context).startActivityForResult(intent, 202);
    }

    /**
     * Inflating with attachToRoot true returns this view, so ButterKnife.bind fills recyclerView
     * and the layouts before they are configured below.
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        decorView = layoutInflater.inflate(R.layout.layout_appointment_doctor_schedule, this, true);
        ButterKnife.bind(decorView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Starts with null data, so convert never runs before setScheduleData has assigned
        // scheduleData, which it reads for the price.
        adapter = new LoadingAdapter<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean, BaseViewHolder>(R.layout.item_doctor_schedule_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean item) {
                // setGone shows the expert label only for slots whose own source type equals the
                // EXPERT code.
                helper.setGone(R.id.tv_label_expert, item.getSource_type() == Mapping.AppointmentType.EXPERT.getCode());

                helper.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());

                // A slot with zero or negative places is greyed out and its tv_extra_number
                // disabled, which is the flag onScheduleItemClick checks.
                if (item.getRemain_appointment_person() <= 0) {
                    ((TextView) helper.itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(context, R.color.color_ABABAB));
                    ((TextView) helper.itemView.findViewById(R.id.tv_time)).setTextColor(ContextCompat.getColor(context, R.color.color_ABABAB));
                    helper.itemView.findViewById(R.id.tv_extra_number).setEnabled(false);
                    helper.setBackgroundRes(R.id.tv_label_expert, R.drawable.shape_expert_label_bg_gray);
                } else {
                    helper.itemView.findViewById(R.id.tv_extra_number).setEnabled(true);
                    ((TextView) helper.itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(context, R.color.color_FF736E));
                    ((TextView) helper.itemView.findViewById(R.id.tv_time)).setTextColor(ContextCompat.getColor(context, R.color.color_545454));
                    helper.setBackgroundRes(R.id.tv_label_expert, R.drawable.shape_expert_label_bg);
                }

                // Every row shows the same price, taken from the schedule as a whole rather than
                // from the slot.
                helper.setText(R.id.tv_price, "￥" + scheduleData.getPrice());

                helper.setText(R.id.tv_extra_number, "剩余号源 " + item.getRemain_appointment_person());
            }
        };
        // The lambda's adapter parameter shadows the field, and view is the tapped row, which
        // onScheduleItemClick searches for tv_extra_number.
        adapter.setOnItemClickListener((adapter, view, position) -> onScheduleItemClick(context, adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({
            R.id.btn_retry,
    })
    public void onClick(View view) {
        // The retry button forwards the click to the stored retryListener, if one was given.
        switch (view.getId()) {
            case R.id.btn_retry:
                if (retryListener != null) {
                    retryListener.onClick(view);
                }
                break;
        }
    }

    /**
     * A null schedule, a null slot list or an empty slot list all lead to the empty layout.
     */
    public void setScheduleData(Calendar appointmentDate, ResAppointmentDoctorScheduleBean.DataBean dataBean) {
        scheduleData = dataBean;
        this.appointmentDate = appointmentDate;

        // load empty
        if (scheduleData == null || scheduleData.getArrangement_time_list() == null || scheduleData.getArrangement_time_list().size() == 0) {
            // Clearing the adapter drops slots from an earlier call, so they cannot reappear when
            // the list is shown again.
            adapter.replaceData(new ArrayList<>());
            recyclerView.setVisibility(GONE);
            layoutEmpty.setVisibility(VISIBLE);
            layoutError.setVisibility(GONE);

            ImageView ivIcon = layoutEmpty.findViewById(R.id.iv_icon);
            TextView tvDesc = layoutEmpty.findViewById(R.id.tv_desc);
            ivIcon.setImageResource(R.mipmap.icon_reservation_nodata);
            tvDesc.setText("暂无号源");
            return;
        }

        // Exactly one of the three layouts is visible after each call.
        recyclerView.setVisibility(VISIBLE);
        layoutEmpty.setVisibility(GONE);
        layoutError.setVisibility(GONE);
        adapter.replaceData(scheduleData.getArrangement_time_list());
    }

    /**
     * Only the visibility changes; the adapter keeps its rows, hidden, until the next
     * setScheduleData.
     */
    public void setScheduleLoadError(View.OnClickListener onClickListener) {
        this.retryListener = onClickListener;

        recyclerView.setVisibility(GONE);
        layoutEmpty.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
    }
}
