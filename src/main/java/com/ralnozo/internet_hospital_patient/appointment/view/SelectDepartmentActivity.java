/*
 * Presents a department picker with a category list and a list of the chosen category's
 * departments. On create it wires both lists to one click handler and asks the presenter to load,
 * with results arriving in setDepartmentList. Picking a category swaps the department list;
 * picking a department opens the doctor list screen for it, and an OK result from that screen
 * closes this picker too.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.SelectDepartmentContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.SelectDepartmentPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.DepartmentCategoryAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.DepartmentNameAdapter;

import java.util.List;

public class SelectDepartmentActivity extends MVPActivityImpl<SelectDepartmentContract.Presenter> implements SelectDepartmentContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_department_category)
    RecyclerView rvDepartmentCategory;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    /**
     * Both adapters report clicks to this activity's onItemClick, which tells them apart by
     * reference.
     */
    private DepartmentCategoryAdapter secondaryCategoryAdapter;
    private DepartmentNameAdapter secondaryNameAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected SelectDepartmentContract.Presenter createPresenter() {
        return new SelectDepartmentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择科室");
        rvDepartment.setLayoutManager(new LinearLayoutManager(this));
        rvDepartment.setHasFixedSize(true);
        rvDepartmentCategory.setLayoutManager(new LinearLayoutManager(this));
        rvDepartmentCategory.setHasFixedSize(true);
        secondaryCategoryAdapter = new DepartmentCategoryAdapter();
        secondaryCategoryAdapter.setOnItemClickListener(this);

        secondaryNameAdapter = new DepartmentNameAdapter();
        secondaryNameAdapter.setOnItemClickListener(this);

        rvDepartment.setAdapter(secondaryNameAdapter);
        rvDepartmentCategory.setAdapter(secondaryCategoryAdapter);

        // Runs after both adapters are attached, so data delivered to setDepartmentList has lists
        // to fill.
        presenter.checkLoadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this picker as well, whatever the request code.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are compared by identity because the activity is the click listener for both.
        if (adapter == secondaryCategoryAdapter) {
            secondaryCategoryAdapter.setSelectedItemIndex(position);
            // Choosing a category replaces the department list with its children and clears the
            // department highlight with -1.
            secondaryNameAdapter.replaceData(secondaryCategoryAdapter.getData().get(position).getChildren());
            secondaryNameAdapter.setSelectedItemIndex(-1);
        } else if (adapter == secondaryNameAdapter) {
            secondaryNameAdapter.setSelectedItemIndex(position);
            // The category index is committed through setReallyItemIndex when a department is
            // actually chosen, not while categories are only browsed.
            secondaryCategoryAdapter.setReallyItemIndex(secondaryCategoryAdapter.getSelectedItemIndex());
            ResDepartmentListBean.DataBean.ChildrenBean childrenBean = secondaryNameAdapter.getData().get(position);
            String departmentName = childrenBean.getName();
            int departmentId = childrenBean.getId();
            Intent intent = new Intent(SelectDepartmentActivity.this, ScheduleDoctorListActivity.class);
            // Id 0 marks the entry added in setDepartmentList, so the next screen is titled with a
            // fixed label instead of that entry's own name; the id is passed unchanged either way.
            intent.putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_NAME, departmentId == 0 ? "全部科室" : departmentName);
            intent.putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_ID, departmentId);
            // onActivityResult checks only the result code, so the value 200 is not matched
            // anywhere shown.
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void setDepartmentList(List<ResDepartmentListBean.DataBean> result) {
        // The first category is highlighted before the department list is filled.
        secondaryCategoryAdapter.replaceData(result);
        secondaryCategoryAdapter.setSelectedItemIndex(0);

        // On an empty result the category list empties while the department list keeps whatever it
        // held.
        if (result.size() > 0) {
            ResDepartmentListBean.DataBean dataBean = result.get(0);
            // When the first category has this exact name, a child with id 0 is inserted at the
            // front of that category's children list on each call, and onItemClick treats id 0 as
            // the catch-all.
            if (dataBean.getName().equals("全部科室")) {
                ResDepartmentListBean.DataBean.ChildrenBean childrenBean = new ResDepartmentListBean.DataBean.ChildrenBean();
                childrenBean.setName("全部");
                childrenBean.setId(0);
                dataBean.getChildren().add(0, childrenBean);
            }
            secondaryNameAdapter.replaceData(result.get(0).getChildren());
        }
    }
}
