// Replacement for the FlowLayout library (com.zhy.view.flowlayout), which no registry serves: makes the
// tag views of a TagFlowLayout from a list it keeps by reference; notifyDataChanged() rebuilds the tags
// from the list's current content.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }
}
