/*
 * Loads the department list once and keeps it in memory. checkLoadData calls the server only while
 * the cached list is empty. After a successful, non-empty load, repeated calls reuse the list
 * without a request; a failed or empty load lets the next call try again.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.SelectDepartmentContract;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentPresenter extends BasePresenterImpl<SelectDepartmentContract.View, IRepoModel>
        implements SelectDepartmentContract.Presenter {

    /**
     * Cached departments; the view is handed this same list instance, not a copy.
     */
    List<ResDepartmentListBean.DataBean> departmentList = new ArrayList<>();

    private void subscribeLoadData() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getDepartmentList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResDepartmentListBean>(){
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast(message);
            }

            @Override
            protected void onSuccess(ResDepartmentListBean bean, int code, String message) {
                getView().hideLoadingTextDialog();
                // Clearing first makes a reload replace the cache instead of appending duplicates.
                departmentList.clear();
                departmentList.addAll(bean.getData());
                getView().setDepartmentList(departmentList);
            }
        }));
    }

    @Override
    public void checkLoadData() {
        if (departmentList.size() == 0) {
            subscribeLoadData();
        }
    }

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();

    }
}
