/*
 * Reads a route type from the launching intent when loadData runs and returns it from
 * getRouterType. The model is a plain MvpModel, because the presenter needs no requests.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.aiinquiry.contract.RouterAiContract;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class RouterAiPresenter extends BasePresenterImpl<RouterAiContract.View, IRepoModel> implements RouterAiContract.Presenter {
    private int routeType;
    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
        // If the "bundle_type" extra is missing the type is 0, and getRouterType also returns 0
        // until loadData has run.
        routeType = intent.getIntExtra("bundle_type", 0);
    }

    @Override
    public int getRouterType() {
        return routeType;
    }
}
