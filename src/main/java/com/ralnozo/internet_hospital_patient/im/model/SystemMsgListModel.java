/*
 * Fetches one page of system messages through the home service that MvpModel.getHomeService
 * returns.
 */
package com.ralnozo.internet_hospital_patient.im.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.im.contract.SystemMsgListContract;

import io.reactivex.Observable;

public class SystemMsgListModel extends MvpModel implements SystemMsgListContract.Model {


    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int currentPage) {
        // Passes the page number through unchanged; the second argument is always 10, whatever
        // page is asked for.
        return getHomeService().getSystemMsgList(currentPage, 10);
    }
}
