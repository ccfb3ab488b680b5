/*
 * Touch listener that fires ClickableSpan links in a TextView. On a press or release it maps the
 * touch point to a character offset in the text layout and checks for a ClickableSpan there.
 * getInstance lazily creates one shared listener, but the public constructor also allows separate
 * instances.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CustomLinkMovementMethod implements View.OnTouchListener {

    private static CustomLinkMovementMethod sInstance;

    public static CustomLinkMovementMethod getInstance() {
        if (null == sInstance) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    public CustomLinkMovementMethod() {
        super();
    }

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        TextView textView = (TextView) widget;
        CharSequence objText = textView.getText();
        // Wraps the text as a Spannable so getSpans can be called whatever CharSequence type
        // getText returns.
        Spannable spanText = Spannable.Factory.getInstance().newSpannable(objText);
        int action = event.getAction();
        boolean isProcessed = false;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the view-relative touch point to layout coordinates by subtracting padding
            // and adding scroll, e.g. a tap at x=50 with 16 left padding and 10 horizontal scroll
            // maps to layout x=44.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = spanText.getSpans(off, off, ClickableSpan.class);
            // Returning true for ACTION_DOWN over a span claims the gesture so the matching
            // ACTION_UP arrives here; the first span's onClick runs only on ACTION_UP.
            if (0 != spans.length) {
                isProcessed = true;
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(textView);
                }
            }
        }
        return isProcessed;
    }
}
