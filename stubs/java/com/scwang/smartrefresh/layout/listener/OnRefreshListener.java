// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import d.o.a.b.a.j;

/** Called when a refresh starts (pull-down or autoRefresh). */
public interface OnRefreshListener {
    void onRefresh(j refreshLayout);
}
