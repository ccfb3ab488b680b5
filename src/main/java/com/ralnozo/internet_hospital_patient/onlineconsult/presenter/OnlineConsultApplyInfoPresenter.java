/*
 * Uploads a batch of picked images for a consultation request and shows progress in a loading
 * dialog. uploadFiles resets the shared flags and opens the dialog with a callback that cancels
 * the upload if the user closes it early. It then emits each image into flatMap, which starts one
 * upload per image. Each successful response adds the server file path to the view, and completion
 * reports how many images failed. The dialog callback reads uploadComplete and uploadFailed to
 * tell a user dismissal from one caused by the upload ending.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyInfoContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.OnlineConsultApplyModel;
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

public class OnlineConsultApplyInfoPresenter extends BasePresenterImpl<OnlineConsultApplyInfoContract.View, OnlineConsultApplyContract.Model> implements OnlineConsultApplyInfoContract.Presenter {

    /**
     * Kept so the dialog callback can dispose the running batch.
     */
    private DisposableObserver uploadSubscription;
    /**
     * Counts successful responses, including those with no file data, and is compared with the
     * image count at completion.
     */
    int uploadSuccessCount = 0;
    boolean uploadComplete;
    /**
     * This is set when an upload fails, so the dismiss handler does not take the dialog closing
     * after a failure as the user cutting the upload short.
     */
    boolean uploadFailed;

    @Override
    protected OnlineConsultApplyContract.Model createModel() {
        return new OnlineConsultApplyModel();
    }

    @Override
    public void uploadFiles(final List<ImageItem> images) {
        // The flags are reset before each batch so that the previous batch's outcome does not
        // affect the new dialog.
        uploadSuccessCount = 0;
        uploadComplete = false;
        uploadFailed = false;
        // The value passed grows with the batch: 3 images give 3 * 60000 = 180000.
        getView().showLoadingTextDialog(R.string.text_uploading, images.size() * (60 * 1000), false, new BaseDialogFragment.BaseDialogCallback() {
            // Belongs to this dialog's callback, so each batch starts with it false.
            boolean timedOut = false;
            @Override
            public void onDismiss() {
                super.onDismiss();
                // A dismissal with no timeout, no failure and no completion is treated as the user
                // closing the dialog. The upload is disposed and a notice is shown. After a timeout
                // the upload keeps running.
                if (!timedOut && !uploadComplete && !uploadFailed) {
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
        Observable.create(new ObservableOnSubscribe<ImageItem>() {
            @Override
            public void subscribe(ObservableEmitter<ImageItem> e) throws Exception {
                for (ImageItem image : images) {
                    try {
                        // An exception thrown while one image is delivered is printed, and the
                        // loop moves on to the next image.
                        e.onNext(image);
                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
                }
                e.onComplete();
            }
        }).flatMap(new Function<ImageItem, ObservableSource<ResUploadSingleBean>>() {
            @Override
            public ObservableSource<ResUploadSingleBean> apply(ImageItem imageItem) throws Exception {
                // flatMap subscribes to each upload as its image arrives, so uploads can run
                // together and their results may come back in any order.
                return model.uploadConsultFile(imageItem.path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(uploadSubscription = new HttpSubscriber<ResUploadSingleBean>() {
                    @Override
                    protected void onSuccess(ResUploadSingleBean result, int errorCode, String msg) {
                        uploadSuccessCount++;
                        // Only a response with data adds a photo, as a new item whose path is the
                        // file value the server returned.
                        ResUploadSingleBean.DataBean fileBean = result.getData();
                        if (fileBean != null) {
                            ImageItem item = new ImageItem();
                            item.path = fileBean.getFile();
                            getView().appendPhotoData(item);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        uploadFailed = true;
                        getView().hideLoadingTextDialog();
                        getView().showToast("上传失败，请重新上传！");
                        System.out.println("上传失败！！！");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadComplete = true;
                        getView().hideLoadingTextDialog();
                        StringBuilder sb = new StringBuilder();
                        sb.append(images.size());
                        sb.append("张图片上传完成");
                        // Example: 3 images with 2 successes append a shortfall of 3 - 2 = 1 to
                        // the message.
                        if (uploadSuccessCount != images.size()) {
                            sb.append("，失败");
                            sb.append(images.size() - uploadSuccessCount);
                            sb.append("张");
                        }
                        getView().showToast(sb.toString());
                    }
                });
        addDisposable(uploadSubscription);
    }
}
