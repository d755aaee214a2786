// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves in a
// form the code can use: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
