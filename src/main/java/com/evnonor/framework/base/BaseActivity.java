package com.evnonor.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, sets up the status bar and, when asked, registers with
 * EventBus. Subclasses can use their bound views right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    private float swipeStartX = -1, swipeStartY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        if (isToolbarEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The layout set as content view; 0 sets none.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Runs after the views are bound. The theme's status bar is kept unless a subclass colours it.
     */
    protected void initStatusBar() {
    }

    /**
     * True registers this activity with EventBus from onCreate to onDestroy, for the classes
     * with @Subscribe methods.
     */
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * True fades this screen when it opens another through startToActivity and when it finishes.
     */
    protected boolean isAnimationEnabled() {
        return false;
    }

    /**
     * True lets a swipe from the left edge to the right act as the back key.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        if (isAnimationEnabled()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean swiped = false;
        if (isSwipeBackEnabled()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                float edge = 24 * getResources().getDisplayMetrics().density;
                swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                swipeStartY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                float dx = ev.getX() - swipeStartX;
                swiped = dx > getWindow().getDecorView().getWidth() / 3f
                        && dx > 2 * Math.abs(ev.getY() - swipeStartY);
                swipeStartX = -1;
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (swiped) {
            onBackPressed();
        }
        return handled;
    }
}
