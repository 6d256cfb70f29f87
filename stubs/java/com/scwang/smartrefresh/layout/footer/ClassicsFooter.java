// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Text footer: says that more data is loading, or shows {@link #REFRESH_FOOTER_NOTHING} once the layout
 * has no more data. It draws no icon, so the size given to {@link #setDrawableSize(float)} is only kept.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /** The text shown when there is no more data; read when the state changes. */
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private static final String LOADING = "正在加载...";

    private boolean noMoreData;
    private float drawableSizeDp = 20;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** In dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        this.drawableSizeDp = sizeDp;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(boolean loading) {
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : loading ? LOADING : "");
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : "");
    }
}
