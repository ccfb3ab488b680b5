/*
 * Loads the department list once for a list fragment and keeps it in departmentList, using a plain
 * MvpModel for the consultation-service call. checkLoadData fetches only while the cached list is
 * empty. The request runs on an IO thread, and its result is handled on the main thread, where the
 * loading dialog is hidden on both success and failure.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DepartmentListFragmentContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListFragmentPresenter extends BasePresenterImpl<DepartmentListFragmentContract.View, IRepoModel> implements DepartmentListFragmentContract.Presenter {

    /**
     * Cache shared with the view: setDepartmentList always receives this same instance.
     */
    List<ResDepartmentListBean.DataBean> departmentList = new ArrayList<>();

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    /**
     * 加载科室列表
     */
    private void subscribeLoadData() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getDepartmentList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResDepartmentListBean>() {
            @Override
            protected void onFailure(int errcode, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResDepartmentListBean t, int code, String msg) {
                getView().hideLoadingTextDialog();
                // Clearing first means a second load replaces the departments instead of appending
                // to them.
                departmentList.clear();
                departmentList.addAll(t.getData());
                getView().setDepartmentList(departmentList);
            }
        }));
    }

    @Override
    public void checkLoadData() {
        // An empty response leaves the cache empty, so every later call repeats the request.
        if (departmentList.size() == 0) {
            subscribeLoadData();
        }
    }
}
