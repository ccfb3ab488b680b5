// Replacement for the ExpandableTextView library (com.ctetin), which no registry serves: a text view
// whose content starts collapsed to a few lines (android:maxLines, default 4) ending in an ellipsis;
// a tap expands it to full length and another tap collapses it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private final int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int xmlLines = getMaxLines();
        collapsedLines = xmlLines > 0 && xmlLines < Integer.MAX_VALUE ? xmlLines : 4;
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            showLines();
        });
        showLines();
    }

    /** Shows the text collapsed. */
    public void setContent(String content) {
        expanded = false;
        setText(content);
        showLines();
    }

    private void showLines() {
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
