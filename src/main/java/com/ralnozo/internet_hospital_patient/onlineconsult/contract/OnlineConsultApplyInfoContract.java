/*
 * Declares a presenter that uploads a list of picked images and a view that appends one image item
 * at a time; no model role is declared.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface OnlineConsultApplyInfoContract {
    interface View extends IBaseView {
        void appendPhotoData(ImageItem item);
    }

    interface Presenter extends IBasePresenter {
        void uploadFiles(List<ImageItem> picture);
    }
}
