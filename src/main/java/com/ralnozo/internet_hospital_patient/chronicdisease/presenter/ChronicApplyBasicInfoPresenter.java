/*
 * Loads the patient list for the basic-info screen through the shared user service. It shows a
 * loading dialog while the request runs, then passes either the list or an error toast to the
 * view.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyBasicInfoContract;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 慢病申请基本信息界面的Presenter实现类
 *
 */
public class ChronicApplyBasicInfoPresenter extends BasePresenterImpl<ChronicApplyBasicInfoContract.View, IRepoModel> implements ChronicApplyBasicInfoContract.Presenter {

	@Override
	protected IRepoModel createModel() {
		return new MvpModel();
	}

	/**
	 * The page number is not sent to the service; it is only echoed back to the view alongside the
	 * fetched list.
	 */
	@Override
	public void loadPatientList(final int currentPage) {
		getView().showLoadingTextDialog(R.string.text_loading,15000000L);
		// The request runs on an IO thread, its callbacks run on the main thread, and it is
		// registered with the presenter's disposables.
		addDisposable(model.getUserService().getPatientList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new HttpSubscriber<ResPatientListBean>() {
					@Override
					protected void onFailure(int code, String message) {
						// The dialog is hidden on both the failure and the success path, so it
						// does not stay up after the request ends.
						getView().hideLoadingTextDialog();
						getView().showToast(message);
					}
					
					@Override
					protected void onSuccess(ResPatientListBean bean, int code, String message) {
						getView().hideLoadingTextDialog();
						getView().setBasicData((List<ResPatientListBean.DataBean>) bean.getData(), currentPage);
					}
				}));
	}
}
