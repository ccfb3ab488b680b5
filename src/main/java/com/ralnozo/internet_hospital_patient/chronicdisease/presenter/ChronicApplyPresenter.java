/*
 * Backs the chronic-disease application screen with a presenter whose only code creates the plain
 * shared MvpModel for the base presenter.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.presenter;

import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyContract;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

/**
 * 慢病申请界面的Presenter实现类
 *
 */
public class ChronicApplyPresenter extends BasePresenterImpl<ChronicApplyContract.View, IRepoModel> implements ChronicApplyContract.Presenter {
	
	@Override
	protected IRepoModel createModel() {
		return new MvpModel();
	}
}
