// Stand-in for yanzhenjie SwipeRecyclerView (its renamed classes cannot be served): renamed SwipeMenuCreator.
package d.t.a;

/** Fills the left and right swipe menus of the row at a position. */
public interface k {
    void onCreateMenu(i leftMenu, i rightMenu, int position);
}
