// Stand-in for yanzhenjie SwipeRecyclerView (its renamed classes cannot be served): renamed SwipeMenu.
package d.t.a;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's swipe menu; a = addMenuItem. */
public class i {
    private final List<l> items = new ArrayList<>();

    public void a(l item) {
        items.add(item);
    }

    public List<l> getMenuItems() {
        return items;
    }

    /** Sum of the item widths, in pixels. */
    public int getWidth() {
        int width = 0;
        for (l item : items) {
            width += item.getWidth();
        }
        return width;
    }
}
