/*
 * Loads one pharmacist's detail record for the view and lets the patient follow or unfollow that
 * pharmacist. getDoctorDetailById fetches the record and caches it in doctorDetail. concern reads
 * that cache to choose between the follow and unfollow requests. A successful reply flips the
 * cached flag, so the next call sends the opposite request. Both requests run on the io scheduler,
 * deliver results on the main thread, and are registered through addDisposable.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistDetailContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorDetailContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.DoctorDetailModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PharmacistDetailPresenter extends BasePresenterImpl<PharmacistDetailContract.View,
        DoctorDetailContract.Model> implements PharmacistDetailContract.Presenter {

    /**
     * Last record returned by getDoctorDetailById. It is null before the first load finishes or
     * when a reply carried no data, and while it is null concern does nothing.
     */
    ResDoctorDetailBean.DataBean doctorDetail;

    @Override
    protected DoctorDetailContract.Model createModel() {
        return new DoctorDetailModel();
    }


    @Override
    public void concern() {
        if (doctorDetail != null) {
            // Asks for the opposite of the cached flag: when is_focus is true, isFocus is false
            // and the unfollow endpoint is called.
            subscribeUpdateFocusStatus(doctorDetail.getId(), !doctorDetail.isIs_focus());
        }
    }

    /**
     * isFocus is the wanted new state. It picks both which model request is sent and which result
     * callback the view receives.
     */
    private void subscribeUpdateFocusStatus(int doctorId, final boolean isFocus) {
        getView().showLoadingTextDialog(R.string.text_submitting, 15000000L);
        final Observable<ResConcernDoctorBean> observable;
        if (isFocus) {
            observable = model.concernDoctor(doctorId);
        } else {
            observable = model.cancelConcernDoctor(doctorId);
        }
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConcernDoctorBean>() {
                    @Override
                    protected void onFailure(int resultCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResConcernDoctorBean resConcernDoctorBean, int resultCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // A success reply whose data is null is handled like a failure: the cached
                        // flag stays as it was and the server message is shown.
                        if (resConcernDoctorBean.getData() != null) {
                            // Checked again because a later detail load may have set doctorDetail
                            // to null while this request was in flight.
                            if (doctorDetail != null) doctorDetail.setIs_focus(isFocus);
                            if (isFocus) {
                                getView().showConcernResult();
                            } else {
                                getView().showCancelConcernResult();
                            }
                        } else {
                            getView().showToast(msg);
                        }
                    }
                }));
    }

    @Override
    public void getDoctorDetailById(int doctorId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getDoctorDetail(doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDoctorDetailBean>() {
                    @Override
                    protected void onFailure(int resultCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResDoctorDetailBean resDoctorDetailBean, int resultCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Assigned even when getData returns null, which clears the cache and
                        // makes concern a no-op until a later load returns data.
                        doctorDetail = resDoctorDetailBean.getData();
                        if (doctorDetail != null) {
                            getView().setDoctorDetail(doctorDetail);
                        }
                    }
                }));
    }
}
