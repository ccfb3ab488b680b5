package com.evnonor.framework.mvp;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter side of a screen. The framework's activity and fragment bases attach their view,
 * call the first load once the view is set up, and detach the view when it goes away.
 */
public interface IBasePresenter {

    void attachView(IBaseView view);

    void detachView();

    /**
     * First load of an activity's presenter, with the activity's launching intent.
     */
    void loadData(Intent intent);

    /**
     * First load of a fragment's presenter, with the fragment's arguments (may be null).
     */
    void loadData(Bundle args);
}
