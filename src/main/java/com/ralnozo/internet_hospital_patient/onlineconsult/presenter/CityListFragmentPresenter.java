/*
 * Loads the city list for a list fragment once and caches it in cityList. checkLoadData fetches
 * only while that cache is empty, so later calls reuse the cities already shown. The request runs
 * on an IO thread and its result is delivered on the main thread, where the loading dialog is
 * hidden on either outcome.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.CityListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.CityModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityListFragmentPresenter extends BasePresenterImpl<CityListFragmentContract.View, CityListFragmentContract.Model> implements CityListFragmentContract.Presenter {

    /**
     * Cache shared with the view: the same list instance is handed to setCityList on every load,
     * so the view sees later changes to it.
     */
    List<ResCityListBean.DataBean> cityList = new ArrayList<>();

    @Override
    protected CityListFragmentContract.Model createModel() {
        return new CityModel();
    }

    /**
     * 加载城市列表
     */
    private void subscribeLoadData() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getCityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResCityListBean>() {
            @Override
            protected void onFailure(int errcode, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResCityListBean t, int code, String msg) {
                getView().hideLoadingTextDialog();
                // Clearing before adding keeps a repeated load from duplicating cities.
                cityList.clear();
                cityList.addAll(t.getData());
                getView().setCityList(cityList);
            }
        }));
    }

    @Override
    public void checkLoadData() {
        // An empty server result leaves the cache empty, so every later call fetches the list
        // again.
        if (cityList.size() == 0) {
            subscribeLoadData();
        }
    }
}
