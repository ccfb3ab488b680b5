package com.evnonor.framework.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider between the rows of a vertical list; callers give it its drawable.
 */
public class RecyclerViewVerticalDivider extends DividerItemDecoration {

    public RecyclerViewVerticalDivider(Context context) {
        super(context, VERTICAL);
    }
}
