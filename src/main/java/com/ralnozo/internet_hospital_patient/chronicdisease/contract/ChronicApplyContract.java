/*
 * Declares the MVP pair for the chronic-disease application screen. The view switches between
 * three sub-screens, and the presenter adds no methods of its own.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

/**
 * 慢病申请界面的MVP契约类
 *
 */
public interface ChronicApplyContract {
	
	interface View extends IBaseView{
		/** 切换为基本信息填写界面 */
		void showBasicInfoFragment();

		/** 切换为导入处方单界面 */
		void showImportPrescriptionFragment();

		/** 切换为本地上传界面 */
		void showLocalUploadFragment();
	}
	
	interface Presenter extends IBasePresenter{
	}
}
