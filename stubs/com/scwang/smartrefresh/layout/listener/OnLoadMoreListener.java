// Replacement for the SmartRefreshLayout library, which no registry serves:
// called when a pull-up or reaching the end of the content starts loading the next page.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
