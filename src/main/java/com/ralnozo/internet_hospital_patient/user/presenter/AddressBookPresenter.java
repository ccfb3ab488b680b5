/*
 * Presenter for the address list. loadData and refresh both go through subscribeLoadList, which
 * shows a loading dialog, fetches the list on the io scheduler and delivers the result on the main
 * thread. On success the list goes to the view; on failure the dialog is hidden, the server
 * message is shown and the view is marked as failed. Each subscription is registered with
 * addDisposable.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.user.contract.AddressBookContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressBookPresenter extends BasePresenterImpl<AddressBookContract.View, IRepoModel> implements AddressBookContract.Presenter {

    /**
     * Each call starts a new request; an earlier one still in flight is not cancelled here.
     */
    private void subscribeLoadList(){
        getView().showLoadingTextDialog(R.string.text_loading,15000000);
        addDisposable(model.getUserService().getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResAddressListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // After the toast, the view is told the load failed, so it can leave the
                        // loading state.
                        getView().setLoadFail();
                    }

                    @Override
                    protected void onSuccess(ResAddressListBean data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setData(data.getData());
                    }
                }));
    }


    @Override
    protected IRepoModel createModel() {
        // A plain MvpModel is enough because only its user service is used.
        return new MvpModel();
    }

    @Override
    public void loadData(Intent intent) {
        // The base class handles the intent first; then the first load starts.
        super.loadData(intent);
        subscribeLoadList();
    }

    @Override
    public void refresh() {
        subscribeLoadList();
    }
}
