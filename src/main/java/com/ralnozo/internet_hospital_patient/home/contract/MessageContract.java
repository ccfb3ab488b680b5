/*
 * Defines the MVP contract for the message screen. View shows the latest system message and opens
 * a chat for a target id. Unlike the other contracts here, Model extends IBaseModel and returns
 * paged system messages and IM user info as Observables.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResImUserInfo;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface MessageContract {

    interface View extends IBaseView {

        void setSystemMsg(LastSystemMsgBean lastSystemMsgBean);

        /**
         * The privateMsg flag is passed together with targetId.
         */
        void jumpToChat(String targetId, boolean privateMsg);
    }

    interface Model extends IBaseModel {

        /**
         * The page number and page size are both plain ints chosen by the caller.
         */
        Observable<ResSystemMsgListBean> getSystemMsgList(int pageNum, int pageSize);

        Observable<ResImUserInfo> loadImUserInfo(String userAccount);
    }

    interface Presenter extends IBasePresenter {

        void fetchLastSystemMsg();

        void loadIMPatientInfo(String targetId);
    }

}
