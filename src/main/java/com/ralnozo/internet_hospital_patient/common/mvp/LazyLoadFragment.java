/*
 * Turns the fragment's separate visibility signals (show and hide, the pager's user-visible hint,
 * and pause and resume) into single start and stop events for subclasses. Every path goes through
 * onUserVisibleHintChange, which compares against the stored isVisible flag, so a repeated signal
 * in the same direction is ignored and lazyLoadData and stopLazyLoadData alternate. The flags are
 * reset in onDestroyView, so the next created view starts out as not visible.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnonor.framework.mvp.IBasePresenter;

public abstract class LazyLoadFragment<P extends IBasePresenter> extends MVPCompatFragmentImpl<P> {

    private final String TAG = getClass().getSimpleName();

    private View rootView;
    private boolean isViewCreated = false;
    private boolean isVisible = false;

    /**
     * Only a real change of visibility gets through; for example onHiddenChanged(false) followed
     * by onResume while shown calls lazyLoadData once, because the second call finds isVisible
     * already true.
     */
    private void onUserVisibleHintChange(boolean isVisible) {
        if (this.isVisible == isVisible) {
            return;
        }
        this.isVisible = isVisible;
        if (isVisible) {
            lazyLoadData();
        } else {
            stopLazyLoadData();
        }
    }

    protected void lazyLoadData() {
        Log.d(TAG, "onLazyLoadData: ");
    }

    protected void stopLazyLoadData() {
        Log.d(TAG, "onLazyStopLoadData: ");
    }

    protected void initViews(View view) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // The first inflated view is cached and returned on later onCreateView calls, since
        // rootView is not cleared in onDestroyView; initViews still runs on each call.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        isViewCreated = true;
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
        isViewCreated = false;
        isVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onUserVisibleHintChange(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible && getUserVisibleHint()) {
            onUserVisibleHintChange(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && !isVisible && getUserVisibleHint()) {
            onUserVisibleHintChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint only reaches the superclass; onResume picks it up later
        // if it is still true.
        if (isViewCreated) {
            if (isVisibleToUser && !isVisible) {
                onUserVisibleHintChange(true);
            } else if (!isVisibleToUser && isVisible) {
                onUserVisibleHintChange(false);
            }
        }
    }
}
