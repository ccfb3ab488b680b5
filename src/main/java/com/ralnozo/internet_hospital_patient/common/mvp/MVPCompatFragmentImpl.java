/*
 * Fragment counterpart of MVPActivityImpl: toasts go through the host activity, and the loading
 * dialog lives in this fragment's fragment manager under the tag fragmentDialogLoading. Unlike the
 * activity version, an existing dialog is always refreshed with update, and a callback is attached
 * only when the timeout is positive. onDetach clears the callback and dismisses the dialog.
 */
package com.ralnozo.internet_hospital_patient.common.mvp;

import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogLoading;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPCompatFragment;
import com.evnonor.framework.mvp.IBasePresenter;

public abstract class MVPCompatFragmentImpl<P extends IBasePresenter> extends AbsMVPCompatFragment<P> {
    /**
     * Set only by showLoadingTextDialog; while it is null, onDetach skips the cleanup.
     */
    private DialogLoading mDialogLoading;

    @Override
    public void showLoadingTextDialog(int i, long j) {
        showLoadingTextDialog(i, j, false, null);
    }

    @Override
    public void showLoadingTextDialog(int i, long j, boolean showProgress, BaseDialogFragment.BaseDialogCallback callback) {
        mDialogLoading = (DialogLoading) getFragmentManager().findFragmentByTag("fragmentDialogLoading");
        if (mDialogLoading == null) {
            mDialogLoading = DialogLoading.newInstance(i, j, showProgress);
        } else {
            mDialogLoading.update(i, j, showProgress);
        }
        // With a zero or negative timeout any callback passed in is not stored, so
        // showLoadingTextDialog(id, 0, true, cb) never hands cb to the dialog.
        if (j > 0) {
            mDialogLoading.setDialogCallback(callback);
        }
        mDialogLoading.show(getFragmentManager(), "fragmentDialogLoading");
    }

    @Override
    public void hideLoadingTextDialog() {
        BaseDialogFragment fragment = (BaseDialogFragment) getFragmentManager().findFragmentByTag("fragmentDialogLoading");
        // A dialog found by tag but not added is left alone; dismissAllowingStateLoss avoids
        // failing when the state has already been saved.
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showToast(int i) {
        CenterToastUtil.showToast(getActivity(), i);
    }

    @Override
    public void showToast(String str) {
        CenterToastUtil.showToast(getActivity(), str);
    }

    @Override
    public void showToastLong(int i) {
        CenterToastUtil.showToastLong(getActivity(), i);
    }

    @Override
    public void showToastLong(String str) {
        CenterToastUtil.showToastLong(getActivity(), str);
    }

    @Override
    public void showWarningDialog(int i) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mDialogLoading != null) {
            mDialogLoading.setDialogCallback(null);
            hideLoadingTextDialog();
        }
    }
}
