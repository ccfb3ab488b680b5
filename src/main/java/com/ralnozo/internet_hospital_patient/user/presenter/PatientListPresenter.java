/*
 * Fetches the user's whole patient list in one unpaged request each time refresh is called and
 * gives it to the view. The loading dialog is shown on every refresh and hidden on either outcome.
 * A failure shows the server message and then marks the load as failed.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.user.contract.PatientListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PatientListPresenter extends BasePresenterImpl<PatientListContract.View, IRepoModel> implements PatientListContract.Presenter {

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void refresh() {
        subscribeLoadList();
    }

    /**
     * Called only from refresh. Every call starts a new request and shows the dialog again, and no
     * page state is kept between calls.
     */
    private void subscribeLoadList() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getUserService().getPatientList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPatientListBean>() {
                    @Override
                    protected void onSuccess(ResPatientListBean resPatientListBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setData(resPatientListBean.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Runs after the dialog is hidden and the toast shown, so the view has
                        // left the loading state before it is marked failed.
                        getView().setLoadFail();
                    }
                }));
    }
}
