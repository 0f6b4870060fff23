// Stand-in for SmartRefreshLayout's RefreshLayout interface (handed to the refresh listeners).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
