// Stand-in for yanzhenjie SwipeRecyclerView (not served by any registry): SwipeMenuBridge.
package com.yanzhenjie.recyclerview;

/** The tapped menu: its side (-1 right, 1 left) and a way to close it. */
public class SwipeMenuBridge {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final Runnable closer;
    private final int direction;

    public SwipeMenuBridge(Runnable closer, int direction) {
        this.closer = closer;
        this.direction = direction;
    }

    public void closeMenu() {
        closer.run();
    }

    public int getDirection() {
        return direction;
    }
}
