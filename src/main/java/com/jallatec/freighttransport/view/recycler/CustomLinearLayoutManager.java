/*
 * Linear layout manager that also implements ILayoutManager, so the pull-to-refresh lists can read
 * its last visible row and give it to RecyclerView as itself. Predictive item animations are off,
 * and adapter setup does nothing.
 */
package com.jallatec.freighttransport.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager implements
        ILayoutManager {

	public CustomLinearLayoutManager(Context context) {
		super(context);
	}

	public CustomLinearLayoutManager(Context context, int orientation,
                                     boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public CustomLinearLayoutManager(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public int findLastVisiblePosition() {
		return findLastVisibleItemPosition();
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		// Returns itself, since it already is the RecyclerView layout manager.
		return this;
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}

	@Override
	public void setUpAdapter(BaseListAdapter adapter) {
	}

}
