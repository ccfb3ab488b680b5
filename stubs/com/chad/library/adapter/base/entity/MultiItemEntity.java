// Replacement for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves:
// an item of a BaseMultiItemQuickAdapter names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
