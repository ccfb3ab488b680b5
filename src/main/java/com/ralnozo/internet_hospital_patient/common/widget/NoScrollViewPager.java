/*
 * A ViewPager whose swiping is off by default. While noScroll is set it neither intercepts nor
 * handles touches, so events reach the pages' own views and pages change only through
 * setCurrentItem.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不可滑动的ViewPager.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = true;
    private boolean disableScrollAnimator=true;
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves gestures to the views inside the page, so a list within a page
        // can still scroll.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // The flag is passed as ViewPager's smoothScroll argument, so with the default true the
        // switch is animated, and setDisableScrollAnimator(false) makes it jump.
        super.setCurrentItem(item,disableScrollAnimator);
    }

    public void setDisableScrollAnimator(boolean disableScrollAnimator) {
        this.disableScrollAnimator = disableScrollAnimator;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
