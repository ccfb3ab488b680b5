package com.evnonor.framework.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog built from a layout. onCreateDialog makes the dialog, sets the layout, binds the views
 * to this fragment, sets the window fields, reads the arguments and runs initView(), so a
 * subclass can use all of them right after super.onCreateDialog. Every dismissal (button, back,
 * outside touch, timeout) is reported to the callback's onDismiss().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Button and dismissal callback of a dialog.
     */
    public interface DialogCallback {
        void buttonLeft(View v);

        void buttonRight(View v);

        void onDismiss();

        void timeout();
    }

    /**
     * Callback with empty methods; override the ones needed.
     */
    public static class BaseDialogCallback implements DialogCallback {
        @Override
        public void buttonLeft(View v) {
        }

        @Override
        public void buttonRight(View v) {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void timeout() {
        }

        public void reset() {
        }
    }

    /** The dialog's window, set in onCreateDialog; {@code b} is the same window. */
    protected Window window;
    protected Window b;
    /** The callback; {@code d} is the same callback. */
    protected DialogCallback dialogCallback;
    protected DialogCallback d;

    private Unbinder unbinder;
    private boolean dialogCancelable = true;
    private boolean touchOutsideCancelable = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;

    protected int getLayoutId() {
        return h();
    }

    protected int h() {
        return 0;
    }

    protected void readArguments() {
    }

    protected void initView() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getLayoutId() != 0) {
            dialog.setContentView(getLayoutId());
        }
        window = b = dialog.getWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, window.getDecorView());
        readArguments();
        initView();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyCancelable();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelTimeout();
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        cancelTimeout();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Showing a dialog that is already shown keeps it: the loading dialog is found by its tag,
     * updated and shown again while a second request of the same screen starts.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public void setDialogCallback(DialogCallback callback) {
        dialogCallback = d = callback;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setDialogCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        applyCancelable();
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public void setDialogTouchOutsideCancelable(boolean cancelable) {
        touchOutsideCancelable = cancelable;
        applyCancelable();
    }

    /**
     * After {@code ms} milliseconds the callback's timeout() runs and the dialog is dismissed;
     * 0 or less sets no timeout. A new call replaces the previous timeout.
     */
    public void setTimeout(long ms) {
        cancelTimeout();
        if (ms <= 0) {
            return;
        }
        timeoutTask = () -> {
            timeoutTask = null;
            if (dialogCallback != null) {
                dialogCallback.timeout();
            }
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        };
        handler.postDelayed(timeoutTask, ms);
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    private void applyCancelable() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Dialog needs to be cancelable for an outside touch to cancel it; the back key is
        // then held back by the key listener when only the outside touch may close it.
        dialog.setCancelable(dialogCancelable || touchOutsideCancelable);
        dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
        dialog.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !dialogCancelable);
    }
}
