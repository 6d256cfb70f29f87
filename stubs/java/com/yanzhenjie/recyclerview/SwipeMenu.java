// Stand-in for yanzhenjie SwipeRecyclerView (not served by any registry): SwipeMenu.
package com.yanzhenjie.recyclerview;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's swipe menu. */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    /** Sum of the item widths, in pixels. */
    public int getWidth() {
        int width = 0;
        for (SwipeMenuItem item : items) {
            width += item.getWidth();
        }
        return width;
    }
}
