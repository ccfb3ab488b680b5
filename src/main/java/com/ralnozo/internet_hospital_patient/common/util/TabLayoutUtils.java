/*
 * Resizes the tabs of a TabLayout after it has been laid out, by rewriting each tab view's layout
 * parameters.
 */
package com.ralnozo.internet_hospital_patient.common.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayoutUtils {

    /**
     * Narrows every tab (and so its indicator) to widthDp, centred in the room it had; the tabs
     * keep their places.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int widthDp) {
        // Posting defers the work until after the layout pass, when tab.getWidth() returns real
        // sizes. Run earlier, every width would be 0 and every margin would come out 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                        tabLayout.getResources().getDisplayMetrics());
                // Child 0 of the TabLayout is taken as the strip holding the tab views, and their
                // params are cast to LinearLayout.LayoutParams.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    // Half of the spare room goes to each side: a 120 px tab narrowed to 80 px
                    // gets 20 px margins. A tab already narrower than the target gets 0, not a
                    // negative margin.
                    int margin = Math.max(0, (tab.getWidth() - width) / 2);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    lp.width = width;
                    // Weight is cleared so the fixed width is not replaced by a share of the
                    // strip's space.
                    lp.weight = 0;
                    lp.leftMargin = margin;
                    lp.rightMargin = margin;
                    // Padding is removed so the tab's content spans exactly the new width.
                    tab.setPadding(0, 0, 0, 0);
                    tab.setLayoutParams(lp);
                }
            }
        });
    }
}
