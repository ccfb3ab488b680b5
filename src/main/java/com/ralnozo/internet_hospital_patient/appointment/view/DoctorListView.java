/*
 * Shows a paged, pull-to-refresh list of doctors who have appointment slots on one day, inside a
 * view that must be hosted by ScheduleDoctorListActivity. Refresh, retry and load-more requests
 * are passed on to that activity, which answers through setData, setRefreshFail or
 * setLoadMoreFail. setData also stores the Calendar date that row binding and the slot picker both
 * read. Tapping a row opens the doctor's detail screen. Tapping the row's slot area opens a picker
 * of the slots that still have places, and choosing one starts ConfirmAppointmentOrderActivity for
 * a result.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogOptionPicker;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The view is its own refresh, load-more and row-click listener: initRefreshLayout, initDoctors
 * and setData each register this instance with the matching component.
 */
public class DoctorListView extends FrameLayout implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Both bound fields stay null until ButterKnife.bind runs in initView, so nothing may touch
     * them before the constructor finishes.
     */
    @BindView(R.id.rv_doctors)
    RecyclerView rvDoctors;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View decorView;
    private Context context;
    /**
     * Gives the picker title as a year-month-day string with month and day not zero-padded, unlike
     * the MM-dd date shown in each row.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    /**
     * Created once by scheduleAdapter and reused for every page, so replaceData and addData in
     * setData always act on the same list.
     */
    private LoadingAdapter<ResAppointmentDoctorListBean.DataBean, BaseViewHolder> doctorScheduleAdapter;

    /**
     * Every constructor ends in initView, so the layout, bindings and adapter exist before any
     * public setter can be called.
     */
    public DoctorListView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public DoctorListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public DoctorListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DoctorListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Reached only through child clicks on a row's rl_extras area. convert disables that area when
     * the doctor is not available, and a disabled view delivers no clicks, so full rows never open
     * the picker.
     */
    private void showSchedulePicker(BaseQuickAdapter adapter, View view, int position) {
        final ResAppointmentDoctorListBean.DataBean dataBean = (ResAppointmentDoctorListBean.DataBean) adapter.getData().get(position);
        final List<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean> scheduleInfoList = dataBean.getArrangement_time_list();
        // A null or empty slot list stops here with a toast, and no picker is shown.
        if (scheduleInfoList == null || scheduleInfoList.size() == 0) {
            CenterToastUtil.showToast(context, "暂无排班");
            return;
        }

        // 过滤号源为0的时间段
        final List<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean> availableSchedules = new ArrayList<>(scheduleInfoList.size());
        // Only an exact zero is dropped. Both availableSchedules and the options below keep the
        // server's order, so picker option i always maps to availableSchedules.get(i).
        for (ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean arrangementTime : scheduleInfoList) {
            if (arrangementTime.getRemain_appointment_person() == 0) {
                continue;
            }
            availableSchedules.add(arrangementTime);
        }

        List<CharSequence> options = new ArrayList<>();
        StringBuilder stringBuilder;
        // Each option joins start and end time with a dash, then the remaining-places label and
        // count; for example start 08:00, end 08:30 and 3 places give "08:00-08:30" followed by
        // the label and 3.
        for (ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean arrangementTimeListBean : availableSchedules) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(arrangementTimeListBean.getStart_time())
                    .append("-")
                    .append(arrangementTimeListBean.getEnd_time())
                    .append("    剩余号源 ")
                    .append(arrangementTimeListBean.getRemain_appointment_person());
            options.add(stringBuilder);
        }

        DialogOptionPicker dialogOptionPicker = new DialogOptionPicker();
        dialogOptionPicker.setData(options);
        // Caps the visible rows at six: 4 options show 4, 10 options show 6 and scroll.
        dialogOptionPicker.setDefaultShowSize(options.size() <= 6 ? options.size() : 6);
        // Reads currentDate, which is only set by setData, so the picker assumes a page has
        // already been delivered.
        dialogOptionPicker.setTitle(dateFormat.format(currentDate.getTimeInMillis()));
        dialogOptionPicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> options, int optionIndex) {
                // The context must be an Activity; the host gets the outcome in onActivityResult
                // under request code 202, carrying the doctor, chosen slot, date, plan id and
                // price as extras.
                Intent intent = new Intent(context, ConfirmAppointmentOrderActivity.class);
                intent.putExtra("extra_doctor_info", dataBean.getDoctor_info());
                intent.putExtra("extra_schedule_info", availableSchedules.get(optionIndex));
                intent.putExtra("extra_app_date", currentDate);
                intent.putExtra("extra_plan_id", dataBean.getPlan_id());
                intent.putExtra("extra_money", dataBean.getPrice());
                ((Activity) context).startActivityForResult(intent, 202);
            }

            // Dismissing the picker without a choice does nothing.
            @Override
            public void onNothingSelected() {

            }
        });
        // The host must be an AppCompatActivity, since the dialog needs its support fragment
        // manager; the tag is the dialog class's simple name.
        dialogOptionPicker.show(((AppCompatActivity) context).getSupportFragmentManager(), DialogOptionPicker.class.getSimpleName());
    }

    /**
     * Shared by showSchedulePicker and the adapter's convert, and replaced on every setData call,
     * so rows bound after a new page show the newest date.
     */
    private Calendar currentDate;
    private LayoutInflater layoutInflater;

    /**
     * scheduleAdapter must run first, because every later step configures doctorScheduleAdapter.
     */
    private void initDoctors() {
        rvDoctors.setLayoutManager(new LinearLayoutManager(context));
        rvDoctors.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        scheduleAdapter();

        DividerItemDecoration itemDecoration = new RecyclerViewVerticalDivider(context);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_15dp_divider_f6faf9));
        rvDoctors.addItemDecoration(itemDecoration);

        doctorScheduleAdapter.setOnItemClickListener(this);
        // Child clicks fire only for views that convert registers with addOnClickListener, which
        // here is rl_extras alone; clicks elsewhere on the row go to onItemClick.
        doctorScheduleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showSchedulePicker(adapter, view, position);
        });

        doctorScheduleAdapter.setLoadMoreView(new ListLoadMoreView());

        // Shown by the adapter when it holds no rows, with the no-reservation icon and text.
        View emptyView = layoutInflater.inflate(R.layout.layout_empty_message_data, null, false);
        ImageView ivIcon = emptyView.findViewById(R.id.iv_icon);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        ivIcon.setImageResource(R.mipmap.icon_reservation_nodata);
        tvDesc.setText("暂无号源");
        doctorScheduleAdapter.setEmptyView(emptyView);

        // Retry goes through onRefresh and so reaches the activity's delegateRefresh, exactly as a
        // pull-to-refresh does.
        View errorView = LayoutInflater.from(context).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(refreshLayout);
            }
        });
        doctorScheduleAdapter.setErrorView(errorView);

        rvDoctors.setAdapter(doctorScheduleAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * The order matters: the inflater is stored before initDoctors uses it, and binding must run
     * before the refresh layout and RecyclerView are configured.
     */
    private void initView(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true returns the root, so decorView is this view.
        // ButterKnife.bind therefore uses DoctorListView_ViewBinding to fill rvDoctors and
        // refreshLayout.
        decorView = layoutInflater.inflate(R.layout.layout_appointment_doctor_list, this, true);
        ButterKnife.bind(decorView);

        initRefreshLayout();
        initDoctors();
    }

    private void scheduleAdapter() {
        // Starts with null data, so no row is bound, and currentDate is not read, until setData
        // supplies the first page.
        doctorScheduleAdapter = new LoadingAdapter<ResAppointmentDoctorListBean.DataBean, BaseViewHolder>(R.layout.item_doctor_schedule, null) {
            // Gives the zero-padded month-day text shown in each row's tv_date, always from the
            // shared currentDate rather than from the item.
            final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

            @Override
            protected void convert(BaseViewHolder helper, ResAppointmentDoctorListBean.DataBean item) {
                final ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctorInfo = item.getDoctor_info();
                // Name, title with department, hospital, speciality and portrait are bound only
                // when doctor info is present. An empty speciality falls back to a placeholder
                // word after the label.
                if (doctorInfo != null) {
                    helper.setText(R.id.tv_doctor_name, doctorInfo.getName())
                            .setText(R.id.tv_doctor_title, doctorInfo.getTitle_show() + " 丨 " + doctorInfo.getClinical_department_show())
                            .setText(R.id.tv_doctor_hospital, doctorInfo.getHospital_name())
                            .setText(R.id.tv_good_at, "擅长：" + (TextUtils.isEmpty(doctorInfo.getBe_adapt_at()) ? "无" : doctorInfo.getBe_adapt_at()));

                    // Glide shows the default doctor picture both while loading and when loading
                    // fails, and crops the portrait to a circle.
                    Glide.with(context)
                            .load(doctorInfo.getPortrait())
                            .placeholder(R.mipmap.pic_doctor)
                            .error(R.mipmap.pic_doctor)
                            .transform(new CircleImageTransformer(DoctorListView.this.context))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                }

                // setGone shows the expert label only when the first slot's source type equals the
                // EXPERT code; with no slots it is hidden.
                if (item.getArrangement_time_list() != null && item.getArrangement_time_list().size() > 0) {
                    helper.setGone(R.id.tv_label_expert, item.getArrangement_time_list().get(0).getSource_type() == Mapping.AppointmentType.EXPERT.getCode());
                } else {
                    helper.setGone(R.id.tv_label_expert, false);
                }

                helper.setText(R.id.tv_price, "￥" + item.getPrice());
                helper.setText(R.id.tv_date, monthDayFormat.format(currentDate.getTimeInMillis()));
                RoundCornerTextView roundCornerTextView = (RoundCornerTextView) helper.itemView.findViewById(R.id.tv_doctor_online_status);
                // Availability drives the status badge, text colours, label background and the
                // enabled state of tv_extra_number and rl_extras. Disabling rl_extras is what
                // keeps showSchedulePicker from running for full doctors.
                if (item.isIs_available()) {
                    roundCornerTextView.setBgColor(ContextCompat.getColor(context, R.color.color_1EBEA0));
                    roundCornerTextView.setText("有 号");
                    helper.itemView.findViewById(R.id.tv_extra_number).setEnabled(true);
                    ((TextView) helper.itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(context, R.color.color_FF736E));
                    ((TextView) helper.itemView.findViewById(R.id.tv_date)).setTextColor(ContextCompat.getColor(context, R.color.color_545454));
                    helper.setBackgroundRes(R.id.tv_label_expert, R.drawable.shape_expert_label_bg);
                    helper.itemView.findViewById(R.id.rl_extras).setEnabled(true);
                } else {
                    roundCornerTextView.setBgColor(ContextCompat.getColor(context, R.color.color_ABABAB));
                    roundCornerTextView.setText("满 约");
                    ((TextView) helper.itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(context, R.color.color_ABABAB));
                    ((TextView) helper.itemView.findViewById(R.id.tv_date)).setTextColor(ContextCompat.getColor(context, R.color.color_ABABAB));
                    helper.itemView.findViewById(R.id.tv_extra_number).setEnabled(false);
                    helper.setBackgroundRes(R.id.tv_label_expert, R.drawable.shape_expert_label_bg_gray);
                    helper.itemView.findViewById(R.id.rl_extras).setEnabled(false);
                }

                // The doctor's total remaining count is shown whether or not the doctor is
                // available.
                helper.setText(R.id.tv_extra_number, "剩余号源 " + item.getTotal_remaining());

                // Registering rl_extras on every bind is what routes its taps to the child-click
                // listener set in initDoctors.
                helper.addOnClickListener(R.id.rl_extras);
            }
        };
    }

    /**
     * Reads the row from doctorScheduleAdapter, the same adapter that raised the click. A null row
     * or missing doctor info opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResAppointmentDoctorListBean.DataBean dataBean = (ResAppointmentDoctorListBean.DataBean) doctorScheduleAdapter.getData().get(position);
        if (dataBean == null) {
            return;
        }

        final ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctorInfo = dataBean.getDoctor_info();
        if (doctorInfo != null) {
            Intent intent = new Intent(context, DoctorDetailActivity.class);
            intent.putExtra("extra_doctor_id", doctorInfo.getDoctor_id());
            intent.putExtra("extra_doctor_name", doctorInfo.getName());
            context.startActivity(intent);
        }
    }

    /**
     * The context must be ScheduleDoctorListActivity, or the cast throws ClassCastException; the
     * activity is expected to answer with setData or setLoadMoreFail.
     */
    @Override
    public void onLoadMoreRequested() {
        ((ScheduleDoctorListActivity) context).delegateLoadMore();
    }

    /**
     * Called both by pull-to-refresh and by the error view's retry button, with the same cast
     * requirement as onLoadMoreRequested.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((ScheduleDoctorListActivity) context).delegateRefresh();
    }

    /**
     * currentPage is 1-based. With pageCount 3, page 1 replaces the rows, enables load-more and
     * completes. Page 2 appends and completes. Page 3 appends and calls loadMoreEnd(false). A
     * single page (1 of 1) replaces the rows and calls loadMoreEnd(true).
     */
    public void setData(Calendar currentDate, List<ResAppointmentDoctorListBean.DataBean> data, int currentPage, int pageCount) {
        this.currentDate = currentDate;

        // The refresh indicator is finished for every page, including pages that arrive through
        // load-more.
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            doctorScheduleAdapter.replaceData(data);
            if (currentPage < pageCount) {
                // The load-more listener is attached only when a first page has more pages after
                // it, so a one-page result never triggers onLoadMoreRequested.
                doctorScheduleAdapter.setOnLoadMoreListener(this, rvDoctors);
                doctorScheduleAdapter.setEnableLoadMore(true);
            }

            if (data.size() > 0) {
                // Returns to the top after a refresh; an empty page skips the scroll.
                rvDoctors.scrollToPosition(0);
            }
        } else {
            doctorScheduleAdapter.addData(data);
        }

        if (currentPage < pageCount) {
            doctorScheduleAdapter.loadMoreComplete();
        } else {
            // The flag is true only when the first page is also the last.
            doctorScheduleAdapter.loadMoreEnd(currentPage == 1);
        }
    }

    /**
     * Marks the pending load-more as failed; the rows already loaded stay in place.
     */
    public void setLoadMoreFail() {
        doctorScheduleAdapter.loadMoreFail();
    }

    /**
     * Stops the refresh indicator and calls showErrorView on the adapter, whose error view
     * initDoctors set up with a retry button.
     */
    public void setRefreshFail() {
        refreshLayout.finishRefresh();
        doctorScheduleAdapter.showErrorView();
    }
}
