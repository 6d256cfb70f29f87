/*
 * Decoration that leaves a gap of the given pixel height above every item except adapter position
 * 0 and draws nothing in it, so the gap shows whatever lies behind the items.
 */
package com.jallatec.freighttransport.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int height;

    public RecyclerViewDividerItemDecoration(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
