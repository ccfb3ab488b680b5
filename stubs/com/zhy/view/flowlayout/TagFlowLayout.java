// Replacement for the FlowLayout library (com.zhy.view.flowlayout), which no registry serves: a
// FlowLayout of tags made by a TagAdapter. A tap toggles a tag, any number of tags may be chosen, and
// getSelectedList() gives the chosen positions in ascending order. Rebuilding the tags clears the choice.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuildTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuildTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setDuplicateParentStateEnabled(true);
            final TagView tagView = new TagView(getContext());
            tagView.addView(tag);
            tagView.setOnClickListener(v -> {
                tagView.toggle();
                if (tagView.isChecked()) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
            });
            addView(tagView);
        }
    }
}
