package com.ralnozo.internet_hospital_patient.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class FontSizeUtils {

    /**
     * Shows text in the TextView with the part before the first splitMark at sizeBefore sp and the
     * rest (the mark included) at sizeAfter sp. Without the mark, all of it is at sizeBefore.
     */
    public static void setSubsection(String text, String splitMark, TextView textView, int sizeBefore, int sizeAfter) {
        int index = text.indexOf(splitMark);
        if (index < 0) {
            index = text.length();
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizeBefore, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(sizeAfter, true), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
