/*
 * Drives the article reader against the test server. With a stored session, the favourites list
 * (show type 1) opens the article in ArticleWebViewActivity. The test then fetches the loaded URL
 * itself to check the page body, the server's read count and the share link in the page. Passing
 * that link to the web view's client opens the share sheet, whose WeChat button only shows a toast
 * here. A second test starts the reader with just a url extra and expects it to show a toast and
 * close. The @After hook clears the stored account between tests.
 */
package com.ralnozo.internet_hospital_patient.global;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogShare;
import com.ralnozo.internet_hospital_patient.user.view.MediaCollectionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read an article or video and share it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebViewTest extends AppHarness {

    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    @Test
    public void readAFavouriteArticleAndShareIt() throws Exception {
        storeSessionOfSeededUser();
        MediaCollectionsActivity favourites = start(MediaCollectionsActivity.class, new Intent().putExtra("extra_show_type", 1));
        waitFor(() -> texts(favourites.findViewById(R.id.recyclerView)).contains("宝宝发烧了怎么办"));
        click(((android.view.ViewGroup) favourites.findViewById(R.id.recyclerView)).getChildAt(0));
        ArticleWebViewActivity article = next(ArticleWebViewActivity.class);
        assertEquals("宝宝发烧了怎么办", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf(article.webView).getLastLoadedUrl();
        // Article id 5 in this URL is the same id the share sheet later puts into the mini-program
        // path.
        assertEquals(server.url() + "html5/content/5", url);

        // The page the web view shows, as the server gives it; reading it counts.
        String page;
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so one next() returns the whole
            // response; an empty body would throw NoSuchElementException.
            page = in.useDelimiter("\\A").next();
        }
        assertTrue(page.contains("三个月以下的宝宝发烧应立即就医"));
        assertEquals(3051, server.find("contents", "id", 5).getIntValue("read_count"));
        Matcher share = Pattern.compile("href=\"(share://[^\"]+)\"").matcher(page);
        assertTrue(share.find());
        // The page's share link opens the share sheet; WeChat is not installed here.
        shadowOf(article.webView).getWebViewClient().shouldOverrideUrlLoading(article.webView, share.group(1));
        settle();
        DialogFragment sheet = (DialogFragment) article.getSupportFragmentManager()
                .findFragmentByTag(DialogShare.class.getSimpleName());
        assertEquals("pages/content/detail?id=5", sheet.getArguments().getString("miniProgramUrl"));
        click(sheet.getDialog().findViewById(R.id.tv_wx_friend));
        assertEquals("您还未安装微信客户端", lastToast());
    }

    @Test
    public void withoutItsArticleTheScreenCloses() {
        // No session is stored and only the url extra is given, which is the case the screen
        // rejects.
        ArticleWebViewActivity article = start(ArticleWebViewActivity.class, new Intent().putExtra("url", server.url() + "html5/content/1"));
        assertEquals("参数错误！", lastToast());
        assertTrue(article.isFinishing());
    }
}
