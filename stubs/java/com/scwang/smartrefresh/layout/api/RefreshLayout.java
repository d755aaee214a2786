// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves in a
// form this build can use: the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
