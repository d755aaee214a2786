// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): told when the list is
// scrolled to its end and more should load.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
