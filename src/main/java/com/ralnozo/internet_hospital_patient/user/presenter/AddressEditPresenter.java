/*
 * Presenter for creating, editing and deleting an address. save posts the form either as an update
 * or as a new address. loadAddressDetailById fetches one address and remembers its id, and
 * deleteAddress removes the address with that remembered id. Because that id is shared state,
 * deleteAddress relies on loadAddressDetailById having run first, otherwise it sends 0. Each
 * request shows a loading dialog, runs on the io scheduler, returns on the main thread and hides
 * the dialog on both success and failure.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import android.app.Activity;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.user.contract.AddressEditContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressEditPresenter extends BasePresenterImpl<AddressEditContract.View,IRepoModel> implements AddressEditContract.Presenter {

    /**
     * Id of the last loaded address. It stays 0 until loadAddressDetailById runs, and save does
     * not change it.
     */
    private int addressId = 0;
    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }


    @Override
    public void save(ReqUpdateAddressInfoBean reqUpdateAddressInfoBean,int addressId) {
        getView().showLoadingTextDialog(R.string.text_loading,15000000);
        Observable<BaseApiEntity<ResAddressListBean.DataBean>> subscribeObservable;
        // A positive id updates that address; 0 or a negative id creates a new one. For example, 7
        // leads to updateAddressInfo(7, bean) and 0 to addAddress(bean). Both calls return the
        // same response type, so one subscriber serves either path.
        if (addressId>0){
            subscribeObservable = model.getUserService().updateAddressInfo(addressId,reqUpdateAddressInfoBean);
        }else {
            subscribeObservable = model.getUserService().addAddress(reqUpdateAddressInfoBean);
        }
        addDisposable(subscribeObservable

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity<ResAddressListBean.DataBean>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity<ResAddressListBean.DataBean> data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Passes the address object from the response body to the view.
                        getView().onSaveSucceed(data.getData());
                    }
                }));
    }

    @Override
    public void loadAddressDetailById(int addressId) {
        // The id is stored before the request, so deleteAddress targets this id even if the load
        // then fails.
        this.addressId= addressId;
        getView().showLoadingTextDialog(R.string.text_loading,15000000);
        addDisposable(model.getUserService().getAddressInfo(addressId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResAddressInfoBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResAddressInfoBean data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setData(data.getData());
                    }
                }));
    }

    @Override
    public void deleteAddress() {
                getView().showLoadingTextDialog(R.string.text_loading,15000000);
        // Uses the remembered addressId field, since this method takes no parameter.
        addDisposable(model.getUserService().deleteAddress(addressId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Sets RESULT_OK on the hosting activity and finishes it, so the screen
                        // that opened it receives a success result. The toast is shown after
                        // finish.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        getView().getActivity().finish();
                        getView().showToast("删除成功");
                    }
                }));
    }
}
