/*
 * Gives activities the shared view behaviour of the MVP base: a status bar coloured with the
 * color_ffffff resource, centred toasts, a toolbar title setter, and a single loading dialog kept
 * under the tag activityDialogLoading. Showing looks the dialog up by that tag and reuses it,
 * hiding dismisses whatever is registered under it, and onDestroy detaches the callback and then
 * hides it. The warning dialog hook is left empty.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogLoading;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbstractMvpActivity;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.util.StatusBarUtil;

public abstract class MVPActivityImpl<P extends IBasePresenter> extends AbstractMvpActivity<P> {

    private DialogLoading mDialogLoading;

    private TextView mTitle;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    @Override
    public void showWarningDialog(int resourceId) {

    }

    @Override
    public void hideLoadingTextDialog() {
        BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        // isAdded skips a dialog that was found but is not attached; dismissAllowingStateLoss lets
        // the dismissal run after the activity state has been saved, for example from onDestroy.
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showLoadingTextDialog(int resourceId, long timeout) {
        showLoadingTextDialog(resourceId, timeout, false, null);
    }

    @Override
    public void showLoadingTextDialog(int resourceId, long timeout, boolean showProgress, BaseDialogFragment.BaseDialogCallback callback) {
        // Reusing the fragment found under the tag keeps at most one loading dialog per activity;
        // a new one is built only when none is registered.
        mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (mDialogLoading == null) {
            mDialogLoading = DialogLoading.newInstance(resourceId, timeout, showProgress);
        }
        // A positive timeout attaches the callback and leaves the dialog's contents as they are; a
        // zero or negative timeout instead refreshes the text, timeout and progress through update
        // and sets no callback.
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(callback);
        } else {
            mDialogLoading.update(resourceId, timeout, showProgress);
        }
        mDialogLoading.show(getSupportFragmentManager(), "activityDialogLoading");
    }

    @Override
    public void showToast(int id) {
        CenterToastUtil.showToast(this, id);
    }

    @Override
    public void showToast(String msg) {
        CenterToastUtil.showToast(this, msg);
    }

    @Override
    public void showToastLong(int id) {
        CenterToastUtil.showToastLong(this, id);
    }

    @Override
    public void showToastLong(String msg) {
        CenterToastUtil.showToastLong(this, msg);
    }

    protected void setToolbarTitle(CharSequence title) {
        // The title view is looked up once and cached; layouts without tv_title make this a no-op.
        if (mTitle == null) {
            mTitle = (TextView) findViewById(R.id.tv_title);
        }
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mDialogLoading is set only once showLoadingTextDialog has run, so activities that never
        // showed the dialog skip this cleanup.
        if (mDialogLoading != null) {
            mDialogLoading.setDialogCallback(null);
            hideLoadingTextDialog();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
