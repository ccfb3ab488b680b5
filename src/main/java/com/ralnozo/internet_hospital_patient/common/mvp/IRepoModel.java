/*
 * Declares the model contract that presenters use to reach the app's remote services: one getter
 * per service interface, each returning a proxy that is ready to call. MvpModel in the same
 * package implements every getter.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import com.ralnozo.internet_hospital_patient.common.repo.ICommonService;
import com.ralnozo.internet_hospital_patient.common.repo.IHomeService;
import com.ralnozo.internet_hospital_patient.common.repo.IMediaService;
import com.ralnozo.internet_hospital_patient.common.repo.IOnlineConsultService;
import com.ralnozo.internet_hospital_patient.common.repo.IPayService;
import com.ralnozo.internet_hospital_patient.common.repo.IUploadDownloadService;
import com.ralnozo.internet_hospital_patient.common.repo.IUserService;
import com.ralnozo.internet_hospital_patient.common.repo.IZHYXService;
import com.evnonor.framework.mvp.IBaseModel;

/**
 * Extends IBaseModel, so any IRepoModel can also be handed to framework code that expects the base
 * model type.
 */
public interface IRepoModel extends IBaseModel {

    ICommonService getCommonService();
    
    IOnlineConsultService getConsultService();
    
    IHomeService getHomeService();
 
    IMediaService getMediaService();
   
    IPayService getPayService();
    
    IUploadDownloadService getUpDownloadService();
    
    IUserService getUserService();
    
    IZHYXService getZHYXService();
    
}
