/*
 * An EditText that refuses inserted text containing characters from a fixed set of Unicode ranges.
 * Each constructor calls init, which appends this filter after any filters the base class already
 * holds, such as a length limit from the layout.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NonEmojiEditText extends AppCompatEditText {
    public NonEmojiEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        InputFilter emojiFilter = new InputFilter() {
            // The pattern is compiled once per field and reused for every edit.
            final Pattern emojiPattern = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emojiPattern.matcher(source);
                // A match anywhere cancels the whole insertion, so pasting text with one such
                // character adds nothing. Returning null keeps the source as typed.
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Appending rather than replacing keeps the earlier filters working.
        InputFilter[] filters = getFilters();
        List<InputFilter> filterList = new ArrayList<>();
        if (filters != null) {
            filterList.addAll(Arrays.asList(filters));
        }
        filterList.add(emojiFilter);
        setFilters(filterList.toArray(new InputFilter[0]));
    }

    public NonEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NonEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
