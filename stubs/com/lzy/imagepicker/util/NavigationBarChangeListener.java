// Replacement for the ImagePicker library, which no registry serves: watches an activity's window
// and reports when the navigation bar appears (with its size in px) or goes.
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class NavigationBarChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The bar below the content (measured on the bottom edge). */
    public static final int ORIENTATION_VERTICAL = 1;
    /** The bar beside the content (measured on the right edge). */
    public static final int ORIENTATION_HORIZONTAL = 2;

    private final View rootView;
    private final int orientation;
    private OnSoftInputStateChangeListener listener;
    private boolean showing;

    private NavigationBarChangeListener(View rootView, int orientation) {
        this.rootView = rootView;
        this.orientation = orientation;
    }

    public static NavigationBarChangeListener with(Activity activity, int orientation) {
        NavigationBarChangeListener l = new NavigationBarChangeListener(activity.getWindow().getDecorView(), orientation);
        l.rootView.getViewTreeObserver().addOnGlobalLayoutListener(l);
        return l;
    }

    public void setListener(OnSoftInputStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int size = orientation == ORIENTATION_HORIZONTAL
                ? rootView.getWidth() - frame.right
                : rootView.getHeight() - frame.bottom;
        boolean shown = size > 0;
        if (shown == showing || listener == null) {
            return;
        }
        showing = shown;
        if (shown) {
            listener.onNavigationBarShow(orientation, size);
        } else {
            listener.onNavigationBarHide(orientation);
        }
    }

    public interface OnSoftInputStateChangeListener {
        void onNavigationBarShow(int orientation, int navigationBarHeight);

        void onNavigationBarHide(int orientation);
    }
}
