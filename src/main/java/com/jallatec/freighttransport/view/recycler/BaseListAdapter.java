package com.jallatec.freighttransport.view.recycler;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of the list screens. Subclasses give the data rows (count, view type, holder) and
 * each BaseViewHolder binds itself; while PullRecycler loads more, one progress row is shown
 * after the data rows.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** View type of the load-more row; data rows use the types from getDataViewType. */
    protected static final int VIEW_TYPE_LOAD_MORE_FOOTER = 100;

    /** True between onLoadMoreStateChanged(true) and onLoadMoreStateChanged(false). */
    protected boolean isLoadMoreFooterShown;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_MORE_FOOTER) {
            return onCreateLoadMoreFooterViewHolder(parent);
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (isLoadMoreFooterShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMoreFooter(position)) {
            return VIEW_TYPE_LOAD_MORE_FOOTER;
        }
        return getDataViewType(position);
    }

    /**
     * True for the load-more row, which sits after the last data row.
     */
    public boolean isLoadMoreFooter(int position) {
        return isLoadMoreFooterShown && position == getItemCount() - 1;
    }

    /**
     * Called by PullRecycler when a load-more starts (true) and when it completes (false).
     */
    public void onLoadMoreStateChanged(boolean isShown) {
        if (isLoadMoreFooterShown == isShown) {
            return;
        }
        isLoadMoreFooterShown = isShown;
        if (isShown) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * The load-more row: a small progress indicator centred across the list.
     */
    protected BaseViewHolder onCreateLoadMoreFooterViewHolder(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        footer.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new LoadMoreFooterViewHolder(footer);
    }

    /** Number of data rows, without the load-more row. */
    public abstract int getDataCount();

    /** View type of the data row at position. */
    public abstract int getDataViewType(int position);

    /** Holder of a data row of the given view type. */
    public abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    /** True when the row at position is a section header (spans the whole row in a grid). */
    public abstract boolean isSectionHeader(int position);

    /**
     * Holder of the load-more row; it has nothing to bind and ignores clicks.
     */
    public static class LoadMoreFooterViewHolder extends BaseViewHolder {
        public LoadMoreFooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
        }

        @Override
        public void onItemClick(View itemView, int position) {
        }
    }
}
