/*
 * Puts a SmartRefreshLayout around a RecyclerView, both inflated from one layout, and turns
 * pull-down refresh and load-more gestures into onRefresh calls that carry an action code.
 * mCurrentState records which gesture is running. The owner calls onRefreshCompleted when its data
 * request ends, and the state tells it which animation to finish before it returns to idle. The
 * adapter hears onLoadMoreStateChanged(true) when a load-more starts and false when it completes.
 * setLayoutManager must come before setAdapter.
 */
package com.jallatec.freighttransport.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class PullRecycler extends FrameLayout {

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
	 * Set only when a listener was notified. onRefreshCompleted reads it and resets it to
	 * ACTION_IDLE.
	 */
	private int mCurrentState = ACTION_IDLE;

	/**
	 * Lets onRefreshCompleted skip re-enabling the layout after a load-more when
	 * enablePullToRefresh turned it off.
	 */
	private boolean isPullToRefreshEnabled = true;

	private BaseListAdapter adapter;

	private SmartRefreshLayout mSwipeRefreshLayout;
	private RecyclerView mRecyclerView;

	private OnRecyclerRefreshListener listener;

	private ILayoutManager mLayoutManager;

	public PullRecycler(Context context) {
		super(context);
		setUpView();
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
		if (decoration != null) {
			mRecyclerView.addItemDecoration(decoration);
		}
	}

	public void autofresh() {
		mSwipeRefreshLayout.autoRefresh();
	}

	public void enableLoadMore(boolean enable) {
		mSwipeRefreshLayout.setEnableLoadMore(enable);
	}

	public void enablePullToRefresh(boolean enable) {
		isPullToRefreshEnabled = enable;
		mSwipeRefreshLayout.setEnabled(enable);
	}

	public PullRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpView();
	}

	public PullRecycler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpView();
	}

	private void handlePullToRefresh(RefreshLayout refreshLayout) {

		if (listener != null) {
			// With no listener the state stays idle, so a later onRefreshCompleted does nothing.
			mCurrentState = ACTION_PULL_TO_REFRESH;
			listener.onRefresh(ACTION_PULL_TO_REFRESH);
		}
	}

	private boolean checkIfLoadMore() {
		int lastVisibleItemPosition = mLayoutManager.findLastVisiblePosition();
		int itemCount = mLayoutManager.getLayoutManager().getItemCount();
		// True when fewer than five rows remain past the last visible one; for example, 20 items
		// with index 16 visible gives 4.
		if (itemCount - lastVisibleItemPosition < 5) {
			return true;
		}
		return false;
	}

	private void handleLoadMore(RefreshLayout refreshLayout) {

		if (listener != null) {
			mCurrentState = ACTION_LOAD_MORE_REFRESH;

			// The adapter is told before the listener runs, so a listener that completes
			// synchronously still produces the true-then-false order.
			adapter.onLoadMoreStateChanged(true);
			listener.onRefresh(ACTION_LOAD_MORE_REFRESH);
		}
	}

	private void setUpView() {
		// attachToRoot true places the inflated views under this FrameLayout, so the findViewById
		// calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_pullrecycler, this, true);

		mSwipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.id_swipe_refresh);
		mRecyclerView = (RecyclerView) findViewById(R.id.id_recycler);

		// REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter in
		// the process and is reassigned by each new instance.
		ClassicsFooter.REFRESH_FOOTER_NOTHING = "以下没有更多数据了";

		// Lets the layout start load-more by itself when the list reaches its end.
		mSwipeRefreshLayout.setEnableAutoLoadMore(true);

		mSwipeRefreshLayout
				.setOnRefreshListener(this::handlePullToRefresh);

		mSwipeRefreshLayout
				.setOnLoadMoreListener(this::handleLoadMore);
	}

	/**
	 * Calling this while idle does nothing, and every path leaves the state idle.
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

			adapter.onLoadMoreStateChanged(false);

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
		// mLayoutManager is null unless setLayoutManager was called first.
		mLayoutManager.setUpAdapter(adapter);
	}

	public void setLayoutManager(ILayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
		mRecyclerView.setLayoutManager(layoutManager.getLayoutManager());
	}

	public void setNoData() {
        mSwipeRefreshLayout.setNoMoreData(true);
	}

	public void setOnRefreshListener(OnRecyclerRefreshListener l) {
		this.listener = l;
	}

	public void setRefreshing() {
        // Posting runs autoRefresh later from the view's message queue, whereas autofresh starts
        // it at once.
        mSwipeRefreshLayout
				.post(this::triggerRefresh);
	}

	private void triggerRefresh() {
        mSwipeRefreshLayout.autoRefresh();
	}

	public void setSelection(int position) {
		mRecyclerView.scrollToPosition(position);
	}

	public void setNoData(boolean hasMoreData) {
        // The argument is passed unchanged, so true puts the footer into its no-more-data state.
        mSwipeRefreshLayout.setNoMoreData(hasMoreData);
	}
}
