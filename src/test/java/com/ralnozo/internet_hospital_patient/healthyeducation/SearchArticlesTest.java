/*
 * Exercises SearchResultArticlesActivity against the test server. The first test reads the hot
 * words shown in the overlay and types a fragment to get suggestions. It then clears the box and
 * taps a hot word, which closes the overlay, fills the all-types page and raises that word's
 * stored count. It continues on the video page, switches the sort to heat and checks the intent
 * that opens the reader. The second test searches a word with no matches, checks the two different
 * empty texts, then reopens the overlay and cancels it. page, first and childWith locate views
 * inside the pager and lists.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.view.SearchResultArticlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search health articles and videos — hot words, suggestions, all types, one type. */
@RunWith(RobolectricTestRunner.class)
public class SearchArticlesTest extends AppHarness {

    @Test
    public void searchAHotWordThenItsVideosByHeatAndOpenOne() {
        SearchResultArticlesActivity search = start(SearchResultArticlesActivity.class, new Intent());
        ViewGroup overlay = search.findViewById(R.id.fl_search_container);
        waitFor(() -> texts(overlay).containsAll(Arrays.asList("热门搜索", "高血压", "糖尿病")));
        EditText key = search.findViewById(R.id.edt_search_key);
        type(key, "血压");
        // Advances the main looper's clock by 500 ms, so work the screen posted with a delay up to
        // that long, such as the request for suggestions after typing, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> texts(overlay).containsAll(Arrays.asList("高血压患者的日常血压监测", "三分钟看懂高血压用药")));
        // Emptying the box brings the hot-word list back into the overlay, so the 高血压 row can be
        // tapped.
        type(key, "");
        click(childWith(overlay.findViewById(R.id.rv_search_hot), "高血压"));
        assertEquals(0, overlay.getChildCount());
        View all = page(search, 0);
        waitFor(() -> texts(all).containsAll(Arrays.asList("高血压患者怎么吃盐", "高血压患者适合的运动")));
        // The server's own count for the word is read, so the tap must have reached the server,
        // not just the list.
        assertEquals(121, server.find("hot_words", "word", "高血压").getIntValue("count"));

        click(search.findViewById(R.id.tv_media_more));
        View videos = page(search, 1);
        waitFor(() -> texts(videos).contains("三分钟看懂高血压用药"));
        // Before the sort change another title is first; after switching to 热度 the first row must
        // become 三分钟看懂高血压用药, which shows the order changed.
        assertTrue(texts(first(videos)).contains("高血压患者适合的运动"));
        click(search.findViewById(R.id.tv_sort_order));
        assertEquals("热度", ((TextView) search.findViewById(R.id.tv_sort_order)).getText().toString());
        waitFor(() -> texts(first(videos)).contains("三分钟看懂高血压用药"));
        click(first(videos));
        Intent read = shadowOf(search).getNextStartedActivity();
        assertEquals(ArticleWebViewActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(server.url() + "html5/content/2", read.getStringExtra("url"));
        assertEquals("三分钟看懂高血压用药", read.getStringExtra("title"));
    }

    @Test
    public void aSearchWithoutMatchesShowsEmptyPagesAndCancelClosesTheSuggestions() {
        SearchResultArticlesActivity search = start(SearchResultArticlesActivity.class, new Intent());
        ViewGroup overlay = search.findViewById(R.id.fl_search_container);
        waitFor(() -> texts(overlay).contains("高血压"));
        EditText key = search.findViewById(R.id.edt_search_key);
        type(key, "感冒");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, overlay.getChildCount());
        waitFor(() -> texts(page(search, 0)).contains("暂无内容"));
        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> texts(page(search, 2)).contains("没有找到相关内容"));

        // Back in the box, the suggestions open again and 取消 closes them.
        key.requestFocus();
        click(key);
        assertTrue(overlay.getChildCount() > 0);
        click(search.findViewById(R.id.tv_cancel));
        assertEquals(0, overlay.getChildCount());
    }

    /**
     * Returns the view of the fragment the adapter gives for the position; a fragment whose view
     * is not created yet yields null.
     */
    private static View page(SearchResultArticlesActivity search, int position) {
        ViewPager pager = search.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static View first(View page) {
        // getChildAt(0) is the first laid-out row, which is the top item only while the list is
        // not scrolled.
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /**
     * Checks each child row's texts and fails the test, naming the text, when no row holds it.
     */
    private static View childWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
