// Stand-in for yanzhenjie SwipeRecyclerView (not served by any registry): SwipeMenuItem.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * One swipe menu item: background and text colors (color resources), an image, a text, a width
 * and a height. The recycler view draws it with draw().
 */
public class SwipeMenuItem {
    private final Context context;
    private int height = -1;
    private int width;
    private int backgroundColorRes;
    private int textColorRes;
    private int imageRes;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setBackgroundColorResource(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public SwipeMenuItem setTextColorResource(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public SwipeMenuItem setImage(int drawableRes) {
        this.imageRes = drawableRes;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public int getWidth() {
        return width;
    }

    /** Draws the item into bounds; a height of MATCH_PARENT (-1) fills the row. */
    public void draw(Canvas canvas, Rect bounds) {
        Rect cell = new Rect(bounds);
        if (height > 0 && height < cell.height()) {
            cell.top = cell.centerY() - height / 2;
            cell.bottom = cell.top + height;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (backgroundColorRes != 0) {
            paint.setColor(ContextCompat.getColor(context, backgroundColorRes));
            canvas.drawRect(cell, paint);
        }
        float textHeight = 0;
        if (text != null) {
            paint.setColor(textColorRes != 0 ? ContextCompat.getColor(context, textColorRes) : 0xFF000000);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            textHeight = paint.getFontSpacing();
        }
        Drawable image = imageRes != 0 ? ContextCompat.getDrawable(context, imageRes) : null;
        int imageHeight = image == null ? 0 : Math.max(0, image.getIntrinsicHeight());
        float top = cell.centerY() - (imageHeight + textHeight) / 2;
        if (image != null) {
            int imageWidth = Math.max(0, image.getIntrinsicWidth());
            int left = cell.centerX() - imageWidth / 2;
            image.setBounds(left, (int) top, left + imageWidth, (int) top + imageHeight);
            image.draw(canvas);
        }
        if (text != null) {
            canvas.drawText(text, cell.centerX(), top + imageHeight - paint.ascent(), paint);
        }
    }
}
