/*
 * Declares empty view and presenter roles for a list fragment, plus a callback interface a parent
 * implements so the fragment can delegate refresh and load-more requests.
 */
package com.ralnozo.internet_hospital_patient.evaluation.contract;

import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationListFragment;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface EvaluationListFragmentContract {


    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }

    interface DelegateParentView {
        void delegateListRefresh(EvaluationListFragment fragment);

        void delegateListLoadMore();
    }

}
