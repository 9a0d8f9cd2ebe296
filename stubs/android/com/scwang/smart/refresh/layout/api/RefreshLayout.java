// Stand-in for SmartRefreshLayout's RefreshLayout interface (the served 2.x builds need the old support library).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
