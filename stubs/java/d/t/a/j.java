// Stand-in for yanzhenjie SwipeRecyclerView (its renamed classes cannot be served): renamed SwipeMenuBridge.
package d.t.a;

/** The tapped menu: its side (-1 right, 1 left) and a way to close it. */
public class j {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final Runnable closer;
    private final int direction;

    public j(Runnable closer, int direction) {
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
