package com.ralnozo.internet_hospital_patient.global;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogShare;

/**
 * 文章网页，支持分享
 */
public class ArticleWebViewActivity extends WebViewActivity {

  // 常量（数据键，页面Tag）***************************************************************************

  public static final String EXTRA_ARTICLE_ENTITY = "extra_article_entity";

  /**
   * Set only in onCreate; the share dialog reads its title, abstract, page link and cover image.
   */
  private ResMediaContentListBean.DataBean mArticleEntity = null; //文章实体

  /**
   * 注入js代码到HTML页面中
   * <p>为全屏按钮添加点击监听，回调 localBridge.onClickFullScreen()</p>
   **/
  final void injectJs() {
    // The script targets only the first element with that class, so a page without one gets no
    // listener.
    webView.loadUrl(
        "javascript:document.getElementsByClassName('uni-video-fullscreen')[0].addEventListener('click',function(){localBridge.onClickFullScreen();return false;});");
  }

  /**
   * 显示分享弹出框
   *
   * @return true=分享地址验证通过 false=验证不通过
   **/
  final boolean share(String url) {
    if (url.startsWith("share://")) {
      int pos1 = url.indexOf("miniprogramUrl=");
      if (pos1 < 0) {
        return false;
      }
      int pos2 = url.indexOf("&", pos1 + 1);
      if (pos2 < 0)
        pos2 = url.length();
      url = url.substring(pos1 + "miniprogramUrl=".length(), pos2);
      // Base64.decode throws IllegalArgumentException when the extracted value is not valid
      // Base64.
      byte[] base64Bytes = Base64.decode(url, Base64.DEFAULT);
      final String decodedUrl = new String(base64Bytes);
      // Building the dialog is wrapped in runOnUiThread, so true is returned as soon as the value
      // is decoded.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          DialogShare dialogShare = new DialogShare.Builder()
              .shareTitle(mArticleEntity.getTitle())//分享标题
              .shareContent(mArticleEntity.getAbstractX())//分享内容描述
              .shareUrl(mArticleEntity.getH5_url())//网站分享地址
              .sharePicUrl(mArticleEntity.getCover_sm_img_url())//分享图片地址
              .miniProgramUrl(decodedUrl)//小程序分享地址
              .build();
          dialogShare.show(getSupportFragmentManager(), DialogShare.class.getSimpleName());// 显示分享弹出框
        }
      });
      return true;
    }
    return false;
  }

  public void fullScreen() {
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //如果当前是竖屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
    } else { //如果当前是横屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    }
  }

  //点击了全屏按钮
  @JavascriptInterface
  public void onClickFullScreen() {
    System.out.println("点击了全屏按钮");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Parcelable parcelable = intent.getParcelableExtra(EXTRA_ARTICLE_ENTITY);
    if (parcelable instanceof ResMediaContentListBean.DataBean) {
      mArticleEntity = (ResMediaContentListBean.DataBean) parcelable;
    } else {
      CenterToastUtil.showToast(this, "参数错误！");
      finish();
      return;
    }

    webView.setWebViewClient(new CustomWebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);//网页加载完成才注入js文件
        injectJs();
      }

      @SuppressWarnings("deprecation")
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both branches return true, so navigation never leaves this WebView. Share links open the
        // dialog, and every other URL is loaded here again.
        if (share(url))
          return true;
        webView.loadUrl(url);
        return true;//表示自己处理
      }

      // Same handling on API 21 and later, where WebView uses the request form of this callback.
      @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (share(url))
          return true;

        webView.loadUrl(url);
        return true;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The placeholder title "..." is ignored so the toolbar keeps its previous text.
        if ("...".equals(title))
          return;

        tvTitle.setText(title);
      }
    });
    // The page address comes from the url extra, not from the article entity.
    loadPage(getIntent().getStringExtra("url")); //装载页面
    // Registers this activity under the name the injected script calls, so page JavaScript can
    // reach onClickFullScreen.
    webView.addJavascriptInterface(this, "localBridge");
  }
}
