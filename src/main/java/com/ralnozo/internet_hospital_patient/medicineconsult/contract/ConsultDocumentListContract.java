/*
 * Contract for a paged list of consult documents. The view asks for refresh or loadMore, and gets
 * back one page of data with its page number and total page count, or the failure callback for
 * that kind of request.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultDocumentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface ConsultDocumentListContract {

    interface Presenter extends IBasePresenter {
        void loadMore();

        void refresh();
    }

    interface View extends IBaseView {
        /**
         * page is 1 after a refresh, or the next page after loadMore; totalPage comes from the
         * response pagination.
         */
        void setData(List<ResConsultDocumentListBean.DataBean> data, int page, int totalPage);

        void setLoadMoreFail();

        void setRefreshFail();
    }
}
