/*
 * Loads and filters the paged doctor list on the chronic-disease index screen. Each refresh and
 * load-more action goes through getDoctorList, which stores the department, keyword, province,
 * city and hospital it is given. Later refreshes and load-more calls therefore reuse the latest
 * filters. Refreshes always request page 1 and cancel the previous request, while load-more asks
 * for the page after the last one that succeeded. Results, or refresh and load-more failure
 * signals, go back to the view.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.presenter;

import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicIndexContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.model.ChronicIndexModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 慢病经理首页界面的Presenter实现类
 */
public class ChronicIndexPresenter extends BasePresenterImpl<ChronicIndexContract.View, ChronicIndexContract.Model> implements ChronicIndexContract.Presenter {

	@Override
	protected ChronicIndexContract.Model createModel() {
		return new ChronicIndexModel();
	}

	/* ************************************************************
	 *  医生列表功能以及相关筛选功能各项配置
	 * ************************************************************/

	/** 当前医生列表的请求页数 */
	private int doctorListCurrentPage;
	/** 当前医生列表的科室id */
	private Integer doctorListCurrentDepartmentId = null;
	/** 当前医生列表的搜索关键字 */
	private String doctorListKeyword;
	/**
	 * Province, city and hospital filters hold the values last passed to getDoctorList; the
	 * hospital can also be cleared by resetHospitalFilter.
	 */
	private String provinceName;
	private String cityName;
	private String hospitalName;
	/** 当前医生列表的请求，用于刷新时取消已有请求 */
	private DisposableObserver currentSubscription;

	@Override
	public void doctorListLoadMore() {
		// Reuses every stored filter. The page advances only from the last successful page: after
		// page 2 succeeds this asks for 3, and if that fails the next call asks for 3 again.
		getDoctorList(doctorListCurrentPage + 1, doctorListCurrentDepartmentId, doctorListKeyword, provinceName, cityName,hospitalName);
	}

	@Override
	public void doctorListRefreshByKeyword(String keyword) {
		getDoctorList(1, doctorListCurrentDepartmentId, keyword, provinceName, cityName,hospitalName);
	}

	@Override
	public void doctorListRefreshByArea(String province, String city, String keyword) {
		// Replaces the province, city and keyword while keeping the stored department and
		// hospital.
		getDoctorList(1, doctorListCurrentDepartmentId, keyword, province, city,hospitalName);
	}

	@Override
	public void resetHospitalFilter() {
		// Only clears the stored value and makes no request. The next refresh or load-more then
		// sends no hospital filter.
		hospitalName = null;
	}

	@Override
	public void doctorListRefreshByHospital(String hospital, String keyword) {
		getDoctorList(1, doctorListCurrentDepartmentId, keyword, provinceName, cityName, hospital);
	}
	@Override
	public void doctorListRefreshByDepartment(Integer departmentId, String keyword) {
		// A department id of 0 becomes null, which drops the department filter: 0 gives null, 5
		// stays 5, and null stays null. The mapped value is the one that gets stored.
		getDoctorList(1, departmentId != null && departmentId == 0 ? null : departmentId, keyword, provinceName, cityName,hospitalName);
	}

	@Override
	public void doctorListRefreshCurrent() {
		getDoctorList(1, doctorListCurrentDepartmentId, doctorListKeyword, provinceName, cityName,hospitalName);
	}

	/**
	 * 获取对应条件的医生列表并在界面显示
	 *
	 * @param page          请求的页数
	 * @param departmentId  科室id
	 * @param keyword       筛选关键字
	 * @param province		省
	 * @param city			城市
	 */
	private void getDoctorList(final int page, Integer departmentId, String keyword, String province, String city,String hospitalName) {
		// Only a first-page request shows the loading dialog and cancels the request last kept in
		// currentSubscription if it is still running. This stops an older result from overwriting
		// a newer refresh.
		if (page == 1) {
			getView().showLoadingTextDialog(R.string.text_loading,15000000L);
			if (currentSubscription != null && !currentSubscription.isDisposed())
				currentSubscription.dispose();
		}
		// Filters are saved before the request, even if it later fails. They are stored as given,
		// including the nationwide city and all-hospitals choices, which are turned into null only
		// for the request itself.
		doctorListCurrentDepartmentId = departmentId;
		doctorListKeyword = keyword;
		provinceName = province;
		cityName = city;
		this.hospitalName = hospitalName;
		// An empty keyword, the nationwide city choice and the all-hospitals choice are sent as
		// null, so none of them filters the list.
		currentSubscription = model.getConsultService().getDoctorList(1,
				TextUtils.isEmpty(keyword) ? null : keyword,  departmentId, province, "全国".equals(city) ? null : city, "全部医院".equals(hospitalName)?null:hospitalName, page, 10)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new HttpSubscriber<ResDoctorListBean>() {
					@Override
					protected void onFailure(int code, String message) {
						getView().hideLoadingTextDialog();
						getView().showToast(message);
						// The page decides which failure signal the view gets: above 1 it is a
						// load-more failure, otherwise a refresh failure.
						if (page > 1) {
							getView().setDoctorListLoadMoreFail();
						} else {
							getView().setDoctorListRefreshFail();
						}
					}

					@Override
					protected void onSuccess(ResDoctorListBean bean, int code, String message) {
						// The page counter moves only on success, and the view receives the
						// server's total page count so it can tell whether more pages exist.
						doctorListCurrentPage = page;
						getView().hideLoadingTextDialog();
						getView().setDoctorList((List<ResDoctorListBean.DataBean>) bean.getData(), doctorListCurrentPage, bean.getPagination().getTotal_page());
					}
				});
		// Registered with the presenter's disposables and also kept in currentSubscription so
		// a new first-page request can cancel it.
		addDisposable(currentSubscription);
	}
}
