package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Status label drawn on a filled background with rounded corners. setBgColor changes the fill.
 */
public class RoundCornerTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundCornerTextView(Context context) {
        this(context, null);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setColor(0xFF1EBEA0);
        setBackground(background);
    }

    public void setBgColor(@ColorInt int color) {
        background.setColor(color);
        invalidate();
    }
}
