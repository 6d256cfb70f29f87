// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a load-more starts (pull-up at the end of the content). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
