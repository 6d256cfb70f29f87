// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header view shown by SmartRefreshLayout while it refreshes. */
public interface RefreshHeader {

    View getView();

    /** Called with true when a refresh starts and false when it finishes. */
    void onRefreshing(boolean refreshing);
}
