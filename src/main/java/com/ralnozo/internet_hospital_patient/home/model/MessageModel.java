/*
 * Fetches paged system messages and IM user information through the MvpModel services, returning
 * each call's Observable for the caller to subscribe to.
 */
package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResImUserInfo;
import com.ralnozo.internet_hospital_patient.home.contract.MessageContract;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : message model
 * </pre>
 */
public class MessageModel extends MvpModel implements MessageContract.Model {

    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int pageNum, int pageSize) {
        return getHomeService().getSystemMsgList(pageNum, pageSize);
    }

    @Override
    public Observable<ResImUserInfo> loadImUserInfo(String nameList) {
        // nameList is inserted as-is between a quote-bracket pair, so the whole string becomes one
        // JSON array element: "abc" yields ["abc"], and "a,b" yields ["a,b"], not two names.
        StringBuilder stringBuilder = new StringBuilder().append("[\"").append(nameList).append("\"]");
        RequestBody userBody = RequestBody.create(MediaType.parse("application/json")
                , stringBuilder.toString());
        return getUserService().getImUserInfo(userBody);
    }
}
