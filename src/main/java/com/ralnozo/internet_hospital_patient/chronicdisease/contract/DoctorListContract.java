/*
 * Declares callbacks that a parent screen implements so that an embedded doctor list can ask it to
 * refresh or to load more doctors.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

public interface DoctorListContract {
	/**
	 * 父界面需要继承并需要公开给医生列表界面调用的方法
	 */
	interface DelegateParentView {
		/**
		 * 委托向父界面请求刷新医生列表
		 * @param departmentId 科室id
		 */
		void delegateDoctorListRefresh(Integer departmentId);
		/**
		 * 委托向父界面请求刷新医生列表
		 */
		void delegateDoctorListRefreshCurrent();
		/**
		 * 委托向父界面请求加载更多医生列项
		 */
		void delegateDoctorListLoadMore();
	}
}
