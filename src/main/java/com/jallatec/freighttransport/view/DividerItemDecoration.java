/*
 * RecyclerView decoration that reserves space for one drawable divider per item and paints the
 * dividers over the list. getItemOffsets and onDrawOver share the drawable and the orientation
 * flag: 1, the default, puts dividers between rows, 0 puts them between columns, and any other
 * value reserves and draws nothing. A null drawable disables both methods.
 */
package com.jallatec.freighttransport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public DividerItemDecoration(Context context, int drawableId) {
        dividerDrawable = ContextCompat.getDrawable(context, drawableId);
    }

    public DividerItemDecoration(Context context, int drawableId, int orientation) {
        dividerDrawable = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
    }

    private Drawable dividerDrawable;
    private int orientation = 1;//1代表LinearLayoutManager的垂直方向

    public DividerItemDecoration(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
        // Space goes above each item in vertical mode and to the left of each item in horizontal
        // mode, sized by the drawable's intrinsic height or width.
        if (orientation == 1) {
            // 如果是垂直排列的
            outRect.top = dividerDrawable.getIntrinsicHeight();
        } else if (orientation == 0) {
            // 如果是水平向左左右排列的
            outRect.left = dividerDrawable.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
        // 获取子View总数
        int childCount = parent.getChildCount();
        if (orientation == 1) {
            // 如果是垂直排列

            int left = parent.getPaddingLeft();
            // Each divider runs from the parent's left padding to its full width, so the right
            // padding is not applied.
            int right = parent.getWidth();
            for (int i = 0; i < childCount; i++) {
                View v = parent.getChildAt(i);
                RecyclerView.LayoutParams
                        params = (RecyclerView.LayoutParams) v.getLayoutParams();
                // Each divider sits just below its child's bottom margin; a child ending at y 200
                // with a 4px bottom margin and a 2px-high drawable gets a divider from 204 to 206.
                int top = v.getBottom() + params.bottomMargin;
                int bottom = top + dividerDrawable.getIntrinsicHeight();
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
                // 判断是否是第一个子View，是的话还需要再绘制一次顶部的分割线
                if (i == 0) {
                    // The first laid-out child also gets a divider above its top margin, so the
                    // top edge of the visible list is closed as well.
                    bottom = v.getTop() - params.topMargin;
                    top = bottom - dividerDrawable.getIntrinsicHeight();
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        } else if (orientation == 0) {
            // 如果是水平向左左右排列的
            for (int i = 0; i < childCount; i++) {
                View v = parent.getChildAt(i);
                RecyclerView.LayoutParams
                        params = (RecyclerView.LayoutParams) v.getLayoutParams();
                // In horizontal mode the divider ends at the child's left margin and spans from
                // the parent's top padding plus the child's top padding down to the child's height
                // below the parent's top padding.
                int top = parent.getPaddingTop() + v.getPaddingTop();
                int bottom = v.getHeight() + parent.getPaddingTop();
                int right = v.getLeft() - params.leftMargin;
                int left = right - dividerDrawable.getIntrinsicWidth();

                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
    }
}
