/*
 * Loads the account's patient list behind a loading dialog and hands it to the view together with
 * the caller's selected id. The presenter never reads that id itself. A failure hides the dialog
 * and shows the server message.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedConsultBasicInfoContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MedConsultBasicInfoPresenter extends BasePresenterImpl<MedConsultBasicInfoContract.View, IRepoModel> implements MedConsultBasicInfoContract.Presenter {
    @Override
    public void loadPatientList(final int selectedPatientId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        addDisposable(model.getUserService().getPatientList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResPatientListBean>() {
                    @Override
                    protected void onFailure(int stateCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPatientListBean basePatientListBean, int stateCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // The data list is passed as returned, without checking for null or empty,
                        // so the view must handle both.
                        getView().setBasicData(basePatientListBean.getData(), selectedPatientId);
                    }
                }));
    }


    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }
}
