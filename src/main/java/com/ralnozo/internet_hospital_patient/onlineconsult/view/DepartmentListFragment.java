/*
 * Shows departments as two linked lists: categories, and the departments of the chosen category. A
 * tapped department is reported through DepartmentSelectCallback. initView asks the presenter to
 * load via checkLoadData, and so does every return to visible, and the presenter hands the list
 * back through setDepartmentList from the View contract. Each adapter keeps a displayed selection
 * and a separately recorded ("really") one. Hiding the fragment restores both adapters when the
 * department list's two indices disagree. Call setSelectedDepartment before the data arrives to
 * preselect a category.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.DepartmentCategoryAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.DepartmentNameAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DepartmentListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.DepartmentListFragmentPresenter;

import java.util.List;

public class DepartmentListFragment extends MVPCompatFragmentImpl<DepartmentListFragmentContract.Presenter> implements DepartmentListFragmentContract.View, BaseQuickAdapter.OnItemClickListener {
    private DepartmentSelectCallback callback;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.rv_department_category)
    RecyclerView rvDepartmentCategory;
    private DepartmentCategoryAdapter secondaryCategoryAdapter;
    private DepartmentNameAdapter secondaryNameAdapter;
    /**
     * Category name to preselect. It is read only in setDepartmentList, so setting it after a list
     * has arrived has no effect until the next load. Null or empty means the first category.
     */
    private String selectedCategoryName = null;

    @Override
    protected DepartmentListFragmentContract.Presenter createPresenter() {
        return new DepartmentListFragmentPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        rvDepartment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDepartment.setHasFixedSize(true);
        rvDepartmentCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDepartmentCategory.setHasFixedSize(true);
        secondaryCategoryAdapter = new DepartmentCategoryAdapter();
        // Both adapters share this fragment as their click listener, and onItemClick tells them
        // apart by adapter identity.
        secondaryCategoryAdapter.setOnItemClickListener(this);
        secondaryNameAdapter = new DepartmentNameAdapter();
        secondaryNameAdapter.setOnItemClickListener(this);
        rvDepartment.setAdapter(secondaryNameAdapter);
        rvDepartmentCategory.setAdapter(secondaryCategoryAdapter);
        // setDepartmentList fills both adapters, so they must be created and attached before data
        // is requested.
        presenter.checkLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_list;
    }

    @Override
    public void onDetach() {
        // Cleared so a detached host is no longer notified; onItemClick checks for null before
        // calling it.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.checkLoadData();
        } else {
            // A mismatch between the department list's recorded and displayed index makes both
            // lists restore their selection while the fragment is hidden. One example is the -1
            // left by a category tap.
            if (secondaryNameAdapter.getReallySelectedIndex() != secondaryNameAdapter.getSelectedItemIndex()) {
                secondaryCategoryAdapter.restoreSelectedIndex();
                secondaryNameAdapter.restoreSelectedIndex();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == secondaryCategoryAdapter) {
            secondaryCategoryAdapter.setSelectedItemIndex(position);
            // Swaps in the tapped category's children and clears the department highlight with -1,
            // so nothing is reported until a department itself is tapped.
            secondaryNameAdapter.replaceData(secondaryCategoryAdapter.getData().get(position).getChildren());
            secondaryNameAdapter.setSelectedItemIndex(-1);
        } else if (adapter == secondaryNameAdapter) {
            secondaryNameAdapter.setSelectedItemIndex(position);
            // Records which category was on display when the department was picked.
            secondaryCategoryAdapter.setReallyItemIndex(secondaryCategoryAdapter.getSelectedItemIndex());
            if (callback != null) {
                // The department list holds ChildrenBean items, hence the cast.
                callback.onDepartmentSelect((ResDepartmentListBean.DataBean.ChildrenBean) secondaryNameAdapter.getData().get(position));
            }
        }
    }

    public void setCallback(DepartmentSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setDepartmentList(List<ResDepartmentListBean.DataBean> data) {
        // Each new list starts with both recorded selections at the first entry.
        secondaryCategoryAdapter.setReallyItemIndex(0);
        secondaryNameAdapter.setReallySelectedIndex(0);
        int index = -1;
        // Looks up the preselected category by exact name. For names [全部科室, 内科, 外科] and a stored
        // 外科, the index is 2. An unmatched, null or empty name ends up as 0.
        if (!TextUtils.isEmpty(selectedCategoryName) && data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(selectedCategoryName)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                index = 0;
            }
        }
        if (index == -1) index = 0;
        secondaryCategoryAdapter.replaceData(data);
        secondaryCategoryAdapter.setSelectedItemIndex(index);
        if (data.size() > 0) {
            //第一个一级菜单若是全部科室
            ResDepartmentListBean.DataBean dataBean = data.get(0);
            // When the first category is 全部科室 (all departments), a synthetic 全部 (all) child with
            // id 0 is inserted at the front of its children. The department list shows it when
            // that category is selected.
            if (dataBean.getName().equals("全部科室")) {
                ResDepartmentListBean.DataBean.ChildrenBean allChild = new ResDepartmentListBean.DataBean.ChildrenBean();
                //手动添加一个“全部”的二级科室
                allChild.setName("全部");
                allChild.setId(0);
                dataBean.getChildren().add(0, allChild);
            }
            // Shows the children of the category chosen above; with an empty list the department
            // list keeps whatever it showed before.
            secondaryNameAdapter.replaceData(data.get(index).getChildren());
        }


    }

    public void setSelectedDepartment(String categoryName) {
        selectedCategoryName = categoryName;
    }

    public interface DepartmentSelectCallback {
        void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean bean);
    }
}
