/*
 * Lists the user's questions, with an optional begin and end date filter, paged through the
 * presenter. initView builds the adapter with empty, error and load-more views. The query button,
 * the error view's retry and a RESULT_OK from the question creation screen all call
 * presenter.query, and the presenter answers through setData, setLoadMoreFail or setRefreshFail.
 * The date fields open a shared picker whose bounds keep the begin date no later than the end
 * date, and the end date no later than today. Tapping an item opens QuestionDetailActivity as
 * either the user's own question or another's.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.adapter.AdvisoryPlatformIndexQuestionAdapter;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionListContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.QuestionListPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogDatePicker;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的提问
 */
public class QuestionListActivity extends MVPActivityImpl<QuestionListContract.Presenter> implements QuestionListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.edt_begin_time)
    EditText edtBeginTime;
    @BindView(R.id.edt_end_time)
    EditText edtEndTime;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    /**
     * Shown by the adapter when the list has no items; its inquiry button is hidden while a date
     * filter is set.
     */
    private View emptyView;
    private Button btnInquiry;
    /**
     * Created on first use and reused for both date fields.
     */
    private DialogDatePicker dialogDatePicker;
    private AdvisoryPlatformIndexQuestionAdapter questionAdapter;

    /**
     * 是否存在过滤选项
     *
     * @return bool
     */
    private boolean hasFilterOptions() {
        // True when either date field has text; setData uses it to decide whether the empty view
        // offers to start a new question.
        return !TextUtils.isEmpty(edtBeginTime.getText().toString())
                || !TextUtils.isEmpty(edtEndTime.getText().toString());
    }

    /**
     * 跳转至发起咨询页
     */
    private void jumpToInquiry() {
        // Request code 200 is matched in onActivityResult to reload the list after a question is
        // created.
        startActivityForResult(new Intent(this, InitiateQuestionActivity.class), 200);
    }

    private Calendar parseDate(String dateString) {
        // Turns the field text back into a Calendar for the picker bounds and the initial
        // selection. The pickers write that text with DateUtil.getYMDDate, and it is read back
        // here with DateUtil.parseLong2.
        long time = DateUtil.parseLong2(dateString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的提问");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new AdvisoryPlatformIndexQuestionAdapter(this);
        recyclerView.setAdapter(questionAdapter);
        RecyclerViewVerticalDivider divider = new RecyclerViewVerticalDivider(this);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(divider);
        questionAdapter.setLoadMoreView(new ListLoadMoreView());
        //构造空视图
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_my_question_data, null, false);
        btnInquiry = emptyView.findViewById(R.id.btn_inquiry);
        btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToInquiry();
            }
        });
        questionAdapter.setEmptyView(emptyView);
        // Retry simulates a tap on the query button, so it repeats the same date check and uses
        // the current filter.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnQuery.performClick();
            }
        });
        questionAdapter.setErrorView(errorView);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's is_mine flag chooses which detail page opens.
                ResQuestionListBean.DataBean dataBean = (ResQuestionListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra(QuestionDetailActivity.EXTRA_QUESTION_ID, dataBean.getId());
                intent.putExtra(QuestionDetailActivity.EXTRA_QUESTION_TYPE,
                        dataBean.isIs_mine() ? QuestionDetailActivity.TYPE_QUESTION_MINE : QuestionDetailActivity.TYPE_QUESTION_OTHERS);
                startActivity(intent);
            }
        });
    }

    @Override
    protected QuestionListContract.Presenter createPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Reloads with both dates null, ignoring whatever the date fields hold.
            presenter.query(null, null);
        }
    }

    @OnClick({R.id.btn_query, R.id.iv_back, R.id.edt_begin_time, R.id.edt_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query: {
                String beginTime = edtBeginTime.getText().toString();
                String endTime = edtEndTime.getText().toString();
                // A single filled date is rejected. With both empty the query runs without a
                // filter; with both filled it queries that range.
                if (TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                    showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(beginTime)) {
                    showToast("请选择结束日期");
                } else {
                    presenter.query(beginTime, endTime);
                }
            }
            break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.edt_begin_time: {
                String beginTime = edtBeginTime.getText().toString();
                String endTime = edtEndTime.getText().toString();
                // The begin date can be no later than the chosen end date, or today when no end
                // date is set; no lower bound is passed.
                Calendar maxDate = Calendar.getInstance();
                Calendar selectedDate = Calendar.getInstance();
                if (!TextUtils.isEmpty(beginTime)) {
                    selectedDate = parseDate(beginTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    maxDate = parseDate(endTime);
                }
                if (dialogDatePicker == null) {
                    dialogDatePicker = new DialogDatePicker();
                }
                dialogDatePicker.show(this, rootView, null, maxDate, selectedDate, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        edtBeginTime.setText(DateUtil.getYMDDate(date.getTime()));
                    }
                });
            }
            break;
            case R.id.edt_end_time: {
                String beginTime = edtBeginTime.getText().toString();
                String endTime = edtEndTime.getText().toString();
                // The end date ranges from the chosen begin date, if there is one, up to today.
                Calendar today = Calendar.getInstance();
                Calendar selectedDate = Calendar.getInstance();
                if (!TextUtils.isEmpty(endTime)) {
                    selectedDate = parseDate(endTime);
                }

                Calendar minDate = null;
                if (!TextUtils.isEmpty(beginTime)) {
                    minDate = parseDate(beginTime);
                }
                if (dialogDatePicker == null) {
                    dialogDatePicker = new DialogDatePicker();
                }
                dialogDatePicker.show(this, rootView, minDate, today, selectedDate, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        edtEndTime.setText(DateUtil.getYMDDate(date.getTime()));
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void setData(List<ResQuestionListBean.DataBean> list, int pageNumber, int totalPage) {
        // Rechecked on every page so the empty view matches the current filter.
        if (hasFilterOptions()) {
            btnInquiry.setVisibility(View.GONE);
        } else {
            btnInquiry.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the data and scrolls to the top; later pages are appended. The load-more
        // listener is attached only when there is more than one page.
        if (pageNumber == 1) {
            questionAdapter.replaceData(list);
            if (pageNumber < totalPage) {
                questionAdapter.setOnLoadMoreListener(this, recyclerView);
                questionAdapter.setEnableLoadMore(true);
            }
            if (list.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            questionAdapter.addData(list);
        }

        // For example, page 1 of 3 marks loading complete so the next scroll requests page 2. On
        // page 3 of 3, loadMoreEnd ends paging with pageNumber == 1 as its argument, which is true
        // only when the whole result fit on the first page.
        if (pageNumber < totalPage) {
            questionAdapter.loadMoreComplete();
        } else {
            questionAdapter.loadMoreEnd(pageNumber == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Marks the pending load-more request as failed in the adapter.
        questionAdapter.loadMoreFail();
    }

    @Override
    public void setRefreshFail() {
        // Replaces the list with the error view, whose retry button runs the query again.
        questionAdapter.showErrorView();
    }
}
