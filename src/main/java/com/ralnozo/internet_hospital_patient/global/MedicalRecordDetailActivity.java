package com.ralnozo.internet_hospital_patient.global;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultAccessoryDownBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogAlert;
import com.ralnozo.internet_hospital_patient.order.view.ConPrescriptionMedicineActivity;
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

/**
 * 病历详情
 */
public class MedicalRecordDetailActivity extends WebViewActivity {
    public static final String EXTRA_MEDICAL_RECORD_ID = "extra_medical_record_id";         // 病历ID
    private int id;                 // 病历ID
    /**
     * Assigned in onCreate before the page is loaded, so any download started by a page link finds
     * it set.
     */
    private IRepoModel mModel;
    /**
     * The running download chain, kept so that a new request or onDestroy can dispose it.
     */
    private DisposableObserver downloadSubscription;

    private void downloadPicture(String url) {
        // Cancels a download still in progress before starting another; its doOnDispose step hides
        // the loading dialog.
        if(downloadSubscription!=null&&!downloadSubscription.isDisposed()){
            downloadSubscription.dispose();
        }
        // Asks for the stored file path, passing 1 together with the record id, then flatMaps that
        // answer into the file download, so the two requests always run one after the other.
        downloadSubscription=mModel.getConsultService().getConsultAccessoryUrl(1, id)
                .flatMap(new Function<ResConsultAccessoryDownBean, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResConsultAccessoryDownBean resConsultAccessoryDownBean) throws Exception {
                        return mModel.getUpDownloadService().downloadFile(resConsultAccessoryDownBean.getData().getFile_path());
                    }
                })
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // RxJava 2 does not let a mapper return null, so a failed write (null
                        // path) becomes an empty string that onNext treats as failure.
                        String path = writeResponseBodyToDisk(responseBody);
                        return path != null ? path : "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the chain is subscribed; the dialog gets a limit of 60 * 1000
                        // ms, that is 60 seconds.
                        showLoadingTextDialog(R.string.text_loading, 60 * 1000L);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hides the dialog when the chain is cancelled, because neither onComplete
                        // nor onError runs in that case.
                        hideLoadingTextDialog();
                    }
                })
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        hideLoadingTextDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingTextDialog();
                        CenterToastUtil.showToast(MedicalRecordDetailActivity.this, "下载病历失败");
                    }

                    @Override
                    public void onNext(String filePath) {
                        // An empty path means writeResponseBodyToDisk caught an IOException.
                        if (TextUtils.isEmpty(filePath)) {
                            CenterToastUtil.showToast(MedicalRecordDetailActivity.this, "下载病历失败");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(filePath));
                            intent.setData(uri);
                            sendBroadcast(intent);   //通知媒体库扫描保存的文件，使其出现在相册中

                            // The dialog names the fixed folder used by writeResponseBodyToDisk,
                            // not the exact file name.
                            new DialogAlert.Builder()
                                    .title("病历下载成功")
                                    .content("路径：/DCIM/InternetHospital")
                                    .confirmMenuText("确定")
                                    .build()
                                    .show(getSupportFragmentManager(), DialogAlert.class.getSimpleName());
                        }
                    }
                });
    }

    final boolean hookUrl(String url) {
        if (url.startsWith("dynamic://")) {
            Uri uri=Uri.parse(url);
            String action=uri.getQueryParameter("action");
            if ("1".equals(action)){
                String downUrl=uri.getQueryParameter("url");
                String decode=new String(Base64.decode(downUrl,Base64.DEFAULT));
                downloadPicture(decode);
            }
            return true;
        }
        return false;
    }

    private void jumpToBuyMedicine(int prescriptionId){
        Intent intent=new Intent(this, ConPrescriptionMedicineActivity.class);
        intent.putExtra("extra_prescription_id",prescriptionId);
        startActivity(intent);
    }

    /**
     * Streams the response body into a timestamped PDF under DCIM/InternetHospital on external
     * storage. It returns the absolute path, or null if an IOException occurs. It blocks, so
     * downloadPicture runs it on the IO scheduler.
     */
    public static String writeResponseBodyToDisk(ResponseBody body) {
        String url=null;
        InputStream inputStream=null;
        FileOutputStream outputStream=null;
        BufferedInputStream bis=null;
        try {
            String prescriptionName = "病历_" + DateUtil.getYMDHMSDate2(System.currentTimeMillis()) + ".pdf";
            // mkdir creates only this last folder, so the levels above it must already exist.
            String directory = Environment.getExternalStorageDirectory() + "/DCIM/InternetHospital";
            inputStream = body.byteStream();
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(directory, prescriptionName);
            // A file with the same timestamped name is deleted first, so the new download replaces
            // it.
            if (file.exists()) {
                file.delete();
                file = new File(directory, prescriptionName);
            }
            outputStream = new FileOutputStream(file);
            bis = new BufferedInputStream(inputStream);
            // Copies up to 1024 bytes per read until read returns -1; a 2500-byte body, for
            // example, takes at least three writes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            // Set only after the whole body has been written and flushed, so a failure midway
            // leaves url null.
            url=file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip closing
            // the others.
            if(outputStream!=null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bis!=null){
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MvpModel();

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setAllowFileAccess(true);

        // A missing extra defaults to 0, which this check rejects along with negative ids; the
        // method returns before any WebView setup or page load.
        id = getIntent().getIntExtra(EXTRA_MEDICAL_RECORD_ID,0);
        if (id <= 0) {
            CenterToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }


        // Both overloads send the URL through hookUrl first and load every other URL in this same
        // WebView themselves. They return true in every case, so the WebView's default handling
        // never runs. The String version serves older systems and the WebResourceRequest version
        // serves API 21 and above.
        webView.setWebViewClient(new CustomWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(hookUrl(url)){
                    return true;
                }else {
                    webView.loadUrl(url);
                    return true;
                }
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url=request.getUrl().toString();
                if(hookUrl(url)){
                    return true;
                }else {
                    webView.loadUrl(url);
                    return true;
                }
            }
        });
        // Locale.CHINA fixes how %d is formatted; id 42, for example, gives the query "?id=42".
        String url= "https://patient.hospital.example/html5/#/pages/user/my_case_history/detail/detail?id=%d";
        this.loadPage(String.format(Locale.CHINA, url, id));

        tvTitle.setText("病历详情");
    }

    @Override
    protected void onDestroy() {
        // Disposing also triggers doOnDispose, so the loading dialog is hidden together with the
        // screen.
        if(downloadSubscription!=null&&!downloadSubscription.isDisposed()){
            downloadSubscription.dispose();
        }
        super.onDestroy();
    }

}
