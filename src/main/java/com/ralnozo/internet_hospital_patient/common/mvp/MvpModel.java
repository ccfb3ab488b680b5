/*
 * Supplies each remote service proxy by asking the framework Client for the interface, bound to
 * one shared API base URL and an HTTP client class. Every service except upload and download uses
 * TokenClient, and file transfer uses UpDownloadClient. Each getter call makes a new getService
 * call, so whether proxies are reused is up to Client. The class keeps no fields of its own, so
 * the getters can be called in any order.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import com.ralnozo.internet_hospital_patient.common.http.TokenClient;
import com.ralnozo.internet_hospital_patient.common.http.UpDownloadClient;
import com.ralnozo.internet_hospital_patient.common.repo.ICommonService;
import com.ralnozo.internet_hospital_patient.common.repo.IHomeService;
import com.ralnozo.internet_hospital_patient.common.repo.IMediaService;
import com.ralnozo.internet_hospital_patient.common.repo.IOnlineConsultService;
import com.ralnozo.internet_hospital_patient.common.repo.IPayService;
import com.ralnozo.internet_hospital_patient.common.repo.IUploadDownloadService;
import com.ralnozo.internet_hospital_patient.common.repo.IUserService;
import com.ralnozo.internet_hospital_patient.common.repo.IZHYXService;
import com.evnonor.framework.http.Client;
import com.evnonor.framework.mvp.AbsModel;

public class MvpModel extends AbsModel implements IRepoModel {



    @Override
    public ICommonService getCommonService() {
        // The base URL string is repeated in every getter rather than shared, so changing the host
        // means editing each one.
        return Client.getService(ICommonService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IOnlineConsultService getConsultService() {
        return Client.getService(IOnlineConsultService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IHomeService getHomeService() {
        return Client.getService(IHomeService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IMediaService getMediaService() {
        return Client.getService(IMediaService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IPayService getPayService() {
        return Client.getService(IPayService.class, "https://api.hospital.example/", TokenClient.class );
    }

    @Override
    public IUploadDownloadService getUpDownloadService() {
        // Upload and download requests go through UpDownloadClient instead of TokenClient, while
        // keeping the same base URL as the other services.
        return Client.getService(IUploadDownloadService.class, "https://api.hospital.example/", UpDownloadClient.class);
    }

    @Override
    public IUserService getUserService() {
        return Client.getService(IUserService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IZHYXService getZHYXService() {
        return Client.getService(IZHYXService.class, "https://api.hospital.example/", TokenClient.class);
    }
}
