/*
 * Model for the drugstore selection screen. Each method forwards its arguments to a remote service
 * and returns the resulting Observable unchanged, with no caching or threading of its own.
 * Creating and repurchasing prescription orders go through the consult service. The city list and
 * drugstore pages go through the common service. Callers choose the schedulers and subscribe.
 */
package com.ralnozo.internet_hospital_patient.order.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqBuyRetry;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionOrders;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResGenPrescriptionOrder;
import com.ralnozo.internet_hospital_patient.order.contract.ChooseDrugstoreContract;

import io.reactivex.Observable;

public class ChooseDrugstoreMode extends MvpModel implements ChooseDrugstoreContract.Model {
    @Override
    public Observable<ResGenPrescriptionOrder> generatePurchasePrescriptionOrders(ReqPrescriptionOrders opsUserPurchaseBean) {
        return getConsultService().generatePurchasePrescriptionOrders(opsUserPurchaseBean);
    }

    @Override
    public Observable<ResCityListBean> getCityList(int model) {
        // Only the last argument comes from the caller; the first two are fixed for every
        // city-list request.
        return getCommonService().getCityList(3, "1", model);
    }

    @Override
    public Observable<ResDrugstoreBean> getDrugstore(String provinceCode, String cityCode, String districtCode, int pageSize, int currentPage) {
        return getCommonService().getDrugstore(provinceCode, cityCode, districtCode, pageSize, currentPage);
    }

    @Override
    public Observable<ResReBuyBean> reBuyPrescription(int prescriptionId, ReqBuyRetry buyRetry) {
        return getConsultService().reBuyPrescription(prescriptionId, buyRetry);
    }
}
