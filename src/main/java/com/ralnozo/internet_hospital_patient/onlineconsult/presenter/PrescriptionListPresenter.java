/*
 * Loads the prescription list page by page through the consult service and passes each page to the
 * view. refresh always asks for page 1 and loadMore asks for the page after the last one that
 * loaded. Both go through subscribeGetListData, which runs the request on the IO scheduler and
 * delivers the result on the Android main thread. The page number and patient id are stored only
 * after a successful response, so a failed load-more leaves them unchanged and the next loadMore
 * asks for the same page again.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.PrescriptionListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * IMPL
 * <p>
 * 处方列表
 * </p>
 */
public class PrescriptionListPresenter extends
        BasePresenterImpl<PrescriptionListContract.View, IRepoModel> implements PrescriptionListContract.Presenter {

    /** 当前请求的页码 */
    private int currentListPage = 1;
    /** 保存上次提交的身份id */
    private Integer currentPatientId = -1;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    /**
     * 刷新
     * @param patientId 就诊人id
     */
    @Override
    public void refresh(int patientId) {
        // Any id of zero or below becomes null before the request; e.g. refresh(0) asks for page 1
        // with a null patient id, while refresh(7) asks for page 1 for id 7.
        subscribeGetListData(patientId <= 0 ? null : patientId, 1);
    }

    /** 加载更多 */
    @Override
    public void loadMore() {
        // Reuses the patient id stored by the last successful load, so further pages stay on the
        // same patient as the refresh; if page 3 was the last to load, this asks for page 4.
        subscribeGetListData(currentPatientId, currentListPage + 1);
    }

    /**
     * 获取处方列表
     * @param patientId 就诊人id
     * @param page 页码
     */
    private void subscribeGetListData(Integer patientId, int page) {
        // Only the first page shows the loading dialog; later pages load without it.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        // Every request asks for 10 rows per page.
        int pageSize = 10;
        addDisposable(model.getConsultService()
                .getPrescriptionList(patientId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionListBean>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                        // The page number tells which kind of load failed, so the view can end the
                        // matching refresh or load-more state.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionListBean result, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        currentListPage = page;
                        currentPatientId = patientId;
                        // Hands the view the rows, the page they belong to and total_page from the
                        // response's pagination block.
                        getView().setData((List) result.getData(), page, result.getPagination().getTotal_page());
                    }
                }));
    }
}
