/*
 * Fetches one page of follow-up records by passing the status and page number to the home service.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.model;

import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FollowUpRecordListContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResFollowUpRecordListBean;

import io.reactivex.Observable;

public class FollowUpRecordListModel extends MvpModel implements FollowUpRecordListContract.Model {
    @Override
    public Observable<ResFollowUpRecordListBean> getFollowUpRecordList(Integer currentStatus, int currentPage) {
        // The page size is fixed at 10 here; the presenter tracks only the page number.
        return getHomeService().getFollowUpRecordList(currentStatus, currentPage, 10);
    }
}
