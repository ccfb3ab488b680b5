/*
 * Runs lazyLoadData each time the fragment becomes the visible page of a ViewPager, relying only
 * on setUserVisibleHint and view creation. If the hint arrives before the view exists, the load is
 * deferred to onCreateView.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnonor.framework.mvp.IBasePresenter;

public abstract class ViewPagerLazyLoadFragment<P extends IBasePresenter> extends MVPCompatFragmentImpl<P> {

    private boolean isViewCreated;
    private boolean isVisible;


    protected void lazyLoadData() {

    }


    /**
     * Resetting isVisible after loading means the next load needs a fresh true hint, for example
     * after swiping away and back.
     */
    private void onUserVisibleHintChange() {
        if (isVisible && isViewCreated) {
            lazyLoadData();
            isVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isViewCreated = true;
        // Covers a hint that arrived before the view was created; isVisible stays true here and is
        // not reset until the next hint.
        if (isVisible) {
            lazyLoadData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onUserVisibleHintChange();
        } else {
            isVisible = false;
        }
    }
}
