/*
 * Backs the prescription-import screen with a presenter that does nothing beyond creating the
 * plain shared MvpModel for the base presenter.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.presenter;

import com.ralnozo.internet_hospital_patient.chronicdisease.contract.PrescriptionImportContract;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

/**
 * 导入处方单界面的Presenter实现类
 *
 */
public class PrescriptionImportPresenter extends BasePresenterImpl<PrescriptionImportContract.View, IRepoModel> implements PrescriptionImportContract.Presenter {
	@Override
	protected IRepoModel createModel() {
		return new MvpModel();
	}
}
