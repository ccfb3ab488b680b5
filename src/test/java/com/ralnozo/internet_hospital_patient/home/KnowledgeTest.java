/*
 * Covers the health-knowledge tab of MainActivity with a stored session. The home tab's 更多 opens
 * the tab, where the type tabs and column tabs filter the list and filters combine. The column
 * picker returns a choice, and the search icon opens the search screen without a keyword. The
 * shows helper checks each filter against the server's data by waiting for an exact list size and
 * checking every item's genre. The @After hook clears the account.
 */
package com.ralnozo.internet_hospital_patient.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.view.EducationTotalColumnsActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.view.SearchResultArticlesActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health-knowledge tab — type and column filters, the column picker and the search entry. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest extends AppHarness {

    @After
    public void logOut() {
        UserManager.get().clearAccount();
    }

    /** Waits for a list of the given size, each item of the type (0: any); returns the first title. */
    private static String shows(BaseQuickAdapter<?, ?> adapter, int size, int genre) {
        // The size must match exactly; with size 0 the get(0) below would throw, so callers pass a
        // positive count.
        waitFor(() -> adapter.getData().size() == size);
        for (Object o : adapter.getData()) {
            assertTrue(genre == 0 || ((ResMediaContentListBean.DataBean) o).getGenre() == genre);
        }
        return ((ResMediaContentListBean.DataBean) adapter.getData().get(0)).getTitle();
    }

    @Test
    public void tabFiltersByTypeAndColumnAndPicksAColumn() {
        storeSessionOfSeededUser();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home tab's "更多" of the health articles opens this tab.
        click(main.findViewById(R.id.tv_knowledge_more));
        View tab = main.getSupportFragmentManager().findFragmentByTag("knowledge").getView();
        TabLayout types = tab.findViewById(R.id.tabFirstLayout);
        TabLayout columns = tab.findViewById(R.id.tabSecondLayout);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> columns.getTabCount() == 5);
        // Five column tabs come back: 全部 first and 运动康复 last at position 4.
        assertEquals("全部 运动康复", columns.getTabAt(0).getText() + " " + columns.getTabAt(4).getText());
        shows(adapter, 10, 0);

        types.getTabAt(1).select();
        // Type tab 1 keeps genre 3, which leaves 5 of the 10 items.
        shows(adapter, 5, 3);
        columns.getTabAt(4).select();
        // The column filter narrows the genre-3 list further, to 2 items.
        assertEquals("高血压患者适合的运动", shows(adapter, 2, 3));
        // Lets the refresh started by the column change finish before the picker is opened.
        waitFor(() -> !texts(tab.findViewById(R.id.refreshLayout)).contains("正在刷新..."));

        // The column picker marks the current column and returns the one picked.
        click(tab.findViewById(R.id.iv_more));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The picker is told which column is selected; with tab 4 chosen the extra carries 4.
        assertEquals(4, request.intent.getIntExtra(EducationTotalColumnsActivity.EXTRA_COLUMN_ID, 0));
        // Robolectric only records the request, so the test starts the picker itself with the
        // captured intent.
        EducationTotalColumnsActivity picker = start(EducationTotalColumnsActivity.class, request.intent);
        RecyclerView rows = picker.findViewById(R.id.rv_columns);
        click(rows.getChildAt(2));
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to main, as the system would when the picker closes.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, columns.getSelectedTabPosition());
        // Picking row 2 selects column tab 2; with type genre 3 still applied, one item remains.
        assertEquals("新生儿抚触操", shows(adapter, 1, 3));

        click(tab.findViewById(R.id.iv_search));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultArticlesActivity.class.getName(), search.getComponent().getClassName());
        assertFalse(search.hasExtra("extra_search_key"));
    }
}
