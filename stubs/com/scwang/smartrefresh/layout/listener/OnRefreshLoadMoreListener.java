// Stand-in for SmartRefreshLayout 1.x (not served): both listeners in one, as the served 2.x layout takes them.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
