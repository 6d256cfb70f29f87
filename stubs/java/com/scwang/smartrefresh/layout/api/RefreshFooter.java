// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A footer view shown by SmartRefreshLayout while it loads more or when no more data is left. */
public interface RefreshFooter {

    View getView();

    /** Called with true when a load-more starts and false when it finishes. */
    void onLoading(boolean loading);

    void setNoMoreData(boolean noMoreData);
}
