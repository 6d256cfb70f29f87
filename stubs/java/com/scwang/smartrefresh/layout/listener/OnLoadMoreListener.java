// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import d.o.a.b.a.j;

/** Called when a load-more starts (pull-up at the end of the content). */
public interface OnLoadMoreListener {
    void onLoadMore(j refreshLayout);
}
