/*
 * Defines the view and presenter pair for the chronic-disease application's basic-info screen. The
 * presenter loads patients for a given page and hands them back to the view together with that
 * page.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

/**
 * 慢病申请基本信息界面的MVP契约类
 *
 */
public interface ChronicApplyBasicInfoContract {
	interface View extends IBaseView{
		/**
		 * 界面绑定基本的患者信息
		 * @param datas        患者基本信息的集合
		 */
		void setBasicData(List<ResPatientListBean.DataBean> datas, int currentPage);
	}
	
	interface Presenter extends IBasePresenter{
		void loadPatientList(int currentPage);
	}
}
