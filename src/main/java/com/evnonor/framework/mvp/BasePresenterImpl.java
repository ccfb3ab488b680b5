package com.evnonor.framework.mvp;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the model (made once, when the presenter is made) and the attached view, and disposes
 * every request added through addDisposable when the view detaches.
 */
public abstract class BasePresenterImpl<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {

    protected M model;

    private V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImpl() {
        model = createModel();
    }

    protected abstract M createModel();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * The attached view, or null once it has detached.
     */
    protected V getView() {
        return view;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void loadData(Intent intent) {
    }

    @Override
    public void loadData(Bundle args) {
    }
}
