/*
 * Serves the message tab. fetchLastSystemMsg fetches the first system message, records it in
 * SysMsgCacheManager when it is new, and then shows it on the view. loadIMPatientInfo looks up one
 * IM user, stores the name and avatar in IMManager, and opens a chat. Both show a loading dialog
 * first and subscribe with subscribe instead of addDisposable. Every callback checks that getView
 * is not null before touching the view, since a response can arrive after the view is gone.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResImUserInfo;
import com.ralnozo.internet_hospital_patient.home.contract.MessageContract;
import com.ralnozo.internet_hospital_patient.home.model.MessageModel;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View, MessageContract.Model> implements MessageContract.Presenter {

    private static final String TAG = "MainPresenter";

    @Override
    protected MessageContract.Model createModel() {
        return new MessageModel();
    }

    @Override
    public void fetchLastSystemMsg() {
        getView().showLoadingTextDialog(R.string.text_loading, -1L);
        model.getSystemMsgList(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResSystemMsgListBean response, int errCode, String errMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoadingTextDialog();

                        // A missing or empty list ends here. The dialog is already hidden, and the
                        // view keeps whatever system message it had.
                        if (response.getData() == null || response.getData().size() <= 0) {
                            return;
                        }
                        ResSystemMsgListBean.DataBean dataBean = response.getData().get(0);
                        // The title and start fields of the JSON body, plus create_time, form the
                        // bean that is compared with the cache and shown.
                        JSONObject json = JSON.parseObject(dataBean.getMessage_body());
                        LastSystemMsgBean lastMsgBean = new LastSystemMsgBean(json.getString("title"),
                                json.getString("start"), dataBean.getCreate_time());
                        // The message is recorded when nothing is cached or the cached receive
                        // date differs. A matching date skips the write.
                        LastSystemMsgBean cacheBean = SysMsgCacheManager.get().getLastUnReadSystemMsg(getView().getActivity());
                        if (cacheBean == null) {
                            SysMsgCacheManager.get().onRestGetSystemMsgRecord(lastMsgBean);
                        } else if (!cacheBean.getRecvDate().equals(lastMsgBean.getRecvDate())) {
                            SysMsgCacheManager.get().onRestGetSystemMsgRecord(lastMsgBean);
                        }
                        // Reached in all three cache cases, including a match, so the view always
                        // gets the fetched message once the list is non-empty.
                        getView().setSystemMsg(lastMsgBean);
                    }
                });
    }

    @Override
    public void loadIMPatientInfo(final String userId) {
        // The chat opens in only two cases. A failed lookup opens it for the requested id with no
        // order. A successful lookup with a usable first entry opens it for that entry.
        getView().showLoadingTextDialog(R.string.text_loading, -1L);
        model.loadImUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResImUserInfo>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoadingTextDialog();
                        getView().jumpToChat(userId, false);
                    }

                    @Override
                    protected void onSuccess(ResImUserInfo response, int errCode, String errMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoadingTextDialog();
                        // A null response, missing or empty data, or a null first entry ends with
                        // the dialog hidden and no chat opened.
                        if (response == null || response.getData() == null || response.getData().size() == 0) {
                            return;
                        }
                        List<ResImUserInfo> list = (List) response.getData();
                        ResImUserInfo patient = list.get(0);
                        if (patient == null) {
                            return;
                        }
                        // isHaveOrder is true only when the status equals the IN_CONSULT code of
                        // Mapping.ConsultOrderStatus.
                        boolean isHaveOrder = patient.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode();

                        // This local userId shadows the parameter. The user map and the chat both
                        // use the returned uniform id, not the id that was passed in.
                        String userId = patient.getUniform_id();
                        String name = patient.getName();
                        String avatarUrl = patient.getPortrait();
                        IMManager.getInstance().setUserMap(userId, name, avatarUrl);
                        getView().jumpToChat(userId, isHaveOrder);
                    }
                });
    }
}
