/*
 * Fetches the city list from the server and keeps two JSON copies of city lists in shared
 * preferences, under "city_json" and "offline_city_json". httpGetCityList runs the request on the
 * IO scheduler and reports back through OnRequestCityListener on the main thread. The save and
 * parse methods come in pairs: each pair writes or reads a list of ResCityListBean.DataBean with
 * fastjson under the same key. None of them calls the network method or each other, so callers
 * decide when a fetched list is stored.
 */
package com.ralnozo.internet_hospital_patient.common;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.http.TokenClient;
import com.ralnozo.internet_hospital_patient.common.repo.ICommonService;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.http.Client;
import com.evnonor.framework.util.SharedPreUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RegionManager {

    private final static String TAG = "RegionManager";

    /**
     * The service is built with TokenClient, so the request carries the X-Platform header and,
     * when a token is stored, the Authorization header.
     */
    public static void httpGetCityList(int level, OnRequestCityListener listener) {
        Client.getService(ICommonService.class, "https://api.example/", TokenClient.class)
                .getCityList(3, "1", level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResCityListBean>() {
                    @Override
                    protected void onSuccess(ResCityListBean o, int code, String desc) {
                        // A successful response with an empty list is still reported as a failure,
                        // and onFailure gets the server's own success code and description.
                        if (o != null && !o.getData().isEmpty()) {
                            if (listener != null) {
                                List<ResCityListBean.DataBean> data = o.getData();
                                listener.onSucceed(data);
                                return;
                            }
                        }
                        // Also reached with a null listener, in which case nothing is reported.
                        if (listener != null)
                            listener.onFailure(code, desc);
                    }
                    @Override
                    protected void onFailure(int code, String desc) {
                        if (listener != null)
                            listener.onFailure(code, desc);
                    }
                });
    }


    /**
     * Reads what saveCityJson last stored and rebuilds the list; the TypeReference keeps the
     * element type that generic erasure would otherwise lose.
     */
    public static List<ResCityListBean.DataBean> parseCityJson() {
        return JSON.parseObject(
                SharedPreUtil.getString(
                        BaseApplication.getContext(),
                        "city_json"),
                new TypeReference<List<ResCityListBean.DataBean>>() {
                });
    }


    /**
     * Works like parseCityJson but reads the separate offline copy written by saveOffLineCityJson.
     */
    public static List<ResCityListBean.DataBean> parseOffLineCityJson() {
        return JSON.parseObject(
                SharedPreUtil.getString(
                        BaseApplication.getContext(),
                        "offline_city_json"),
                new TypeReference<List<ResCityListBean.DataBean>>() {
                });
    }



    /**
     * Replaces the previous list under the key, and also writes the full JSON to the info log.
     */
    public static void saveCityJson(List<ResCityListBean.DataBean> beans) {
        String message = JSON.toJSONString(beans);
        Log.i(TAG, "saveCityJson: " + message);
        SharedPreUtil.putString(
                BaseApplication.getContext(),
                "city_json",
                message);
    }



    public static void saveOffLineCityJson(List<ResCityListBean.DataBean> beans) {
        String message = JSON.toJSONString(beans);
        Log.i(TAG, "saveCityJson: " + message);
        SharedPreUtil.putString(
                BaseApplication.getContext(),
                "offline_city_json",
                message);
    }

    /**
     * Callback pair for httpGetCityList; at most one of the two is called for each response.
     */
    public interface OnRequestCityListener {
        void onSucceed(List<ResCityListBean.DataBean> beans);
        void onFailure(int code, String desc);
    }

}
