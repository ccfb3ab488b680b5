/*
 * Shows a two-column grid of media columns that the launching intent passes in, marks the one
 * whose id matches the incoming column id, and returns the id of the tapped column as the activity
 * result. initView sets up the grid and its adapter, and the tap listener that ends the activity.
 * initData reads the extras and hands the list to setColumnsData, which fills the adapter and so
 * needs initView to have created it first.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.adapter.TotalColumnsAdapter;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.EducationTotalColumnsContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.presenter.EducationTotalColumnsPresenter;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class EducationTotalColumnsActivity extends MVPActivityImpl<EducationTotalColumnsContract.Presenter> implements EducationTotalColumnsContract.View {
    public static final String EXTRA_COLUMN_ID="extra_column_id";
    public static final String RESULT_SELECTED_COLUMN_ID="result_selected_column_id";
    public static final String EXTRA_COLUMN_LIST="extra_column_list";
    @BindView(R.id.rv_columns)
    RecyclerView rvColumns;
    private TotalColumnsAdapter adapter;
    /**
     * Stays 0 when the intent carries no column id, because initData passes the current value as
     * the default.
     */
    private int columnId=0;
    @Override
    protected void initView() {
        super.initView();
        rvColumns.setLayoutManager(new GridLayoutManager(this,2));
        // The span count of 2 matches the GridLayoutManager above, so both must change together.
        rvColumns.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dip2px(this,15),false));
        adapter = new TotalColumnsAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data=new Intent();
                // The cast assumes the adapter holds DataBean items, which setColumnsData
                // guarantees; the caller reads the id under RESULT_SELECTED_COLUMN_ID.
                data.putExtra(RESULT_SELECTED_COLUMN_ID,((ResMediaColumnListBean.DataBean) adapter.getData().get(position)).getId());
                // The result is set before finish so that it reaches the calling activity.
                setResult(RESULT_OK,data);
                finish();
            }
        });
        rvColumns.setAdapter(adapter);
        setToolbarTitle("全部栏目");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        columnId=intent.getIntExtra(EXTRA_COLUMN_ID,columnId);
        // The elements must be Parcelable for the intent to carry them.
        List<ResMediaColumnListBean.DataBean> list=intent.getParcelableArrayListExtra(EXTRA_COLUMN_LIST);
        setColumnsData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.education_activity_total_columns;
    }

    @Override
    protected EducationTotalColumnsContract.Presenter createPresenter() {
        return new EducationTotalColumnsPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back icon is bound to this handler.
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setColumnsData(List<ResMediaColumnListBean.DataBean> list) {
        // Replaces the grid contents, then scans for the first bean whose id equals columnId and
        // selects only that position; with columnId 5 and ids 2, 5, 9, position 1 is selected, and
        // with no match nothing is selected.
        adapter.replaceData(list);
        for(int i=0;i<list.size();i++){
            ResMediaColumnListBean.DataBean bean=list.get(i);
            if(columnId==bean.getId()){
                adapter.setSelectedPosition(i);
                return;
            }
        }
    }
}
