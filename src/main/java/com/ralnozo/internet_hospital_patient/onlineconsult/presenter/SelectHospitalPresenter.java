/*
 * Searches hospitals by a keyword through SelectHospitalModel and hands the results to the view.
 * The request runs on the IO scheduler and its callbacks run on the Android main thread. A failure
 * only shows the error message as a toast and leaves the view's list as it was.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.SelectHospitalContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.SelectHospitalModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * IMPL
 * <p>
 * 搜索医院
 * </p>
 */
public class SelectHospitalPresenter extends
        BasePresenterImpl<SelectHospitalContract.View, SelectHospitalContract.Model> implements SelectHospitalContract.Presenter {

    @Override
    protected SelectHospitalContract.Model createModel() {
        return new SelectHospitalModel();
    }

    /**
     * 获取搜索医院列表
     */
    @Override
    public void getSelectHospital(String keyworld) {
        // The keyword goes to the model unchanged; no trimming or empty check happens here.
        addDisposable(model.getSelectHospital(keyworld)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResSelectHospitalBean>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResSelectHospitalBean selectHospitalBeanList, int code, String msg) {
                        // A null response or a null data list gives the view an empty list
                        // instead, so on success the view always receives a list and old results
                        // get replaced.
                        if (selectHospitalBeanList != null && selectHospitalBeanList.getData() != null) {
                            getView().showSelectHospital((List) selectHospitalBeanList.getData());
                        }
                        else {
                            getView().showSelectHospital(new ArrayList<>());
                        }
                    }
                }));
    }
}
