// Replacement for the MZBannerView library, which no registry serves: a carousel. Its pages sit in a
// ViewPager, one view per page made by a holder from the creator; while started it turns to the next
// page (after the last, back to the first) every delay period, and a row of dots at the bottom shows the
// current page. The dot row (getIndicatorContainer) sits in a RelativeLayout child of the banner.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pageViews = new ArrayList<>();
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pageViews.size() > 1) {
                // After the last page, the pager jumps back to page 0 with a backward scroll. The
                // library keeps moving forward through a padded page count, so its wrap looks
                // seamless.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageViews.size());
                handler.postDelayed(this, delayedTime);
            }
        }
    };
    private int delayedTime = 3000;
    private int indicatorUnselected;
    private int indicatorSelected;
    private boolean running;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // A plain full-width ViewPager is used, unlike the library's default mode, which shows the
        // neighbouring pages scaled at the sides.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout indicatorBox = new RelativeLayout(context);
        LayoutParams boxParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorBox, boxParams);
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(CENTER_HORIZONTAL);
        indicatorBox.addView(indicatorContainer, rowParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setDelayedTime(int millis) {
        delayedTime = millis;
    }

    public void setIndicatorRes(int unselected, int selected) {
        indicatorUnselected = unselected;
        indicatorSelected = selected;
        showIndicator(viewPager.getCurrentItem());
    }

    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    /** Replaces all pages, each made by a new holder from the creator. */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> pages, MZHolderCreator creator) {
        pageViews.clear();
        indicatorContainer.removeAllViews();
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            // Each page is built and bound once, when the pages are set. In the library, the
            // holder creates and binds a page's view each time the pager instantiates that page.
            holder.onBind(getContext(), i, pages.get(i));
            pageViews.add(page);
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, gap, gap, gap);
            indicatorContainer.addView(dot);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pageViews.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(0);
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            int res = i == position ? indicatorSelected : indicatorUnselected;
            if (res != 0) {
                ((ImageView) indicatorContainer.getChildAt(i)).setImageResource(res);
            }
        }
    }

    /** (Re)starts turning the pages. */
    public void start() {
        handler.removeCallbacks(turnPage);
        running = true;
        handler.postDelayed(turnPage, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
