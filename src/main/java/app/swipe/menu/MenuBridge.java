package app.swipe.menu;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * The swipe menu that was tapped: closes it and tells its side (-1 right, 1 left). Wraps the
 * swipe list's own bridge.
 */
public class MenuBridge {

    private final SwipeMenuBridge bridge;

    public MenuBridge(SwipeMenuBridge bridge) {
        this.bridge = bridge;
    }

    public void closeMenu() {
        bridge.closeMenu();
    }

    public int getDirection() {
        return bridge.getDirection();
    }
}
