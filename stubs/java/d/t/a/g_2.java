// Stand-in for yanzhenjie SwipeRecyclerView (its renamed classes cannot be served): renamed OnItemMenuClickListener.
package d.t.a;

/** Told which row's menu was tapped, with a bridge to close it and read its side. */
public interface g_2 {
    void onItemClick(j menuBridge, int adapterPosition);
}
