/*
 * Contract for uploading picked images, with each image the server accepts handed back to the view
 * one at a time.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface MedConsultApplyInfoContract {
    interface Presenter extends IBasePresenter {

        void uploadFiles(List<ImageItem> imageItems);
    }

    interface View extends IBaseView {

        /**
         * item is a new ImageItem whose path holds the file value returned by the server, not the
         * local path.
         */
        void appendPhotoData(ImageItem item);
    }
}
