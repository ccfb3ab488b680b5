/*
 * Hosts one WebView that loads a page with a cache-busting query parameter and token and platform
 * cookies, shows a loading dialog until the page finishes, and swaps in an error panel when the
 * main frame fails. loadPage resets hasLoadError and hides the WebView; the CustomWebViewClient
 * callbacks later either reveal it or, through showErrorPage, set hasLoadError so that
 * onPageFinished keeps it hidden. Navigations inside the page stay in the same WebView, and a
 * JavaScript bridge lets the page report an expired token. Fullscreen video is shown by attaching
 * the player view to the window's decor view.
 */
package com.ralnozo.internet_hospital_patient.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.HttpLogoutObserver;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogLoading;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.framework.util.StatusBarUtil;

public class WebViewActivity extends BaseActivity {

    /**
     * Shared by both addView calls in showCustomView, so the holder fills the decor view and the
     * player fills the holder.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT);

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    /**
     * Page scripts reach jsCallback under this name as a window property, and onDestroy removes
     * the interface by the same name.
     */
    private final String JS_BRIDGE_KEY = "jsBridge";

    protected FrameLayout customViewContainer;
    /**
     * A non-null customView means fullscreen video is showing; handleBack and showCustomView test
     * it, and hideCustomView clears it together with the container and callback.
     */
    protected View customView;
    protected WebChromeClient.CustomViewCallback customViewCallback;

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;


    @BindView(R.id.fl_err_page)
    FrameLayout flErrPage;

    private boolean isPaused;

    public WebViewActivity() {
        isPaused = false;
    }

    private String getDomain(String url) {
        String domain = url.replace("http://", "").replace("https://", "");
        if (domain.contains("/")) {
            domain = domain.substring(0, domain.indexOf('/'));
        }
        return domain;
    }

    private void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Writes one cookie string for the domain into the shared CookieManager and persists it at
     * once, with flush above API 21 and the CookieSyncManager sync otherwise.
     */
    private void setCookie(String domain, String value) {
        CookieManager cm = CookieManager.getInstance();
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
        cm.setAcceptCookie(true);
        cm.setCookie(domain, value);
        if (Build.VERSION.SDK_INT > 21) {
            cm.flush();
        } else {
            cookieSyncMngr.sync();
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);//白色状态栏背景
    }

    private DialogLoading mDialogLoading;

    protected void hideLoadingTextDialog() {
        // Uses the same tag as showLoadingTextDialog, so it finds whichever loading dialog is
        // attached; dismissAllowingStateLoss lets this run after state is saved, as it does from
        // onDestroy.
        BaseDialogFragment loading = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (loading != null) {
            if (loading.isAdded()) {
                loading.dismissAllowingStateLoss();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        //与h5交互类
        Object jsCallback = new Object() {
            // Page script calls this on a WebView background thread, so the logout handling is
            // posted to the UI thread before the activity is handed to HttpLogoutObserver.
            @JavascriptInterface
            public void onTokenExpired() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpLogoutObserver.get().onWebViewTokenExpired(WebViewActivity.this);
                    }
                });
            }
        };
        webView.addJavascriptInterface(jsCallback, JS_BRIDGE_KEY);

        //webview跳转时在当前webview页面加载
        CustomWebViewClient mWebViewClient = new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WebViewActivity", "shouldOverrideUrlLoading: " + url);
                webView.loadUrl(url);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.i("WebViewActivity", "shouldOverrideUrlLoading: " + url);
                webView.loadUrl(url);
                return true;
            }
        };
        WebChromeClient mWebChromeClient = new WebChromeClient();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javascript
        webSettings.setUseWideViewPort(true);//设置适应Html5的一些方法

        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network, which together with the r timestamp from loadPage keeps
        // pages fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The video-aware chrome client set just below replaces this one, so only that later
        // client receives callbacks.
        webView.setWebChromeClient(mWebChromeClient);
        //自定义拦截
        webView.setWebViewClient(mWebViewClient);

        //视频全屏处理
        this.webView.setWebChromeClient(new WebChromeClient() {
            //videoview加载时显示
            @Override
            public View getVideoLoadingProgressView() {
                // Blank full-size frame shown while a video is loading.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                WebViewActivity.this.hideCustomView();
            }

            //监听进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Window progress runs from 0 to 10000, so the percentage is scaled by 100; 45
                // percent becomes 4500.
                int progress = newProgress * 100;
                getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                WebViewActivity.this.showCustomView(view, callback);
            }
        });
    }

    /**
     * onPageFinished also fires after a failed load, so it reads hasLoadError to decide whether to
     * reveal the WebView, and every path here hides the loading dialog.
     */
    public class CustomWebViewClient extends WebViewClient {
        protected CustomWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("WebViewActivity", "onPageFinished: " + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hasLoadError) {
                        webView.setVisibility(View.INVISIBLE);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                    }

                    hideLoadingTextDialog();
                }
            });

        }

        //网络请求错误(Android 6.0 以下才处理该回调)
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // From API 23 the request-based overload below handles errors with its main-frame
            // check, so this legacy form does nothing there.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorPage(); //显示错误页面
                    hideLoadingTextDialog();
                }
            });
        }

        //网络请求错误(仅处理主页面的错误)
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            //判断请求的是不是主链接
            if (!webResourceRequest.isForMainFrame()) {
                // 表示的是请求的iframe内容
                return;
            } else {
                // 请求的主页面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // showErrorPage sets hasLoadError, which onPageFinished then reads to keep
                        // the WebView hidden behind the error panel.
                        showErrorPage();
                        hideLoadingTextDialog();
                    }
                });
            }
        }
    }


    /**
     * Shared by the toolbar back icon and the hardware back key; history is walked before the
     * activity finishes with RESULT_CANCELED.
     */
    protected void handleBack() {
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Both fields are cleared before onCustomViewHidden, so if the WebView answers with
     * onHideCustomView the re-entrant call returns at the null check.
     */
    protected void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Passing true clears FLAG_FULLSCREEN, which showCustomView had set.
        setFullscreen(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Reset by loadPage and reloadPage, set by showErrorPage, and read by onPageFinished.
     */
    boolean hasLoadError = false;

    protected void loadPage(String url) {
        if (url.contains("?")) {
            this.url = url + "&r=" + System.currentTimeMillis();
        } else {
            this.url = url + "?r=" + System.currentTimeMillis();
        }
        flErrPage.setVisibility(View.GONE);

        webView.setVisibility(View.INVISIBLE);
        webView.clearHistory();
        hasLoadError = false;
        // Cookies are keyed by host only and written before loading, so the first request already
        // carries token and platform.
        String domain = getDomain(url);
        this.setCookie(domain, "token=" + UserManager.get().getToken());
        this.setCookie(domain, "platform=" + "android");
        // On the ROMs matched by RomUtil and below API 23 the load is posted 200 ms later through
        // mPostLoadUrlRunnable, which onDestroy removes if still pending.
        if (RomUtil.isOppo() || RomUtil.isVivo() || Build.VERSION.SDK_INT < 23) {
            webView.postDelayed(mPostLoadUrlRunnable, 200);
        } else {
            //使用Get方法
            webView.loadUrl(url);
        }
        // The timeout is positive, so the overload below takes the setDialogCallback branch with a
        // null callback.
        showLoadingTextDialog(R.string.text_loading, 15000000L);
    }

    /**
     * Holds the timestamped URL that mPostLoadUrlRunnable reads when it finally runs.
     */
    private String url;

    private final Runnable mPostLoadUrlRunnable = new Runnable() {
        @Override
        public void run() {
            webView.loadUrl(WebViewActivity.this.url);
        }
    };

    /**
     * Reloads the current WebView entry rather than calling loadPage, so no new timestamp or
     * cookies are set; visibility is reset the same way and decided again by the client callbacks.
     */
    protected void reloadPage() {
        hasLoadError = false;
        webView.reload();
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
        showLoadingTextDialog(R.string.text_loading, 15000000L);
    }

    @OnClick({
            R.id.iv_back,
            R.id.btn_retry,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                reloadPage();
                break;
            case R.id.iv_back:
                handleBack();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //相关web引擎的初始化
        initWebView();
        // The title extra is optional; a missing or empty title leaves tvTitle as the layout
        // defines it.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if(!TextUtils.isEmpty(title)) {
            showTitleAsync(title);
        }
    }

    @Override
    protected void onPause() {
        isPaused = true;
        // Forwards the lifecycle so the WebView pauses and resumes its extra processing with the
        // activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        isPaused = false;
        webView.onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true for back keeps the key from reaching super.onKeyUp, so only handleBack
        // acts on it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The pending delayed load goes first so it cannot run on a destroyed WebView, and the view is
     * detached from its parent before destroy; exceptions from destroy are swallowed.
     */
    @Override
    protected void onDestroy() {
        //注意：使用替代WebView销毁方式
        webView.removeCallbacks(mPostLoadUrlRunnable);
        webView.removeJavascriptInterface(JS_BRIDGE_KEY);
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.loadUrl("about:blank");
        webView.clearCache(false);
        try {
            webView.destroy();
        } catch (Exception e) {
        }
        // mDialogLoading is set only once showLoadingTextDialog has run; its callback is cleared
        // before the dialog is dismissed.
        if (mDialogLoading != null) {
            mDialogLoading.setDialogCallback(null);
            //注意：隐藏对话框，防止窗口泄漏
            hideLoadingTextDialog();
        }
        super.onDestroy();
    }

    /**
     * INVISIBLE keeps the WebView's layout space, unlike showError, which uses GONE.
     */
    protected void showErrorPage() {
        hasLoadError = true;
        flErrPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * setFlags only touches the bits in the mask, so true passes 0 and clears FLAG_FULLSCREEN,
     * while false passes the flag and sets it.
     */
    protected void setFullscreen(boolean enabled) {
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flags = enabled ? 0 : bits;
        getWindow().setFlags(flags, bits);
    }

    protected void showTitleAsync(final String title) {
        runOnUiThread(() -> setTitleText(title));
    }

    /**
     * A second request while one is showing is refused by telling the new callback it was hidden
     * at once. The player view is placed in a FullscreenHolder on top of the decor view, and
     * setFullscreen(false) sets FLAG_FULLSCREEN.
     */
    protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        //如果view已经存在，则通知回调已隐藏
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenHolder(WebViewActivity.this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setFullscreen(false);
        customViewCallback = callback;
    }

    /**
     * Unlike showErrorPage, neither this nor showError touches hasLoadError.
     */
    public void showContent() {
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        flErrPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    protected void showLoadingTextDialog(@StringRes int textRes, long timeOut) {
        showLoadingTextDialog(textRes, timeOut, false, null);
    }

    /**
     * Reuses a dialog already attached under the tag; a positive timeOut only swaps the callback,
     * while zero or less updates text, timeout and cancelable, and show is called either way.
     */
    protected void showLoadingTextDialog(@StringRes int textRes, long timeOut, boolean cancelable, BaseDialogFragment.BaseDialogCallback cb) {
        mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (mDialogLoading == null) {
            mDialogLoading = DialogLoading.newInstance(textRes, timeOut, cancelable);
        }
        if (timeOut > 0) {
            mDialogLoading.setDialogCallback(cb);
        } else {
            mDialogLoading.update(textRes, timeOut, cancelable);
        }
        mDialogLoading.show(getSupportFragmentManager(), "activityDialogLoading");
    }

    private final Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingTextDialog();
        }
    };

    /**
     * Black backdrop behind the video whose onTouchEvent always returns true, so touches the
     * player does not handle stop here instead of reaching the page beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }


}
