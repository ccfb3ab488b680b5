/*
 * Shows a two-column picker: the left list holds provinces, the right list the cities of the
 * selected province. The presenter is asked to load data once the lists are set up and each time
 * the fragment is shown again, and setCityList fills both lists with a nationwide row put in
 * front. Each adapter keeps a shown selection and a separate "really" selected index; a city click
 * commits the province index, and hiding the fragment calls restoreSelectedIndex on both adapters
 * when the city adapter's two indexes differ. A picked city is passed to the CitySelectCallback
 * set by the host.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.CityCategoryAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.CityNameAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.CityListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.CityListFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends MVPCompatFragmentImpl<CityListFragmentContract.Presenter> implements CityListFragmentContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_province)
    RecyclerView rvProvince;

    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    private CityCategoryAdapter categoryAdapter;
    private CityNameAdapter nameAdapter;

    /**
     * Host listener for city picks; cleared in onDetach so the fragment keeps no reference to a
     * host it has left.
     */
    private CitySelectCallback callback;

    @Override
    protected CityListFragmentContract.Presenter createPresenter() {
        return new CityListFragmentPresenter();
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    protected void initView() {
        super.initView();

        rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProvince.setHasFixedSize(true);
        categoryAdapter = new CityCategoryAdapter();
        categoryAdapter.setOnItemClickListener(this);
        rvProvince.setAdapter(categoryAdapter);

        rvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCity.setHasFixedSize(true);
        nameAdapter = new CityNameAdapter();
        nameAdapter.setOnItemClickListener(this);
        rvCity.setAdapter(nameAdapter);
        // Loading is requested only after both adapters exist, since setCityList writes into them.
        presenter.checkLoadData();
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again asks the presenter to check and load the list again.
        if (!hidden) {
            presenter.checkLoadData();
        } else {
            //如果相等,说明选中项没改变,不需要恢复
            if (nameAdapter.getReallySelectedIndex() != nameAdapter.getSelectedItemIndex()) {
                categoryAdapter.restoreSelectedIndex();
                nameAdapter.restoreSelectedIndex();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both lists share this listener, so the adapter reference tells a province click from a
        // city click.
        if (adapter == categoryAdapter) {
            categoryAdapter.setSelectedItemIndex(position);
            // A province click shows that province's cities and clears the city selection with -1,
            // but does not commit the province; only a city click does.
            nameAdapter.replaceData(categoryAdapter.getData().get(position).getChildren());
            nameAdapter.setSelectedItemIndex(-1);
        } else if (adapter == nameAdapter) {
            nameAdapter.setSelectedItemIndex(position);
            // Commits the province currently shown as selected, so getProvinceName follows the
            // province of the picked city.
            categoryAdapter.setReallyItemIndex(categoryAdapter.getSelectedItemIndex());
            // The city is reported only when a host has set a callback.
            if (callback != null)
                callback.onCitySelect(nameAdapter.getData().get(position));
        }
    }

    public void setCallback(CitySelectCallback callback) {
        this.callback = callback;
    }

    /** The province of the chosen city; null for the nationwide row, which has no code. */
    public String getProvinceName() {
        // Reads the committed province index, not the one shown as selected; tapping a province
        // without picking a city leaves this on the earlier province.
        ResCityListBean.DataBean province = categoryAdapter.getData().get(categoryAdapter.getReallyItemIndex());
        return province.getCodeX() == null ? null : province.getName();
    }


    public interface CitySelectCallback {
        void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX city);
    }

    @Override
    public void setCityList(List<ResCityListBean.DataBean> cityList) {
        // Both committed indexes are reset to 0, which is where the nationwide row is inserted
        // below.
        categoryAdapter.setReallyItemIndex(0);
        nameAdapter.setReallySelectedIndex(0);
        // An empty list leaves both adapters as they were and adds no nationwide row.
        if (cityList.size() > 0) {
            ResCityListBean.DataBean nationWideDataBean = new ResCityListBean.DataBean();
            nationWideDataBean.setName("全国");
            nationWideDataBean.setChildren(new ArrayList<>());
            ResCityListBean.DataBean.ChildrenBeanX childrenBeanX = new ResCityListBean.DataBean.ChildrenBeanX();
            childrenBeanX.setName("全国");
            childrenBeanX.setCodeX(null);
            // The nationwide province holds one city, also named nationwide, whose code is set to
            // null.
            nationWideDataBean.getChildren().add(0, childrenBeanX);
            // Inserting at 0 shifts every loaded province down by one, so index 0 is the
            // nationwide row; the list passed in is changed in place.
            cityList.add(0, nationWideDataBean);
            categoryAdapter.replaceData(cityList);
            // Shows the nationwide province as selected and its single city in the right list.
            categoryAdapter.setSelectedItemIndex(0);
            nameAdapter.replaceData(cityList.get(0).getChildren());
        }
    }
}
