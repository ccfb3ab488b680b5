package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultAccessoryDownBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogAlert;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;
import com.evnonor.framework.util.DateUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

public class ConsultDocumentDetailActivity extends WebViewActivity {

    /**
     * Intent extra key for the document id; onCreate reads it as an int, with 0 as the default.
     */
    public static final String EXTRA_DOCUMENT_ID = "extra_document_id";

    /**
     * Created in onCreate; supplies the consult service for the file lookup and the
     * upload/download service for the transfer.
     */
    private IRepoModel mModel;
    /**
     * Document id from the intent; onCreate finishes the activity unless it is above 0, so later
     * code sees a positive value. Used in both the page URL and the file lookup.
     */
    private int id;
    /**
     * The current download chain, kept so that a new download or onDestroy can dispose it.
     */
    private DisposableObserver downloadSubscription;


    private void downloadPicture(String url) {
        // Disposing the running chain first makes a repeated tap restart the download instead of
        // running two at once; that chain's doOnDispose also hides its loading dialog.
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
        }
        // Step one asks the consult service for this document's file record; flatMap then chains
        // the download of the file path that record holds.
        downloadSubscription = mModel.getConsultService().getConsultAccessoryUrl(3,id).flatMap(new Function<ResConsultAccessoryDownBean, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ResConsultAccessoryDownBean resConsultAccessoryDownBean) throws Exception {
                return mModel.getUpDownloadService().downloadFile(resConsultAccessoryDownBean.getData().getFile_path());
            }
        }).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // Runs on the IO thread, because subscribeOn(Schedulers.io()) applies to
                // everything upstream. The result is the saved path, or null if writing failed.
                return writeResponseBodyToDisk(responseBody);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading dialog when the chain starts, with a timeout of 60 *
                        // 1000 = 60000 ms.
                        showLoadingTextDialog(R.string.text_loading, 60 * 1000L);
                    }
                })
                .doOnDispose(new Action() {
                    // Covers disposal before the chain finishes, such as a new download or
                    // onDestroy; the complete and error paths hide the dialog themselves.
                    @Override
                    public void run() throws Exception {
                        hideLoadingTextDialog();
                    }
                }).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        hideLoadingTextDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingTextDialog();
                        CenterToastUtil.showToast(ConsultDocumentDetailActivity.this, "下载咨询文书失败");
                    }

                    @Override
                    public void onNext(final String filePath) {
                        // An empty path gets the same failure toast as onError.
                        if (TextUtils.isEmpty(filePath)) {
                            CenterToastUtil.showToast(ConsultDocumentDetailActivity.this, "下载咨询文书失败");
                        } else {
                            // The media-scanner broadcast asks the system to index the new file,
                            // so gallery apps can find it.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(filePath));
                            intent.setData(uri);
                            ConsultDocumentDetailActivity.this.sendBroadcast(intent);
                            // The folder named in the dialog matches the savePath used by
                            // writeResponseBodyToDisk.
                            DialogAlert dialogAlert = new DialogAlert.Builder().title("咨询文书下载成功").content("路径：/DCIM/InternetHospital").confirmMenuText("确定").build();
                            dialogAlert.show(getSupportFragmentManager(), DialogAlert.class.getSimpleName());
                        }
                    }
                });
    }

    final boolean hookUrl(String url) {
        //监测下载图片
        if (url.startsWith("download://")) {
            Uri uri = Uri.parse(url);
            String target = uri.getQueryParameter("url");
            downloadPicture(new String(Base64.decode(target, Base64.DEFAULT)));
            return true;
        }
        return false;
    }


    /**
     * Copies the response body into a new PDF under external storage at /DCIM/InternetHospital,
     * named from a fixed prefix, a timestamp from DateUtil and ".pdf". Returns the file's absolute
     * path, or null when an IOException occurs.
     */
    public static String writeResponseBodyToDisk(ResponseBody body) {
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            String suffix = ".pdf";
            String fileName = "咨询文书" + "_" + DateUtil.getYMDHMSDate2(System.currentTimeMillis()) + suffix;
            String savePath = Environment.getExternalStorageDirectory() + "/DCIM/InternetHospital";
            is = body.byteStream();
            File dir = new File(savePath);
            // mkdir creates only the last directory level.
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(savePath, fileName);
            // A file left with the same timestamped name is deleted, so the copy starts from an
            // empty file.
            if (file.exists()) {
                file.delete();
                file = new File(savePath, fileName);
            }
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            // Copies in 1024-byte chunks until read returns -1. Only len bytes are written each
            // time, since the last read can fill part of the buffer: a 2500-byte body is written
            // as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each stream is closed in its own try block, so a failure closing one does not skip
            // the others.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bis != null)
                    bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MvpModel();
        // Lets the WebView open local file URLs.
        webView.getSettings().setAllowFileAccess(true);
        id = getIntent().getIntExtra(EXTRA_DOCUMENT_ID, 0);
        // A missing or non-positive extra shows a toast and finishes the activity. The return
        // skips installing the client and loading the page.
        if (id <= 0) {
            CenterToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }
        webView.setWebViewClient(new CustomWebViewClient() {
            // The WebResourceRequest overload exists from API 21; older devices call the String
            // overload below, which uses the same logic.
            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url))return true;
                // URLs that are not downloads load in this same WebView, and returning true keeps
                // them from going to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url))return true;
                webView.loadUrl(url);
                return true;
            }
        });
        // Formats the id into the page URL; for example, id 42 gives "...document_detail?id=42".
        String url = String.format(Locale.CHINA,"https://hospital.example/html5/#/pages/consult/document_detail?id=%d",id);
        loadPage(url);
        tvTitle.setText("咨询文书");
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops an unfinished download, and its doOnDispose hides the loading
        // dialog before the activity goes away.
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
        }
        super.onDestroy();
    }
}
