// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh container as listeners and creators see it. The app calls its members only through the
 * renamed subtype {@link d.o.a.b.a.j}.
 */
public interface RefreshLayout {
}
