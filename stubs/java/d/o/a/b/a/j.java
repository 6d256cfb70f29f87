// Stand-in for SmartRefreshLayout 1.x's RefreshLayout under its renamed name (not served by any registry): only the members this app calls.
package d.o.a.b.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Renamed RefreshLayout: the parameter type of the refresh/load-more listeners and creators. */
public interface j extends RefreshLayout {

    /** setPrimaryColorsId: color resources for the background and the text of header and footer. */
    j b(int... primaryColorIds);
}
