// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container around one content view. Releasing a downward pull of 64dp while the
 * content is at its top (and the layout enabled) starts a refresh; an upward pull while the content
 * is at its end starts a load-more (with auto load-more, any pull past the touch slop).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private int[] primaryColors;
    private RefreshHeader header;
    private RefreshFooter footer;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateViews();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The header is hidden at once. The library instead plays a closing animation first.
        updateViews();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        updateViews();
        return this;
    }

    /**
     * Starts a refresh unless one (or a load-more) is running. As the library's header animation
     * does, the listener is told afterwards, so one set right after this call is told.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        updateViews();
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /** While true, no load-more starts and the footer says so. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        updateViews();
        return this;
    }

    /** A short upward pull at the end of the content is enough for a load-more. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            primaryColors[i] = getContext().getColor(primaryColorIds[i]);
        }
        applyColors(header == null ? null : header.getView());
        applyColors(footer == null ? null : footer.getView());
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added after the content so that they are drawn above it.
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addEdgeView(header.getView(), Gravity.TOP);
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            footer.setNoMoreData(noMoreData);
            addEdgeView(footer.getView(), Gravity.BOTTOM);
        }
        updateViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // The stub checks the pull only when the finger lifts, and the content and header
            // never move with it; the library drags them along with the pull. A refresh needs a
            // 64dp downward pull here.
            float pull = 64 * getResources().getDisplayMetrics().density;
            // With auto load-more on, a load-more here still needs an upward pull of at least the
            // touch slop that ends at the bottom of the content. The library starts it by itself
            // once the list is scrolled to its end.
            float loadPull = enableAutoLoadMore ? ViewConfiguration.get(getContext()).getScaledTouchSlop() : pull;
            View content = content();
            if (dy >= pull && isEnabled() && (content == null || !content.canScrollVertically(-1))) {
                autoRefresh();
            } else if (-dy >= loadPull && enableLoadMore && !noMoreData && !refreshing && !loading
                    && (content == null || !content.canScrollVertically(1))) {
                loading = true;
                updateViews();
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void addEdgeView(View view, int gravity) {
        applyColors(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private void applyColors(View view) {
        if (view == null || primaryColors == null || primaryColors.length == 0) {
            return;
        }
        view.setBackgroundColor(primaryColors[0]);
        if (primaryColors.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(primaryColors[1]);
        }
    }

    private void updateViews() {
        if (header != null) {
            header.onRefreshing(refreshing);
            header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.onLoading(loading);
            footer.getView().setVisibility(enableLoadMore && (loading || noMoreData) ? VISIBLE : GONE);
        }
    }
}
