/*
 * Contract for a paged media collection list, with refresh filtered by art type and collected
 * flag, load-more, and deletion of selected items by id.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface MediaCollectionFragmentContract {

    interface View extends IBaseView {

        /**
         * The arguments are total pages, then current page, the reverse of the order in
         * ConcernedListContract's setData.
         */
        void setData(List<ResMediaContentListBean.DataBean> data, int totalPage, int currentPage);

        void setRefreshFail();

        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {

        void loadMore();

        void refreshData(int artType, boolean isCollected);

        /**
         * Takes item ids in the same List<Integer> form that
         * CollectionsBaseAdapter.getSelectItemIds returns.
         */
        void deleteSelectedItems(List<Integer> selectedItem);
    }

}
