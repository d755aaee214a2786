// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): told when a pull refreshes.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
