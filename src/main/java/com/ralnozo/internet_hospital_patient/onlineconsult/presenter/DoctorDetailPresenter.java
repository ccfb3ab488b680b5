/*
 * Loads one doctor's detail for display and lets the user toggle following that doctor.
 * getDoctorDetailById caches the returned data in resultData, and concern reads the cached follow
 * flag and asks the model to follow or unfollow. The flag flips only after the server returns
 * data. Because of that cache, concern does nothing until a detail load has succeeded.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorDetailContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.DoctorDetailModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoctorDetailPresenter extends BasePresenterImpl<DoctorDetailContract.View, DoctorDetailContract.Model>
        implements DoctorDetailContract.Presenter {

    /**
     * The last detail returned by getDoctorDetailById; concern inverts its follow flag, and it
     * stays null until a load succeeds.
     */
    private ResDoctorDetailBean.DataBean resultData;

    @Override
    protected DoctorDetailContract.Model createModel() {
        return new DoctorDetailModel();
    }

    @Override
    public void getDoctorDetailById(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getDoctorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDoctorDetailBean>() {
                    @Override
                    protected void onSuccess(ResDoctorDetailBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        resultData = result.getData();
                        // A response without data still hides the dialog but sets resultData to
                        // null, so concern does nothing until a later load succeeds.
                        if (resultData != null) {
                            getView().setDoctorDetail(resultData);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // On failure the cached data is left as it was.
                        getView().showToast(msg);
                    }
                })
        );
    }

    @Override
    public void concern() {
        if (resultData != null) {
            // Example: if the cached flag is true, false is passed, which cancels the follow.
            subscribeUpdateFocusStatus(resultData.getId(), !resultData.isIs_focus());

        }
    }

    /**
     * 提交关注／取消关注的修改
     *
     * @param focus true：申请关注；否则取消关注
     */
    private void subscribeUpdateFocusStatus(int doctorId, final boolean focus) {
        getView().showLoadingTextDialog(R.string.text_submitting, 15000000L);
        addDisposable((focus ? model.concernDoctor(doctorId) : model.cancelConcernDoctor(doctorId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConcernDoctorBean>() {
                    @Override
                    protected void onSuccess(ResConcernDoctorBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Success is judged by the presence of data; a response without it shows
                        // only the server message and leaves the cached flag unchanged.
                        if (result.getData() != null) {
                            if (resultData != null) {
                                // Updating the cache makes the next concern call send the opposite
                                // request.
                                resultData.setIs_focus(focus);
                            }
                            if (focus) {
                                getView().showConcernResult();
                            } else {
                                getView().showCancelConcernResult();
                            }
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                })
        );
    }
}
