/*
 * Hosts the consultation-platform home: a pull-to-refresh question list with a header that shows
 * the price and starts a new question. initData asks the presenter to load, and the presenter
 * replies through setData, setPrice, setLoadMoreFail and setRefreshFail. The header view built in
 * initView must exist before setPrice runs. Returning from the new-question screen with RESULT_OK,
 * pulling down and tapping retry all call the presenter's refresh. The class also carries helpers
 * that read or change window and status-bar flags.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.adapter.AdvisoryPlatformIndexQuestionAdapter;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryPlatformIndexContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.AdvisoryPlatformIndexPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.ralnozo.internet_hospital_patient.common.util.StatusbarColorUtils;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.evnonor.framework.util.StatusBarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AdvisoryPlatformIndexActivity
        extends MVPActivityImpl<AdvisoryPlatformIndexContract.Presenter>
        implements AdvisoryPlatformIndexContract.View,
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request code for the new-question screen. onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private static final int KEY_PLATFORM_CODE = 200;
    private AdvisoryPlatformIndexQuestionAdapter questionAdapter;
    /**
     * Kept so setPrice can reach the price text after the header has been handed to the adapter.
     */
    private View headerView;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_36D19E);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advisory_platform_index;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("咨询平台");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new AdvisoryPlatformIndexQuestionAdapter(this);
        questionAdapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(questionAdapter);

        // Inflated without a parent and set as the adapter header, so it scrolls with the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_advisory_index_header, null, false);
        headerView.findViewById(R.id.rl_inquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvisoryPlatformIndexActivity.this.getActivity(), InitiateQuestionActivity.class);
                startActivityForResult(intent, KEY_PLATFORM_CODE);
            }
        });
        questionAdapter.setHeaderView(headerView);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResQuestionListBean.DataBean item = (ResQuestionListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(AdvisoryPlatformIndexActivity.this.getActivity(), QuestionDetailActivity.class);
                intent.putExtra("extra_question_id", item.getId());
                // Question type passed on: 1 for the user's own question, 2 for anyone else's.
                intent.putExtra("extra_question_type", item.isIs_mine() ? 1 : 2);
                startActivity(intent);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));

        // Retry calls refresh directly rather than through onRefresh; both reach the same
        // presenter call.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        questionAdapter.setErrorView(errorView);
        recyclerView.addItemDecoration(divider);
        // Pull-down is wired last, after the adapter, header and error view are in place.
        refreshLayout.setOnRefreshListener(this);
    }

    private int getImmersiveStatusBarPlaceholderColor() {
        return 0;
    }

    protected int getWindowInsetsViewId() {
        return 0;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Initial load; later reloads go through refresh.
        presenter.initData();
    }

    @Override
    protected AdvisoryPlatformIndexContract.Presenter createPresenter() {
        return new AdvisoryPlatformIndexPresenter();
    }

    @RequiresApi(20)
    private void compatFixSystemWindows() {
        final View targetViewId = findViewById(getWindowInsetsViewId());
        if (targetViewId != null) {
            targetViewId.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultWindowInsets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
                    targetViewId.onApplyWindowInsets(defaultWindowInsets);
                    return defaultWindowInsets;
                }
            });
        }
    }

    /**
     * On API 19 and above, sets fitsSystemWindows on the first child of the content frame, which
     * is the root of the activity's inflated layout. It does nothing if the frame has no child
     * yet.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup decorGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            if (decorGroup.getChildCount() > 0) {
                ViewGroup rootView = (ViewGroup) decorGroup.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(fitSystemWindows);
                }
            }
        }
    }

    private static void setStatusBarFontForMeizu(Activity activity, boolean darkmode) {
        StatusbarColorUtils.setMeiZuStatusBarColor(activity,darkmode);
    }

    private static boolean setStatusBarFontForMiui(Window window, boolean darkmode) {
        if (window == null) {
            return false;
        }
        // Looks up the flag and the window's setExtraFlags method by reflection. A missing class,
        // field or method lands in the catch and yields false.
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParamsCls);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: passing the flag as the value sets it, and passing
            // 0 clears it.
            if (darkmode) {
                method.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                method.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private static boolean setStatusBarModeFor6_0(Window window, boolean isDarkmode) {
        if (window == null) {
            return false;
        }
        boolean success = false;
        try {
            View decorView = window.getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // Sets or clears a single bit in the decor view's current flags, leaving all other
            // bits as they were.
            int finalUiOptions = isDarkmode ? uiOptions | 0x00002000 : uiOptions & (~0x00002000);// 需要修改的状态栏的位置
            decorView.setSystemUiVisibility(finalUiOptions);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold, so a cancelled new-question screen leaves the list unchanged.
        if (requestCode == KEY_PLATFORM_CODE && resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }
    }

    /**
     * A toolbar tap scrolls the list back to the top, and the back icon defers to onBackPressed.
     */
    @OnClick({R.id.iv_back, R.id.tv_my_questions, R.id.toolBar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_questions:
                startToActivity(new Intent(this, QuestionListActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.toolBar:
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void setData(List<ResQuestionListBean.DataBean> data, int current_page, int page_count) {
        // Unlike the order list, the refresh animation is finished for every page, not only page
        // 1.
        refreshLayout.finishRefresh();
        if (current_page == 1) {
            questionAdapter.replaceData(data);
            if (current_page < page_count) {
                // Load-more is attached only when page 1 shows that more pages exist.
                questionAdapter.setOnLoadMoreListener(this, recyclerView);
                questionAdapter.setEnableLoadMore(true);
            }
            if (data.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            questionAdapter.addData(data);
        }
        if (current_page < page_count) {
            questionAdapter.loadMoreComplete();
        } else {
            // As in the order list, the end footer is hidden when page 1 is also the last page,
            // and shown when a later page is the last.
            questionAdapter.loadMoreEnd(current_page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        questionAdapter.loadMoreFail();
    }

    /**
     * The price is shown as received after the yen sign. It relies on headerView from initView, so
     * it must not run before initView.
     */
    @Override
    public void setPrice(String price) {
        ((TextView) headerView.findViewById(R.id.tv_price)).setText("¥"+price);
    }

    @Override
    public void setRefreshFail() {
        refreshLayout.finishRefresh();
        // Only a failed refresh shows the error view; load-more failures go through
        // setLoadMoreFail and keep the rows.
        questionAdapter.showErrorView();
    }
}
