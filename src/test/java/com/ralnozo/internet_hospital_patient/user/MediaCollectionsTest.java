/*
 * Drives the favourites and watch-history list screen against the harness's server, checking
 * titles, rows, the delete mode and the empty state. Each test stores the seeded user's session
 * first, and clearSession wipes the account afterwards so no test starts logged in. open starts
 * the screen with a show type and blocks until the adapter holds the expected number of rows; list
 * and text read views off that screen. A deletion is checked on both sides: the adapter shrinks
 * and the server's collects table loses the row.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.user.view.MediaCollectionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My favourites and watch history; deleting favourites. */
@RunWith(RobolectricTestRunner.class)
public class MediaCollectionsTest extends AppHarness {

    /**
     * Runs after every test, failed ones included, so the stored account of one test cannot reach
     * the next.
     */
    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    /** The list as Mine opens it (extra_show_type 1 favourites, 2 history), once loaded. */
    static MediaCollectionsActivity open(int showType, int rows) {
        MediaCollectionsActivity screen = start(MediaCollectionsActivity.class, new Intent().putExtra("extra_show_type", showType));
        // Waits on the adapter's data rather than on child views, so rows not yet laid out still
        // count; with rows 0 the condition can already hold before the load finishes, which is why
        // the empty case waits again for its placeholder text.
        waitFor(() -> ((BaseQuickAdapter) list(screen).getAdapter()).getData().size() == rows);
        return screen;
    }

    static RecyclerView list(MediaCollectionsActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static String text(MediaCollectionsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void deleteTheNewestFavourite() {
        storeSessionOfSeededUser();
        // Three seeded favourites; the newest one is expected in the first row.
        MediaCollectionsActivity favourites = open(1, 3);
        assertEquals("我的收藏", text(favourites, R.id.tv_title));
        assertTrue(texts(list(favourites).getChildAt(0)).contains("宝宝发烧了怎么办"));

        // The trash icon switches the list into select mode, which shows the operate bar.
        click(favourites.findViewById(R.id.iv_delete));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.ctl_operate_bar).getVisibility());
        // In select mode a row tap marks the row instead of opening it, and the delete label
        // counts the marks.
        click(list(favourites).getChildAt(0));
        assertEquals("删除(1)", text(favourites, R.id.tv_delete));
        click(favourites.findViewById(R.id.tv_delete));
        // The confirm dialog is looked up by a tag equal to DialogConfirm's simple class name.
        DialogFragment dialog = (DialogFragment) favourites.getSupportFragmentManager()
                .findFragmentByTag(DialogConfirm.class.getSimpleName());
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("确认删除1条收藏？"));
        click(dialog.getDialog().findViewById(R.id.btn_positive));
        // The adapter size dropping from 3 to 2 shows the list reloaded after the server delete.
        waitFor(() -> ((BaseQuickAdapter) list(favourites).getAdapter()).getData().size() == 2);
        assertEquals("删除成功", lastToast());
        // The deleted favourite had content_id 5 on the server.
        assertNull(server.find("collects", "content_id", 5));
        assertFalse(texts(list(favourites)).contains("宝宝发烧了怎么办"));
        // Back in normal mode, a tap opens the article.
        click(list(favourites).getChildAt(0));
        assertEquals(ArticleWebViewActivity.class.getName(), LoginTest.nextScreen());
    }

    @Test
    public void selectAllTogglesHistoryHasNoDeleteAndNoFavouritesShowsEmpty() {
        storeSessionOfSeededUser();
        MediaCollectionsActivity favourites = open(1, 3);
        click(favourites.findViewById(R.id.iv_delete));
        // Select all marks every row, so with three rows the label reads 删除(3) and the toggle text
        // flips; a second tap clears all marks, leaves the bare label and disables delete.
        click(favourites.findViewById(R.id.tv_select_all));
        assertEquals("取消全选", text(favourites, R.id.tv_select_all));
        assertEquals("删除(3)", text(favourites, R.id.tv_delete));
        click(favourites.findViewById(R.id.tv_select_all));
        assertEquals("删除", text(favourites, R.id.tv_delete));
        assertFalse(favourites.findViewById(R.id.tv_delete).isEnabled());
        // Cancel leaves select mode and brings the trash icon back.
        click(favourites.findViewById(R.id.tv_cancel));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.iv_delete).getVisibility());

        // History has two seeded rows and no delete mode, so its trash icon is GONE.
        MediaCollectionsActivity history = open(2, 2);
        assertEquals("观看记录", text(history, R.id.tv_title));
        assertTrue(texts(list(history).getChildAt(0)).contains("颈椎病康复操"));
        assertEquals(View.GONE, history.findViewById(R.id.iv_delete).getVisibility());

        // Emptying the server table makes the next favourites load return no rows.
        server.table("collects").clear();
        MediaCollectionsActivity none = open(1, 0);
        // Waited for separately because open(1, 0) can return before the load has finished.
        waitFor(() -> texts(list(none)).contains("暂无内容"));
        assertEquals(View.GONE, none.findViewById(R.id.iv_delete).getVisibility());
    }
}
