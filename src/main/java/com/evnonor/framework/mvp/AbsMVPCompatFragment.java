package com.evnonor.framework.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnonor.framework.base.BaseCompatFragment;

/**
 * Fragment with a presenter. onCreateView returns the fully prepared root: layout bound,
 * presenter made and attached, initView(), initData(getArguments()), then the presenter's first
 * load with the same arguments (which may be null).
 */
public abstract class AbsMVPCompatFragment<P extends IBasePresenter> extends BaseCompatFragment implements IBaseView {

    protected P presenter;

    protected abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        Bundle args = getArguments();
        initView();
        initData(args);
        if (presenter != null) {
            presenter.loadData(args);
        }
        return root;
    }

    @Override
    public void onDestroy() {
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
     * Reads the fragment's arguments (null when it has none); runs after initView().
     */
    protected void initData(Bundle args) {
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
    }
}
