package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 上传相关接口
 */

public interface IUploadDownloadService {
    /**
     * 不支持断点续传的下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    //一张非mp3文件上传
    @POST("api/v1/common/file-upload/")
    @Multipart
    Observable<ResUploadSingleBean> uploadSingleFile(@Part("attr") RequestBody attr, @Part MultipartBody.Part file);
}
