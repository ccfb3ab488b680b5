/*
 * Uploads a batch of picked images, one file path per model call, and reports progress to the
 * view. uploadFiles shows a loading dialog, then emits each image into a flatMap that starts one
 * upload per path. Each returned file is appended to the view as it arrives. The flags
 * uploadFinished and uploadSuccessCount let the dialog callback tell a user dismissal from a
 * normal finish, and let the completion toast report how many images failed.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.LocalUploadContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.model.LocalUploadModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 本地上传资料界面的Presenter实现类
 *
 */
public class LocalUploadPresenter extends BasePresenterImpl<LocalUploadContract.View, LocalUploadContract.Model> implements LocalUploadContract.Presenter {

	@Override
	protected LocalUploadContract.Model createModel() {
		return new LocalUploadModel();
	}

	private DisposableObserver uploadSubscription;
	int uploadSuccessCount = 0;
	boolean uploadFinished;

	@Override
	public void uploadFiles(List<ImageItem> filePaths) {
		// Both counters are reset on every call, so each batch is reported on its own.
		uploadSuccessCount = 0;
		uploadFinished = false;
		// The dialog timeout scales with the batch size: 3 images give 60000 * 3 = 180000.
		getView().showLoadingTextDialog(R.string.text_uploading, 60000 * filePaths.size(), false, new BaseDialogFragment.BaseDialogCallback() {
			boolean timedOut = false;
			@Override
			public void onDismiss() {
				super.onDismiss();
				// 用户主动关闭对话框时中断上传
				if (!timedOut && !uploadFinished) {
					uploadSubscription.dispose();
					getView().showToast("已中断上传");
				}
			}

			@Override
			public void timeout() {
				super.timeout();
				timedOut = true;
			}
		});
		addDisposable(uploadSubscription = Observable.create(new ObservableOnSubscribe<ImageItem>() {
			@Override
			public void subscribe(ObservableEmitter<ImageItem> e) throws Exception {
				// An exception raised while delivering one image is printed, and the loop moves on
				// to the next image instead of aborting the batch.
				for (ImageItem filePath : filePaths) {
					try {
						e.onNext(filePath);
					} catch (Exception exception) {
						System.out.println(exception);
					}
				}
				e.onComplete();
			}
		}).flatMap(new Function<ImageItem, ObservableSource<ResUploadSingleBean>>() {
			@Override
			public ObservableSource<ResUploadSingleBean> apply(ImageItem s) throws Exception {
				// flatMap merges the upload results in the order they arrive, so images may reach
				// the view in a different order from the input.
				return model.uploadConsultFile(s.path);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new HttpSubscriber<ResUploadSingleBean>(){

					@Override
					protected void onFailure(int code, String message) {
						// uploadFinished is set before the dialog is hidden, so a dismiss callback
						// fired by hiding it is not taken as a user cancel.
						uploadFinished = true;
						getView().hideLoadingTextDialog();
						getView().showToast("上传失败，请重新上传！");
						System.out.println("上传失败！！！");
					}

					@Override
					protected void onSuccess(ResUploadSingleBean bean, int code, String message) {
						// Every successful response is counted, even one without data that adds no
						// image to the view.
						uploadSuccessCount++;
						ResUploadSingleBean.DataBean data = bean.getData();
						if (data != null) {
							ImageItem item = new ImageItem();
							item.path = data.getFile();
							getView().appendPhotoData(item);
						}
					}

					@Override
					public void onComplete() {
						super.onComplete();
						uploadFinished = true;
						getView().hideLoadingTextDialog();
						StringBuilder msgSb = new StringBuilder()
								.append(filePaths.size())
								.append("张图片上传完成");
						// Failures are derived from the count: 5 images with 3 successes give
						// 5张图片上传完成，失败2张, and if all 5 succeed the failure part is left off.
						if (uploadSuccessCount != filePaths.size()) {
							msgSb.append("，失败").append(filePaths.size() - uploadSuccessCount).append("张");
						}
						getView().showToast(msgSb.toString());
					}
				}));
	}
}
