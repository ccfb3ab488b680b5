/*
 * Loads the department list for the question's department step. It shows a loading dialog,
 * requests the list on the io scheduler, and on the main thread either toasts the failure message
 * or passes the data to the view. Successful results are also kept in the departments field.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionDepartmentFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.QuestionDepartmentFragmentModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuestionDepartmentFragmentPresenter extends BasePresenterImpl<QuestionDepartmentFragmentContract.View, QuestionDepartmentFragmentContract.Model> implements QuestionDepartmentFragmentContract.Presenter {
    @Override
    protected QuestionDepartmentFragmentContract.Model createModel() {
        return new QuestionDepartmentFragmentModel();
    }

    /**
     * Collects the departments from every successful load. Entries are appended and never cleared,
     * so a second loadData adds the returned list again.
     */
    List<ResDepartmentListBean.DataBean> departments = new ArrayList<>();

    @Override
    public void loadData() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getDepartmentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDepartmentListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResDepartmentListBean bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null data list hides the dialog but leaves both this field and the
                        // view untouched.
                        if (bean.getData() != null) {
                            departments.addAll((Collection) bean.getData());
                            getView().setDepartmentData(bean.getData());
                        }
                    }
                })
        );
    }
}
