/*
 * Uploads a list of picked images one request per item and reports each server-stored file back to
 * the view. A cancellable loading dialog sized to the image count covers the whole batch.
 * uploadDone, the dialog callback's timedOut flag and uploadSubscription together decide whether a
 * dismissal means the user cancelled. The batch ends in a summary toast built from uploadedCount,
 * or in a failure toast.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedConsultApplyInfoContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedicineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.model.MedicineConsultApplyModel;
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

public class MedConsultApplyInfoPresenter extends
        BasePresenterImpl<MedConsultApplyInfoContract.View, MedicineConsultApplyContract.Model>
        implements MedConsultApplyInfoContract.Presenter {
    /**
     * Number of onSuccess calls in the current batch, reset at the start of each uploadFiles call.
     */
    int uploadedCount = 0;
    private DisposableObserver uploadSubscription;
    /**
     * Set before each hideLoadingTextDialog call so that the dismissal it triggers is not taken as
     * a user cancel.
     */
    boolean uploadDone;

    @Override
    public void uploadFiles(final List<ImageItem> images) {
        uploadedCount = 0;
        uploadDone = false;
        // The dialog length scales with the batch. For example, 3 images give 3 * 60000 = 180000.
        // An empty list gives 0.
        final int timeoutPerImage = 60000;
        getView().showLoadingTextDialog(R.string.text_uploading, images.size() * timeoutPerImage, false,
                new BaseDialogFragment.BaseDialogCallback() {
                    boolean timedOut = false;

                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // dismissed by the user before the upload finished
                        if (!timedOut && !uploadDone) {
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
        // Each picked item is emitted in list order and then the source completes. The
        // subscribeWith result is cast to DisposableObserver so onDismiss can dispose this batch
        // directly.
        uploadSubscription = (DisposableObserver) Observable.create(new ObservableOnSubscribe<ImageItem>() {
            @Override
            public void subscribe(ObservableEmitter<ImageItem> e) throws Exception {
                for (ImageItem item : images) {
                    try {
                        e.onNext(item);
                    } catch (Exception ee) {
                        System.out.println(ee);
                    }
                }
                e.onComplete();
            }
        }).flatMap(new Function<ImageItem, ObservableSource<ResUploadSingleBean>>() {
            @Override
            public ObservableSource<ResUploadSingleBean> apply(ImageItem imageItem) throws Exception {
                return model.uploadConsultFile(imageItem.path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUploadSingleBean>() {
                    @Override
                    protected void onFailure(int stateCode, String msg) {
                        // The flag is set before hiding the dialog, so onDismiss does not also
                        // show the cancel toast.
                        uploadDone = true;
                        getView().hideLoadingTextDialog();
                        getView().showToast("上传失败，请重新上传！");
                        System.out.println("上传失败！！！");
                    }

                    @Override
                    protected void onSuccess(ResUploadSingleBean resUploadSingleBean, int stateCode, String msg) {
                        // This counts every success call, including responses whose data is null
                        // and so add no photo.
                        uploadedCount += 1;
                        ResUploadSingleBean.DataBean data = resUploadSingleBean.getData();
                        if (data != null) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = data.getFile();
                            getView().appendPhotoData(imageItem);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadDone = true;
                        getView().hideLoadingTextDialog();
                        StringBuilder sb = new StringBuilder();
                        sb.append(images.size());
                        sb.append("张图片上传完成");
                        if (uploadedCount != images.size()) {
                            sb.append("，失败").append(images.size() - uploadedCount).append("张");
                        }
                        getView().showToast(sb.toString());
                    }
                });
        addDisposable(uploadSubscription);
    }

    @Override
    protected MedicineConsultApplyContract.Model createModel() {
        return new MedicineConsultApplyModel();
    }
}
