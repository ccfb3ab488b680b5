/*
 * Shows a paged list of hospitals for a city and province, and reports the tapped one to a host
 * callback. The host supplies the names and the callback through the setters. initData, and every
 * time the fragment is shown again, passes the names to the presenter, which answers through
 * setHospitalList or setLoadMoreFail. The first page is prefixed with an all-hospitals entry of id
 * 0, and the adapter's selection indices are reset to it. Later pages are appended, and scrolling
 * to the end calls onLoadMoreRequested for the next page.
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
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.HospitalListAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.HospitalListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.HospitalListFragmentPresenter;

import java.util.List;

public class HospitalListFragment extends MVPCompatFragmentImpl<HospitalListFragmentContract.Presenter> implements HospitalListFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    private HospitalListAdapter hospitalListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_list;
    }

    @Override
    protected void initView() {
        super.initView();
        rvHospital.setLayoutManager(new LinearLayoutManager(getActivity()));
        hospitalListAdapter = new HospitalListAdapter();
        hospitalListAdapter.setLoadMoreView(new ListLoadMoreView());
        rvHospital.setAdapter(hospitalListAdapter);

        // Tapping a row marks it as both the selected and the real index, then hands that row's
        // bean to the callback if one is attached; on a first page, row 0 is the synthetic entry
        // with id 0.
        hospitalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hospitalListAdapter.setSelectedItemIndex(position);

                // 同时设置真正的索引
                hospitalListAdapter.setReallyItemIndex(position);

                if (callback != null) {
                    callback.onHospitalSelect((ResHospitalListBean.DataBean) adapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);

        presenter.checkLoadData(cityName, provinceName);
    }

    @Override
    protected HospitalListFragmentContract.Presenter createPresenter() {
        return new HospitalListFragmentPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden repeats the load check with the current
        // names, so names changed while it was hidden are picked up.
        if (!hidden) {
            presenter.checkLoadData(cityName, provinceName);
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that taps arriving after detach do not reach a host that is gone.
        callback = null;
        super.onDetach();
    }

    @Override
    public void setHospitalList(List<ResHospitalListBean.DataBean> list, int page, int totalPage) {
        // The synthetic entry is inserted into the list the presenter passed in, so that list
        // itself grows by one. The load-more listener is only registered here, and only when page
        // 1 reports more pages.
        if (page == 1) {
            ResHospitalListBean.DataBean dataBean = new ResHospitalListBean.DataBean();
            dataBean.setId(0);
            dataBean.setName("全部医院");
            list.add(0, dataBean);

            hospitalListAdapter.replaceData(list);

            hospitalListAdapter.setReallyItemIndex(0);
            hospitalListAdapter.setSelectedItemIndex(0);

            if (page < totalPage) {
                hospitalListAdapter.setOnLoadMoreListener(this, rvHospital);
                hospitalListAdapter.setEnableLoadMore(true);
            }

            if (list.size() > 0) {
                rvHospital.scrollToPosition(0);
            }
        } else {
            hospitalListAdapter.addData(list);
        }

        // For page 1 of 3 this calls loadMoreComplete, so the footer waits for the next scroll; on
        // the last page it calls loadMoreEnd, passing true only when there was a single page.
        if (page < totalPage) {
            hospitalListAdapter.loadMoreComplete();
        } else {
            hospitalListAdapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        hospitalListAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCallback(HospitalSelectCallback callback) {
        this.callback = callback;
    }

    private String cityName;
    private String provinceName;

    private HospitalSelectCallback callback;

    public interface HospitalSelectCallback {
        void onHospitalSelect(ResHospitalListBean.DataBean hospital);
    }
}
