// Stand-in for yanzhenjie SwipeRecyclerView (not served by any registry): OnItemMenuClickListener.
package com.yanzhenjie.recyclerview;

/** Told which row's menu was tapped, with a bridge to close it and read its side. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
