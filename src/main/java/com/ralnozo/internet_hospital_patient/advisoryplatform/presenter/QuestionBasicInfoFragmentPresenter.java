/*
 * Drives the basic-info step of a question. It fetches the patient list for the view, and it
 * uploads a batch of selected images, one request per image, feeding each returned file path back
 * to the view. Both paths show a loading dialog, run the request on the io scheduler, deliver
 * results on the main thread and register the subscription with addDisposable. The upload path
 * shares uploadedCount and uploadCompleted between the dialog callback and the upload subscriber.
 * The dialog's dismiss callback uses them to decide whether closing it should cancel the upload.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import android.os.Bundle;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionBasicInfoFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.QuestionBasicInfoFragmentModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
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

public class QuestionBasicInfoFragmentPresenter extends BasePresenterImpl<QuestionBasicInfoFragmentContract.View, QuestionBasicInfoFragmentContract.Model> implements QuestionBasicInfoFragmentContract.Presenter {
    @Override
    protected QuestionBasicInfoFragmentContract.Model createModel() {
        return new QuestionBasicInfoFragmentModel();
    }

    @Override
    public void loadData(Bundle bundle) {
        super.loadData(bundle);
        // The page value is never sent to the service; it is only handed back to setBasicData, so
        // -1 here marks the load started by loadData.
        loadPatientList(-1);
    }

    @Override
    public void loadPatientList(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getUserService().getPatientList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPatientListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPatientListBean bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setBasicData(bean.getData(), page);
                    }
                })
        );
    }

    /**
     * Kept so the dialog's dismiss callback can cancel the batch in flight; each uploadFiles call
     * replaces it.
     */
    private DisposableObserver uploadSubscription;

    /**
     * Counts successful uploads in the current batch; onComplete compares it with the batch size
     * to report failures.
     */
    int uploadedCount = 0;


    @Override
    public void uploadFiles(final List<ImageItem> images) {
        // Both values are reset before the dialog appears, because its dismiss callback reads
        // uploadCompleted.
        uploadedCount = 0;
        uploadCompleted = false;

        // The dialog timeout grows with the batch: 3 images give 3 * 60000 = 180000.
        getView().showLoadingTextDialog(R.string.text_uploading, images.size() * 60000, false, new BaseDialogFragment.BaseDialogCallback() {
            // Set by timeout(), so a dismissal that follows a timeout leaves the upload running
            // instead of disposing it.
            boolean timedOut = false;

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Closed by the user before the upload finished: cancel it
                if(!timedOut && !uploadCompleted)
                {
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

        addDisposable(uploadSubscription = Observable.create(
                new ObservableOnSubscribe<ImageItem>() {
                    @Override
                    public void subscribe(ObservableEmitter<ImageItem> emitter) throws Exception {
                        // Emits every image in order and then completes; an exception thrown while
                        // delivering one item is printed, and the loop moves on to the next item.
                        for (ImageItem item : images) {
                            try {
                                emitter.onNext(item);
                            } catch (Exception e) {
                                System.out.println(e);
                            }
                        }
                        emitter.onComplete();
                    }
                })
                .flatMap(new Function<ImageItem, ObservableSource<ResUploadSingleBean>>() {
                    @Override
                    public ObservableSource<ResUploadSingleBean> apply(final ImageItem imageItem) throws Exception {
                        return model.uploadConsultFile(imageItem.path);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUploadSingleBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Marked complete before the dialog is hidden, so the dismiss callback
                        // does not treat the close as a user interruption.
                        uploadCompleted = true;
                        getView().hideLoadingTextDialog();
                        getView().showToast("上传失败，请重新上传！");
                        System.out.println("上传失败！！！");
                    }

                    @Override
                    protected void onSuccess(ResUploadSingleBean bean, int code, String msg) {
                        uploadedCount++;
                        ResUploadSingleBean.DataBean dataBean = bean.getData();
                        // A response without data still counts as uploaded but adds no photo to
                        // the view.
                        if (dataBean != null) {
                            ImageItem item = new ImageItem();
                            item.path = dataBean.getFile();
                            getView().appendPhotoData(item);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        uploadCompleted = true;
                        getView().hideLoadingTextDialog();

                        StringBuilder sb = new StringBuilder();
                        sb.append(images.size());
                        sb.append("张图片上传完成");

                        // Example: 5 images with 3 successes produce a toast with the total 5 and
                        // a failure count of 5 - 3 = 2. When all succeed, only the total is shown.
                        if (uploadedCount != images.size()) {
                            sb.append("，失败");
                            sb.append(images.size() - uploadedCount);
                            sb.append("张");
                        }
                        getView().showToast(sb.toString());
                    }
                })
        );
    }

    /**
     * True once the batch has completed or failed; the dismiss callback reads it to tell a user
     * cancel from a normal close.
     */
    boolean uploadCompleted;
}
