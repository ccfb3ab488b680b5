/*
 * Declares the calls a presenter makes on its screen through getView(): loading dialogs, toasts, a
 * warning dialog, the context and navigation. AbstractMvpActivity implements the last three
 * itself.
 */
package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnonor.framework.base.BaseDialogFragment;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView {

    void showLoadingTextDialog(int resId, long timeout);

    void showLoadingTextDialog(int resId, long timeout, boolean showProgress, BaseDialogFragment.BaseDialogCallback callback);

    void hideLoadingTextDialog();

    void showToast(int resId);

    void showToast(String msg);

    void showToastLong(int resId);

    void showToastLong(String msg);

    void showWarningDialog(int resId);

    Activity getActivity();

    Context getContext();

    /**
     * AbstractMvpActivity adds its fade transition here when isAnimationEnabled() is true; the
     * fragment base only starts the activity.
     */
    void startToActivity(Intent intent);
}
