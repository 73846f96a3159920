package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (the library is not served by any registry):
 * the layout handed to the refresh and load-more listeners, with the calls that end a refresh or a
 * load-more.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);
}
