/*
 * Declares the MVP trio for uploading local images. The presenter takes the picked images, the
 * model uploads one file path per call as an Observable, and the view appends each uploaded image.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 本地上传资料界面的MVP契约类
 *
 */
public interface LocalUploadContract {
	interface View extends IBaseView {
		/**
		 * 追加显示一张上传成功的图片
		 * @param image 对应的图片实例
         */
		void appendPhotoData(ImageItem image);
	}
	
	interface Presenter extends IBasePresenter {
		/**
		 * 上传多个图片文件
		 *
		 * @param filePaths 图片的路径集合
		 */
		void uploadFiles(List<ImageItem> filePaths);
	}
	
	/**
	 * Returning one stream per file lets the presenter merge several uploads into a single
	 * pipeline.
	 */
	interface Model extends IRepoModel {
		/**
		 * 上传单个图片文件
		 *
		 * @param filePath 图片的路径
		 */
		Observable<ResUploadSingleBean> uploadConsultFile(String filePath);
	}
}
