package app.swipe.menu;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Told which row's swipe menu item was tapped. Usable as the swipe list's own listener: its call
 * is handed on with the bridge wrapped in a {@link MenuBridge}.
 */
public interface MenuItemClickListener extends OnItemMenuClickListener {

    void onItemClick(MenuBridge menuBridge, int position);

    @Override
    default void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        onItemClick(new MenuBridge(menuBridge), adapterPosition);
    }
}
