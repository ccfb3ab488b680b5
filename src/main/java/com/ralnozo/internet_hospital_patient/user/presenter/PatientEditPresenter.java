/*
 * Loads, saves and deletes one patient record for the edit screen. loadPatientDetailById fetches
 * the record and remembers its id, and deletePatient later deletes by that remembered id. save
 * chooses between update and add from the id it is given rather than the stored one. Each request
 * shows the loading dialog, hides it on either outcome and shows the server message as a toast on
 * failure.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import android.app.Activity;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdatePatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.user.contract.PatientEditContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PatientEditPresenter extends BasePresenterImpl<PatientEditContract.View, IRepoModel> implements PatientEditContract.Presenter {

    /**
     * Id of the last record requested through loadPatientDetailById. It is 0 until that runs, and
     * deletePatient sends whatever value it holds.
     */
    private int patientId = 0;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadPatientDetailById(int id) {
        // Stored before the request is made, so it is kept even if the load then fails.
        patientId = id;
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getUserService().getPatientInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPatientInfoBean>() {
                    @Override
                    protected void onSuccess(ResPatientInfoBean patientInfoBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The response's data object goes to the view as is, with no null check
                        // here.
                        getView().setData(patientInfoBean.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }

    @Override
    public void deletePatient() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getUserService().deletePatient(patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onSuccess(BaseApiEntity resBaseBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The caller receives RESULT_OK and the screen is finished; the toast call
                        // comes after finish.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        getView().getActivity().finish();
                        getView().showToast("删除成功");
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }

    @Override
    public void save(ReqUpdatePatientInfoBean bean, int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        Observable<BaseApiEntity<ResPatientListBean.DataBean>> observable;
        // A positive id updates that record, and 0 or a negative id adds a new one. Example: id 12
        // sends updatePatientInfo(12, bean), while id 0 sends addPatient(bean). Both return the
        // same response type, so one subscriber serves either case.
        if (id > 0) {
            observable = model.getUserService().updatePatientInfo(id, bean);
        } else {
            observable = model.getUserService().addPatient(bean);
        }
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity<ResPatientListBean.DataBean>>() {
                    @Override
                    protected void onSuccess(BaseApiEntity<ResPatientListBean.DataBean> resBaseBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Passes the patient data returned by the server to the view, whether the
                        // record was updated or newly added.
                        getView().onSaveSucceed(resBaseBean.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }
}
