/*
 * Hides the soft keyboard through InputMethodManager, using the token of the window a view belongs
 * to.
 */
package com.evnonor.framework.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ImeUtil {

    private ImeUtil() {
    }

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        // A null context or view does nothing; a view with no window gives a null token.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no hiding condition, so the keyboard is hidden however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
