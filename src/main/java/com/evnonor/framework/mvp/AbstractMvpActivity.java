package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evnonor.framework.base.BaseActivity;

/**
 * Activity with a presenter. After the base has set and bound the layout, it makes and attaches
 * the presenter, runs initView() and initData(getIntent()), then the presenter's first load
 * (unless initData finished the screen).
 * The presenter is detached (and its requests disposed) before the views are unbound.
 */
public abstract class AbstractMvpActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData(getIntent());
        // A screen that finished itself while reading its intent makes no first load.
        if (presenter != null && !isFinishing()) {
            presenter.loadData(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Sets up the bound views; the presenter is already attached.
     */
    protected void initView() {
    }

    /**
     * Reads the launching intent; runs after initView().
     */
    protected void initData(Intent intent) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
        if (isAnimationEnabled()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
