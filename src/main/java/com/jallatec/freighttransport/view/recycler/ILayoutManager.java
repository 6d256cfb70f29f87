/*
 * Contract the pull-to-refresh lists use to reach a layout manager and its last visible row.
 */
package com.jallatec.freighttransport.view.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ILayoutManager {
	public int findLastVisiblePosition();
	public RecyclerView.LayoutManager getLayoutManager();
	public void setUpAdapter(BaseListAdapter adapter);
}
