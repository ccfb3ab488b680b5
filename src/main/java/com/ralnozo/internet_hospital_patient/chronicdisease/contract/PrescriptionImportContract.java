/*
 * Declares an empty view and presenter pair for the prescription-import screen, with nothing
 * beyond the base interfaces.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

/**
 * 导入处方单界面的MVP契约类
 *
 */
public interface PrescriptionImportContract {
	
	interface View extends IBaseView{
	}
	
	interface Presenter extends IBasePresenter{
	}
}
