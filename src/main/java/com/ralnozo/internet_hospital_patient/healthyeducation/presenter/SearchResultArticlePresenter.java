/*
 * Presenter for the article contract whose only work is creating its model when the base presenter
 * asks. All other behaviour comes from the base presenter class.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.presenter;

import com.ralnozo.internet_hospital_patient.healthyeducation.contract.SearchResultArticleContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.model.SearchResultArticleModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class SearchResultArticlePresenter extends BasePresenterImpl<SearchResultArticleContract.View, SearchResultArticleContract.Model> implements SearchResultArticleContract.Presenter {
    @Override
    protected SearchResultArticleContract.Model createModel() {
        return new SearchResultArticleModel();
    }
}
