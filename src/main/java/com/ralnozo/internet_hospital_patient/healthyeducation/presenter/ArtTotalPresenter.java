/*
 * Runs the all-type search: the model's observable is subscribed on an io thread, observed on the
 * main thread and registered with the base presenter. Either outcome first hides the loading
 * dialog. Success passes the response's data to the view, while failure shows the error message as
 * a toast and ends the refresh.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.presenter;

import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchTotalResultBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtTotalContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.model.ArtTotalModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArtTotalPresenter extends BasePresenterImpl<ArtTotalContract.View, ArtTotalContract.Model> implements ArtTotalContract.Presenter {
    @Override
    protected ArtTotalContract.Model createModel() {
        return new ArtTotalModel();
    }

    /**
     * No query state is kept, so each call stands alone and there is no next-page request.
     */
    @Override
    public void searchTotal(String searchKeyword, boolean hotOnly) {
        addDisposable(model.searchAll(searchKeyword, hotOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResSearchTotalResultBean>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // Hidden first so the loading dialog does not stay on screen under the
                        // error toast.
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                        getView().stopRefresh();
                    }

                    @Override
                    protected void onSuccess(ResSearchTotalResultBean resBody, int errorCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().setData(resBody.getData());
                    }
                }));
    }
}
