/*
 * A presenter for the prescription order list screen with no logic of its own beyond supplying a
 * new MvpModel as its model.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

/**
 * 开方订单列表
 */

public class PrescriptionOrderListPresenter extends BasePresenterImpl<PrescriptionOrderListContract.View, IRepoModel> implements PrescriptionOrderListContract.Presenter {

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

}
