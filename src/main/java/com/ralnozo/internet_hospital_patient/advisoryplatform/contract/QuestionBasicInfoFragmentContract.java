/*
 * MVP contract for the basic-info step of asking a question. It covers uploading picked photos and
 * choosing a patient. The presenter uploads images and loads patients, and the model uploads one
 * file path per call.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionBasicInfoFragmentContract {
    interface View extends IBaseView {
        /**
         * Gets one ImageItem at a time, so photos can be appended as each upload finishes.
         */
        void appendPhotoData(ImageItem item);

        /**
         * Gets back the default patient index that was passed to loadPatientList.
         */
        void setBasicData(List<ResPatientListBean.DataBean> patientList, int defaultPatientIndex);
    }

    interface Model extends IRepoModel {
        /**
         * Takes a single path, while uploadFiles takes a list, so a batch becomes several model
         * calls.
         */
        Observable<ResUploadSingleBean> uploadConsultFile(String path);
    }

    interface Presenter extends IBasePresenter {

        void uploadFiles(List<ImageItem> pathList);

        void loadPatientList(int defaultPatientIndex);
    }
}
