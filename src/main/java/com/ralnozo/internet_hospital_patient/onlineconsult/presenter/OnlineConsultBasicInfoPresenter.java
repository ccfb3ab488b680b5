/*
 * Supports the basic-information step of a consultation request by loading the patient list from
 * the user service and fetching a pre-consultation URL for a chosen patient. Each request method
 * shows the loading dialog, runs its request on an io thread and reports back on the main thread.
 * The dialog is hidden on both success and failure.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.thirtyparty.zhyx.ResGetPreConsultUrlBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultBasicInfoContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OnlineConsultBasicInfoPresenter extends BasePresenterImpl<OnlineConsultBasicInfoContract.View, IRepoModel>
        implements OnlineConsultBasicInfoContract.Presenter {

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadPatientList(final int currentPage) {
        // The request has no page argument, and currentPage is only handed back to the view with
        // the result.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);

        addDisposable(model.getUserService().getPatientList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPatientListBean>() {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPatientListBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setBasicData((List) result.getData(), currentPage);

                    }
                }));
    }

    @Override
    public void getPreConsultUrl(ReqConsultApplyBean backupData, final ResPatientListBean.DataBean currentPatient) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The request is built from the patient's id, the doctor department name, doctor name and
        // flow id in the backup data's local data, plus the backup data's height and weight.
        addDisposable(model.getZHYXService().getPreConsultUrl(currentPatient.getId(), backupData.getLocalData().getDoctorDepartmentName(), backupData.getLocalData().getDoctorName(), backupData.getLocalData().getFlowId(), backupData.getHeight(), backupData.getWeight())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResGetPreConsultUrlBean>() {
                    @Override
                    protected void onSuccess(ResGetPreConsultUrlBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null result, null data and an empty URL are all treated like a failure
                        // and show the same URL error.
                        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())) {
                            getView().openPreConsult(result.getData().getUrl());
                        } else {
                            getView().showGetConsultUrlError();
                        }

                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Unlike the patient-list load, this does not show the server message;
                        // only the URL error is reported.
                        getView().showGetConsultUrlError();
                    }
                })
        );
    }

    /**
     * 尝试将字符串转化为float类型
     *
     * @param floatStr 待解析的字符串
     * @return 解析不成功返回0，否则返回解析获得的浮点值
     */
    private Float tryParseFloat(String floatStr) {
        // Float.parseFloat throws NumberFormatException for text such as "abc" and
        // NullPointerException for null, and both land in the catch, so either gives 0.0f, while
        // "1.75" gives 1.75f.
        try {
            return Float.parseFloat(floatStr);
        } catch (Exception e) {
            return 0.0f;
        }
    }
}
