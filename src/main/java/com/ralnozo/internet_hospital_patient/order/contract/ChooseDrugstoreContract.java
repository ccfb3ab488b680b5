/*
 * Defines the view, presenter and model roles for choosing a drugstore. The presenter asks the
 * model for drugstores one page at a time, filtered by code, status and province, and hands each
 * page to the view with its page number and total page count. It also loads city lists, re-buys an
 * existing prescription and generates purchase orders. The view gets callbacks for refresh done,
 * load-more failure and a price-change dialog.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqBuyRetry;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionOrders;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResGenPrescriptionOrder;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseDrugstoreContract {
    interface View extends IBaseView {
        /**
         * pageNum and totalPage are passed with each page so the view can tell whether further
         * pages remain.
         */
        void setData(List<ResDrugstoreBean.DataBean> dataBeanList, int pageNum, int totalPage);

        void displayCityList(List<ResCityListBean.DataBean> dataBeanList);

        void setRefreshDone();

        void setLoadMoreFail();

        void showPriceChangeDialog();
    }

    interface Presenter extends IBasePresenter {

        /**
         * refresh and loadMore take the same filters; they differ in how the view is told about
         * the result.
         */
        void refresh(String code, String status, String province, int pageNum);

        void loadMore(String code, String status, String province, int pageNum);

        /**
         * The checkPrice flag is passed through so the presenter can decide whether to check the
         * price first, which is where showPriceChangeDialog on the view comes in.
         */
        void reBuyPrescription(int prescriptionId, int purchaseStatus, int addressId, int orderId,
                               boolean checkPrice);

        /**
         * The id is passed to the model as the parent id, so each call fetches the cities under
         * one parent.
         */
        void httpGetCityList(int cityId);

        void httpGeneratePurchasePrescriptionOrders(ReqPrescriptionOrders request, boolean isStock, boolean isCheckPrice);
    }

    interface Model extends IBaseModel {
        /**
         * The model takes a page size as well, which the presenter supplies, since the presenter
         * methods pass only the page number.
         */
        Observable<ResDrugstoreBean> getDrugstore(String code, String status, String province,
                                                  int pageNum, int pageSize);

        Observable<ResReBuyBean> reBuyPrescription(int prescriptionId, ReqBuyRetry request);

        Observable<ResCityListBean> getCityList(int parentId);

        Observable<ResGenPrescriptionOrder> generatePurchasePrescriptionOrders(ReqPrescriptionOrders request);

    }
}
