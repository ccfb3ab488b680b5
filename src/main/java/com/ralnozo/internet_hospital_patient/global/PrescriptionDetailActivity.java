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
import com.ralnozo.internet_hospital_patient.common.event.SuccessfulPrescriptionSubmission;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方详情
 */
public class PrescriptionDetailActivity extends WebViewActivity {
    public static final String EXTRA_PRESCRIPTION_ID = "extra_prescription_id";             // 处方ID
    public static final String EXTRA_IMPORT_PRESCRIPTION = "extra_import_prescription";     // 是否导入处方
    public static final String EXTRA_READ_ONLY = "extra_read_only"; //是否只读模式

    /**
     * Prefix that marks a link as an app command rather than a page to load.
     */
    private static final String KEY_DYNAMIC = "dynamic://";      // 动态请求Key
    /**
     * This constant and the next two are compared with the link's action query parameter in
     * hookUrl.
     */
    private static final String KEY_PLAY = "1";                             //购买药品
    private static final String KEY_DOWN = "2";      //下载处方单
    private static final String KEY_INPUT = "input";      //导入处方
    /**
     * Assigned in onCreate before the page is loaded, so any download started by a page link finds
     * it set.
     */
    private IRepoModel mModel;
    /**
     * Overwritten from EXTRA_IMPORT_PRESCRIPTION in onCreate; when true, the page URL gains
     * "&input_state=true".
     */
    private boolean isImport = false;                                               // 是否导入处方
    /**
     * Defaults to true, so the page gets read_only=true unless the caller passes false.
     */
    private boolean isReadOnly=true;                                                // 是否只读模式
    private int id;                                                                 // 处方ID
    /**
     * The running download chain, kept so that a new request or onDestroy can dispose it.
     */
    private DisposableObserver downloadSubscription;

    private void downloadPrescriptionPicture(String url) {
        // Cancels a download still in progress before starting another; its doOnDispose step hides
        // the loading dialog.
        if(downloadSubscription!=null&&!downloadSubscription.isDisposed()){
            downloadSubscription.dispose();
        }
        // Asks for the stored file path, passing 2 together with the prescription id, then
        // flatMaps that answer into the file download, so the two requests run in sequence.
        downloadSubscription=mModel.getConsultService().getConsultAccessoryUrl(2, id)
                .flatMap(new Function<ResConsultAccessoryDownBean, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResConsultAccessoryDownBean resConsultAccessoryDownBean) throws Exception {
                        return mModel.getUpDownloadService().downloadFile(resConsultAccessoryDownBean.getData().getFile_path());
                    }
                })
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // RxJava 2 does not let a mapper return null, so a failed write becomes an
                        // empty string that onNext reports as failure.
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
                        // Hides the dialog on cancellation, because neither onComplete nor onError
                        // runs in that case.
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
                        CenterToastUtil.showToast(PrescriptionDetailActivity.this, "下载处方失败");
                    }

                    @Override
                    public void onNext(String filePath) {
                        // An empty path means writeResponseBodyToDisk caught an IOException.
                        if (TextUtils.isEmpty(filePath)) {
                            CenterToastUtil.showToast(PrescriptionDetailActivity.this, "下载处方失败");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(filePath));
                            intent.setData(uri);
                            sendBroadcast(intent);   //通知媒体库扫描保存的文件，使其出现在相册中

                            // The dialog names the fixed folder used by writeResponseBodyToDisk,
                            // not the exact file name.
                            new DialogAlert.Builder()
                                    .title("处方下载成功")
                                    .content("路径：/DCIM/InternetHospital")
                                    .confirmMenuText("确定")
                                    .build()
                                    .show(getSupportFragmentManager(), DialogAlert.class.getSimpleName());
                        }
                    }
                });
    }

    final boolean hookUrl(String url) {
        if (url.startsWith(KEY_DYNAMIC)) {
            Uri uri=Uri.parse(url);
            String action=uri.getQueryParameter("action");
            if(KEY_PLAY.equals(action)){
                // Queued through runOnUiThread so that starting the purchase screen happens on the
                // main thread.
                runOnUiThread(this::goToBuyMedicine);
            }else if(KEY_DOWN.equals(action)){
                String downUrl=uri.getQueryParameter("url");
                // The "url" parameter arrives Base64-encoded and is decoded before the download
                // starts.
                String decode=new String(Base64.decode(downUrl,Base64.DEFAULT));
                downloadPrescriptionPicture(decode);
            }else if(KEY_INPUT.equals(action)){
                onImportPrescription();
            }
            return true;
        }
        return false;
    }

    private void jumpToBuyMedicine(int prescriptionId){
        // Opens the purchase screen for the given prescription id through the launcher of
        // ConPrescriptionMedicineActivity.
        ConPrescriptionMedicineActivity.launcher(this,prescriptionId,false,0,false);
    }

    /**
     * 导入处方
     */
    private void onImportPrescription() {
        // Puts the prescription id under EXTRA_PRESCRIPTION_ID, sets RESULT_OK and closes the
        // screen, so a caller that started this screen for a result learns which prescription to
        // import.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PRESCRIPTION_ID, id);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 跳转到购药页面
     */
    private void goToBuyMedicine() {
        jumpToBuyMedicine(id);
    }

    /**
     * Streams the response body into a timestamped PDF under DCIM/InternetHospital on external
     * storage. It returns the absolute path, or null if an IOException occurs. It blocks, so the
     * download chain runs it on the IO scheduler.
     */
    public static String writeResponseBodyToDisk(ResponseBody body) {
        String url=null;
        InputStream inputStream=null;
        FileOutputStream outputStream=null;
        BufferedInputStream bis=null;
        try {
            String prescriptionName = "处方_" + DateUtil.getYMDHMSDate2(System.currentTimeMillis()) + ".pdf";
            String directory = Environment.getExternalStorageDirectory() + "/DCIM/InternetHospital";
            inputStream = body.byteStream();
            File dir = new File(directory);
            if (!dir.exists()) {
                // mkdir creates only this last folder, so the levels above it must already exist.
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
            // Copies up to 1024 bytes per read until read returns -1; a 2500-byte body takes at
            // least three writes.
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

        // Each flag keeps its field default when its extra is absent: isImport stays false and
        // isReadOnly stays true.
        isImport = getIntent().getBooleanExtra(EXTRA_IMPORT_PRESCRIPTION, isImport);
        isReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, isReadOnly);
        // A missing id defaults to 0 and is rejected together with negative ids, before any
        // WebView setup or page load.
        id = getIntent().getIntExtra(EXTRA_PRESCRIPTION_ID,0);
        if (id <= 0) {
            CenterToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }

        // Both overloads send the URL through hookUrl first and load every other URL in this same
        // WebView themselves. They return true in every case, so the default handling never runs.
        // The WebResourceRequest version serves API 21 and above.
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
        // Both branches build the same base URL; import mode only appends "&input_state=true"
        // after formatting. For id 7, read-only and import mode, the query becomes
        // "?id=7&read_only=true&input_state=true"; with read-only false and no import it is just
        // "?id=7".
        String url;
        if(!isImport){
            url = "https://patient.hospital.example/html5/#/pages/user/prescrip_detail?id=%d";
            url=url+(isReadOnly?"&read_only=true":"");
            this.loadPage(String.format(Locale.CHINA, url, id));
        }else {
            url = "https://patient.hospital.example/html5/#/pages/user/prescrip_detail?id=%d";
            url=url+(isReadOnly?"&read_only=true":"");
            String prescriptionUrl=String.format(Locale.CHINA, url, id);
            this.loadPage(prescriptionUrl+"&input_state=true");
        }
        tvTitle.setText("处方详情");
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

    /**
     * Closes this screen once a prescription submission succeeds; EventBus delivers the event on
     * the main thread while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessfulPrescriptionSubmission(SuccessfulPrescriptionSubmission event) {
        finish();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

}
