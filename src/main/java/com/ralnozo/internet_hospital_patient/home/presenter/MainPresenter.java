/*
 * Runs background work for the main screen. loadData fills IMManager's user map with names and
 * avatars for every local IM conversation. fetchLastSystemMsg pulls the first system message and
 * records it through SysMsgCacheManager unless it matches the cached one. httpGetCityList fetches
 * two city lists and saves each one through the model. None of these show a dialog or update the
 * view. Each failure callback is empty, so errors are silently dropped.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.common.RegionManager;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.home.contract.MainContract;
import com.ralnozo.internet_hospital_patient.home.model.MainModel;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

public class MainPresenter extends BasePresenterImpl<MainContract.View, MainContract.Model> implements MainContract.Presenter {

    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

    @Override
    public void loadData(Intent args) {
        loadIMUserData();
    }

    @Override
    public void fetchLastSystemMsg() {
        // Requests page 1 with size 1, and only the first entry of the returned list is used.
        addDisposable(model.getHomeService().getSystemMsgList(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResSystemMsgListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        // do nothing
                    }

                    @Override
                    protected void onSuccess(ResSystemMsgListBean response, int errCode, String errMessage) {
                        if (response.getData() == null || response.getData().size() <= 0) {
                            return;
                        }
                        ResSystemMsgListBean.DataBean dataBean = response.getData().get(0);
                        // message_body holds a JSON string. Its title and start fields, together
                        // with the record's create_time, form the bean that is compared with the
                        // cache.
                        JSONObject json = JSON.parseObject(dataBean.getMessage_body());
                        LastSystemMsgBean lastMsgBean = new LastSystemMsgBean(json.getString("title"),
                                json.getString("start"), dataBean.getCreate_time());
                        // The cached bean is read using the view's activity. When nothing is
                        // cached, the fetched message is recorded straight away.
                        LastSystemMsgBean cacheBean = SysMsgCacheManager.get().getLastUnReadSystemMsg(getView().getActivity());
                        if (cacheBean == null) {
                            SysMsgCacheManager.get().onRestGetSystemMsgRecord(lastMsgBean);
                            return;
                        }
                        // Only getRecvDate is compared. Two messages with equal dates count as the
                        // same even if their titles differ.
                        if (cacheBean.getRecvDate().equals(lastMsgBean.getRecvDate())) {
                            // 最近一条消息跟本地缓存相同，忽略
                            return;
                        }
                        SysMsgCacheManager.get().onRestGetSystemMsgRecord(lastMsgBean);
                    }
                }));
    }

    @Override
    public void httpGetCityList() {
        // The two list types are fetched independently, and either can finish first or fail alone.
        // Type 1 goes to saveCityList and type 2 to saveOffLineList.
        RegionManager.httpGetCityList(1,
                new RegionManager.OnRequestCityListener() {
                    @Override
                    public void onSucceed(List<ResCityListBean.DataBean> cityList) {
                        model.saveCityList(cityList);
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                    }
                });
        RegionManager.httpGetCityList(2,
                new RegionManager.OnRequestCityListener() {
                    @Override
                    public void onSucceed(List<ResCityListBean.DataBean> cityList) {
                        model.saveOffLineList(cityList);
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                    }
                });
    }

    /**
     * Sends the keys of every conversation the IM client's chat manager holds to the model. The
     * reply is then used to fill IMManager's user map.
     */
    public void loadIMUserData() {
        Set<String> set = EMClient.getInstance().chatManager().getAllConversations().keySet();
        addDisposable(model.loadImUserData(set)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity<Object>>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity<Object> response, int errCode, String errMessage) {
                        final Object data = response.getData();
                        // The reply's data must be a JSONObject keyed by user id, each value
                        // holding nickname and portrait; any other shape is ignored. For example,
                        // key u1 with nickname A and portrait p leads to setUserMap(u1, A, p).
                        if (!(data instanceof JSONObject)) {
                            return;
                        }
                        final JSONObject dataObject = (JSONObject) data;
                        for (String key : dataObject.keySet()) {
                            JSONObject userInfo = dataObject.getJSONObject(key);
                            String name = userInfo.getString("nickname");
                            String url = userInfo.getString("portrait");
                            IMManager.getInstance().setUserMap(key, name, url);
                        }
                    }
                }));
    }
}
