// Replacement for the SmartRefreshLayout library, which no registry serves:
// the type handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
