package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * Form label of a required field: the label text from the layout gets a red "*" in front.
 */
public class RemindTextView extends AppCompatTextView {

    public RemindTextView(Context context) {
        this(context, null);
    }

    public RemindTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RemindTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SpannableStringBuilder text = new SpannableStringBuilder("*").append(getText());
        text.setSpan(new ForegroundColorSpan(0xFFFF736E), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
