package app.swipe.menu;

import d.t.a.g_2;
import d.t.a.j;

/**
 * Told which row's swipe menu item was tapped. Usable as the swipe list's own listener: its call
 * is handed on with the bridge wrapped in a {@link MenuBridge}.
 */
public interface MenuItemClickListener extends g_2 {

    void onItemClick(MenuBridge menuBridge, int position);

    @Override
    default void onItemClick(j menuBridge, int adapterPosition) {
        onItemClick(new MenuBridge(menuBridge), adapterPosition);
    }
}
