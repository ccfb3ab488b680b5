/*
 * Declares empty view, presenter and model roles, plus a delegate interface. Through the delegate
 * a result view reads the current keyword and hot-search flag and asks to switch between media and
 * article results.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface SearchResultArticleContract {

    public interface View extends IBaseView{

    }

    public interface Presenter extends IBasePresenter{

    }

    public interface Model extends IRepoModel{


    }

    public interface DelegateView{

        String delegateGetKeyword();

        boolean delegateIsSearchHot();

        void delegateSwitchToMedia();

        void delegateSwitchToArticle();
    }

}
