package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

/**
 * 慢病经理首页的MVP契约类
 *
 */
public interface ChronicIndexContract {
	/**
	 * totalPage is compared with currentPage to decide whether another page can still be loaded.
	 */
	interface View extends IBaseView {
		/**
		 * 获取医生的列表并在界面显示
		 * @param datas         医生信息的集合
		 * @param currentPage   当前请求的页数
		 * @param totalPage     总共的页数（判断当前是否到一下的一页的依据）
		 */
		void setDoctorList(List<ResDoctorListBean.DataBean> datas, int currentPage, int totalPage);

		/**
		 * 医生列表下拉刷新失败提示
		 */
		void setDoctorListRefreshFail();

		/**
		 * 医生列表上拉加载失败提示
		 */
		void setDoctorListLoadMoreFail();
	}
	
	/**
	 * Every refresh method restarts at page 1 and keeps the stored filters it is not given. A
	 * department id of 0 clears the department filter. resetHospitalFilter only clears the stored
	 * hospital and does not reload.
	 */
	interface Presenter extends IBasePresenter {

		/**
		 * 医生列表在上拉加载的时候获取数据并在界面显示
		 */
		void doctorListLoadMore();

		/**
		 * 通过地区参数进行医生帅选去刷新医生列表项
		 * @param province  省份
		 * @param city      城市
		 * @param keyword   关键字
		 */
		void doctorListRefreshByArea(String province,String city,String keyword);

		/**
		 * 通过科室参数帅选去刷新医生列表项
		 * @param departmentId  科室ID
		 */
		void doctorListRefreshByDepartment(Integer departmentId,String keyword);

		/**
		 * 重置医院筛选条件
		 */
		void resetHospitalFilter();

		/**
		 * 通过医院参数帅选去刷新医生列表项
		 * @param hospital  医院参数
		 */
		void doctorListRefreshByHospital(String hospital,String keyword);

		/**
		 * 通过关键字参数进行医生帅选去刷新医生列表项
		 * @param keyword 搜索关键字
		 */
		void doctorListRefreshByKeyword(String keyword);

		/**
		 * 刷新医生列表项
		 */
		void doctorListRefreshCurrent();
	}
	
	interface Model extends IRepoModel {

	}
}
