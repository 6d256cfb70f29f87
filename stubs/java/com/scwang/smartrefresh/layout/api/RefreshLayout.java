// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as listeners and creators see it. */
public interface RefreshLayout {

    /** Color resources for the background and the text of header and footer. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
