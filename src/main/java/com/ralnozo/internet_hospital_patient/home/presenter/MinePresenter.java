/*
 * Backs the profile screen. loadData hands the model's module data to the view at once. refresh
 * fetches user info over the network and passes it on when the response carries data. The loading
 * dialog is hidden on both success and failure, and a failure also shows its message.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.os.Bundle;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.home.contract.MineContract;
import com.ralnozo.internet_hospital_patient.home.model.MineModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends BasePresenterImpl<MineContract.View, MineContract.Model> implements MineContract.Presenter {
    @Override
    protected MineContract.Model createModel() {
        return new MineModel();
    }

    @Override
    public void loadData(Bundle args) {
        super.loadData(args);
        // Module data comes from the model without a request, so the screen has its entries before
        // any refresh completes.
        getView().setModuleData(model.getModuleData());
    }

    @Override
    public void refresh() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getUserService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUserInfoBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMessage);
                    }

                    @Override
                    protected void onSuccess(ResUserInfoBean response, int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        // Null data leaves the user info already on the view in place; no message
                        // is shown.
                        if (response.getData() != null) {
                            getView().setUserInfo(response.getData());
                        }
                    }

                }));
    }
}
