package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The consult-file upload; the other apply screens' models (medicine consult, chronic local upload,
 * advisory question) extend this one for the same call.
 */
public class OnlineConsultApplyModel extends MvpModel implements OnlineConsultApplyContract.Model {

    @Override
    public Observable<ResUploadSingleBean> uploadConsultFile(String filePath) {
        // The same multipart request as SettingModel.uploadIcon: the fixed text part "attr" and
        // the file part "file" named by the file's last path segment.
        RequestBody attr = RequestBody.create(MediaType.parse("text/plain"), "lianlian");
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return getUpDownloadService().uploadSingleFile(attr, MultipartBody.Part.createFormData("file", file.getName(), fileBody));
    }
}
