/*
 * Combines a SmartRefreshLayout with a SwipeRecyclerView, both inflated from one layout. Rows can
 * be pulled to refresh, loaded further at the end, and swiped to reveal a single remove button on
 * the right. Refresh and load-more gestures become onRefresh calls with an action code.
 * mCurrentState tells onRefreshCompleted which animation to finish before it returns to idle. Taps
 * on the swipe button go to the listener given to setOnItemMenuClick, and setLayoutManager must be
 * called before setAdapter.
 */
package com.jallatec.freighttransport.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipePullRecycler extends FrameLayout {

	public interface OnRecyclerRefreshListener {

		/**
		 * Interface to be implemented to receive event when onRefresh
		 *
		 * @param action
		 *            Action type
		 */
        void onRefresh(int action);
	}

	public static final int ACTION_IDLE = 0;
	public static final int ACTION_PULL_TO_REFRESH = 1;
	public static final int ACTION_LOAD_MORE_REFRESH = 2;

	/**
	 * Changes only when a listener is registered at gesture time. onRefreshCompleted resets it to
	 * idle.
	 */
	private int mCurrentState = ACTION_IDLE;

	/**
	 * Keeps a completed load-more from re-enabling the layout after the owner switched
	 * pull-to-refresh off.
	 */
	private boolean isPullToRefreshEnabled = true;

	private BaseListAdapter adapter;

	private SmartRefreshLayout mSwipeRefreshLayout;
	private SwipeRecyclerView mRecyclerView;

	private OnRecyclerRefreshListener listener;

	private ILayoutManager mLayoutManager;

	public SwipePullRecycler(Context context) {
		super(context);
		setUpView();
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
		if (decoration != null) {
			mRecyclerView.addItemDecoration(decoration);
		}
	}

	public void enableLoadMore(boolean enable) {
		mSwipeRefreshLayout.setEnableLoadMore(enable);
	}

	public void enablePullToRefresh(boolean enable) {
		isPullToRefreshEnabled = enable;
		mSwipeRefreshLayout.setEnabled(enable);
	}

	public SwipePullRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpView();
	}

	public SwipePullRecycler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpView();
	}

	private void handlePullToRefresh(RefreshLayout refreshLayout) {

		if (listener != null) {
			mCurrentState = ACTION_PULL_TO_REFRESH;
			listener.onRefresh(ACTION_PULL_TO_REFRESH);
		}
	}

	private boolean checkIfLoadMore() {
		int lastVisibleItemPosition = mLayoutManager.findLastVisiblePosition();
		int itemCount = mLayoutManager.getLayoutManager().getItemCount();
		// For example, 30 items with last visible index 27 gives 3, which is under 5, so the
		// result is true.
		if (itemCount - lastVisibleItemPosition < 5) {
			return true;
		}
		return false;
	}

	private void handleLoadMore(RefreshLayout refreshLayout) {

		if (listener != null) {
			mCurrentState = ACTION_LOAD_MORE_REFRESH;
			// Only the listener is told here; the stored adapter is not notified of load-more.
			listener.onRefresh(ACTION_LOAD_MORE_REFRESH);
		}
	}

	private void setUpView() {
		// Attaching to this FrameLayout lets the two lookups below find the inflated views.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_swipepullrecycler, this, true);

		mSwipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.id_swipe_refresh);
		mRecyclerView = (SwipeRecyclerView) findViewById(R.id.id_swipe_refresh_recycler);

		// Writes the same static footer text as PullRecycler, so all footers share it, whichever
		// view is built last.
		ClassicsFooter.REFRESH_FOOTER_NOTHING = "以下没有更多数据了";

		// The layout starts load-more by itself when the list reaches its end.
		mSwipeRefreshLayout.setEnableAutoLoadMore(true);

		mSwipeRefreshLayout.setOnRefreshListener(this::handlePullToRefresh);

		mSwipeRefreshLayout.setOnLoadMoreListener(this::handleLoadMore);

		// The creator ignores position and leaves leftMenu empty, so every row gets the same
		// one-item right-side menu.
		SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
			@Override
			public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                SwipeMenuItem rightSwipeItem = new SwipeMenuItem(getContext());
                // MATCH_PARENT makes the button as tall as the row, while the width stays fixed at
                // 200.
                rightSwipeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
				rightSwipeItem.setWidth(200);
				rightSwipeItem.setTextColorResource(R.color.text_transparent_white);
				rightSwipeItem.setBackgroundColorResource(R.color.comm_bg_color_darker);
                rightSwipeItem.setImage(R.mipmap.ic_delete);
				rightSwipeItem.setText("移除");
				rightMenu.addMenuItem(rightSwipeItem);
			}
		};
		mRecyclerView.setSwipeMenuCreator(menuCreator);
	}

	/**
	 * A call while idle is a no-op, and both busy states end in the shared reset to idle below.
	 */
	public void onRefreshCompleted() {
		switch (mCurrentState) {
		case ACTION_IDLE:
			break;
		case ACTION_PULL_TO_REFRESH:

            mSwipeRefreshLayout.finishRefresh();

			break;
		case ACTION_LOAD_MORE_REFRESH:

			mSwipeRefreshLayout.finishLoadMore();

			// Restores the enabled flag only when enablePullToRefresh has not turned it off.
			if (isPullToRefreshEnabled) {
				mSwipeRefreshLayout.setEnabled(true);
			}

			break;
		}

		mCurrentState = ACTION_IDLE;
	}

	public void setAdapter(BaseListAdapter adapter) {
		this.adapter = adapter;
		mRecyclerView.setAdapter(adapter);
		// Requires setLayoutManager first, since mLayoutManager is dereferenced here.
		mLayoutManager.setUpAdapter(adapter);
	}

	public void setLayoutManager(ILayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
		mRecyclerView.setLayoutManager(layoutManager.getLayoutManager());
	}

	public void setNoData() {
        mSwipeRefreshLayout.setNoMoreData(true);
	}

	public void setOnItemMenuClick(OnItemMenuClickListener itemMenuClickListener) {
		// Receives taps on the remove item built in setUpView.
		mRecyclerView.setOnItemMenuClickListener(itemMenuClickListener);
	}

	public void setOnRefreshListener(OnRecyclerRefreshListener l) {
		this.listener = l;
	}

	public void setRefreshing() {
        // Defers autoRefresh to the view's message queue instead of starting it inside the
        // caller's frame.
        mSwipeRefreshLayout
				.post(this::triggerRefresh);
	}

	private void triggerRefresh() {
        mSwipeRefreshLayout.autoRefresh();
	}

	public void setSelection(int position) {
		// Jumps straight to the given index without a smooth scroll.
		mRecyclerView.scrollToPosition(position);
	}

	public void setNoData(boolean hasMoreData) {
        // The flag goes to setNoMoreData unchanged, so true shows the no-more-data footer.
        mSwipeRefreshLayout.setNoMoreData(hasMoreData);
	}
}
