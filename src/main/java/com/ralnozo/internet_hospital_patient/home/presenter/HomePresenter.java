/*
 * Feeds the home screen. loadData fetches the user setting, saves it through the model and passes
 * it to the view. refresh first fills the module and department sections from the model, then
 * fires three requests together: carousel, media content and history doctors. These are merged
 * into one stream of BaseApiEntity, so onSuccess runs once per response, in whatever order they
 * arrive. Each response is dispatched by its runtime type to the matching view setter. A failed
 * user-setting call is ignored. onFailure on the merged stream hides the dialog and shows the
 * message.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.os.Bundle;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResGetCarouselListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.home.contract.HomeContract;
import com.ralnozo.internet_hospital_patient.home.model.HomeModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenterImpl<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter {
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void loadData(Bundle args) {
        super.loadData(args);
        addDisposable(model.getUserService().getUserSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUserSettingBean>() {
                    @Override
                    protected void onSuccess(ResUserSettingBean response, int errCode, String errMessage) {
                        // The setting is saved through the model before the view is given it, so
                        // the model already holds it when setUserConfig runs.
                        model.saveUserSetting(response.getData());
                        getView().setUserConfig(response.getData());
                    }

                    @Override
                    protected void onFailure(int errCode, String errMessage) {

                    }
                }));
    }

    @Override
    public void refresh() {
        // Module and department lists come from the model with no request, so these sections are
        // set before the loading dialog appears and before any network result.
        getView().setHomeModule(model.getHomeModuleList());
        getView().setHomeDepartment(model.getHomeDepartmentList());
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getHomeService().getHomeCarouselData()
                .map(new Function<ResGetCarouselListBean, BaseApiEntity>() {
                    @Override
                    public BaseApiEntity apply(ResGetCarouselListBean response) throws Exception {
                        return response;
                    }
                })
                .mergeWith(model.getMediaService().getMediaContentList(null, null, null, 1, 3))
                .mergeWith(model.getVisitDoctorList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMessage);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity response, int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        // A response with null data is skipped, except a history-doctor response,
                        // which clears the list.
                        if (response.getData() != null || response instanceof ResHistoryVisitDoctorListBean) {
                            if (response instanceof ResGetCarouselListBean) {
                                getView().setBannerData((List<ResGetCarouselListBean.DataBean>) response.getData());
                            } else if (response instanceof ResMediaContentListBean) {
                                getView().setHomeKnowledgeData((List<ResMediaContentListBean.DataBean>) response.getData());
                            } else if (response instanceof ResHistoryVisitDoctorListBean) {
                                // Null data becomes a new empty list, so setHisVisitDoctorList
                                // never receives null from this branch.
                                ResHistoryVisitDoctorListBean hisDoctorListBean = (ResHistoryVisitDoctorListBean) response;
                                if (hisDoctorListBean != null && hisDoctorListBean.getData() != null) {
                                    getView().setHisVisitDoctorList(hisDoctorListBean.getData());
                                } else {
                                    getView().setHisVisitDoctorList(new ArrayList<ResHistoryVisitDoctorListBean.DataBean>());
                                }
                            }
                        }
                    }
                }));
    }
}
