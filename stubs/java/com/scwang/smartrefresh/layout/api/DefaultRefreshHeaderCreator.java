// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of every SmartRefreshLayout. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
