/*
 * Declares the roles for a paged hospital list filtered by province and city. The presenter starts
 * a load or loads more, and the model fetches one page at a time as an Observable. The view
 * receives each page with the current and maximum page numbers, or a load-more failure.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import android.support.annotation.Nullable;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface HospitalListFragmentContract {

    interface View extends IBaseView {
        void setHospitalList(List<ResHospitalListBean.DataBean> list, int currentPage, int maxPage);

        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        void checkLoadData(String province, String city);

        void loadMore();
    }

    interface Model extends IRepoModel {
        //获取医院列表
        Observable<ResHospitalListBean> getHospitalList(@Nullable String province, @Nullable String city, int pageNum);
    }
}
