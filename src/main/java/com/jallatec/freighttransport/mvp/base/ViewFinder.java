/*
 * Draws a scanner overlay: a dimmed mask around a framing rectangle, four L-shaped corner marks,
 * and a horizontal line that sweeps down inside the frame. onSizeChanged computes framingRect from
 * the view size and the two ratios. onDraw does nothing until that rect exists, then paints the
 * mask, the corners and the scan line in that order. drawScanLine advances the shared
 * scanLineOffset and schedules a redraw of the frame interior, so the animation keeps going while
 * the view draws. The paints are built once in the constructor, so changing the colour or width
 * fields later does not change them.
 */
package com.jallatec.freighttransport.mvp.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.shouzhong.scanner.IViewFinder;

/**
 * 自定义的 扫描仪
 */

public class ViewFinder extends View implements IViewFinder {
    /**
     * 横向占有的百分比
     */
    public float widthRatio = 0.8f;
    /**
     * 纵向占有的百分比
     */
    public float heightRatio = 1.0f;

    // 扫码框的边框
    public Rect framingRect;
    // 起始x坐标
    public int frameLeft = -1;
    // 起始y坐标
    public int frameTop = -1;

    // 上下移动的扫描线
    public int scanLineOffset;
    // 扫描线的颜色
    public int scanColor = 0xFF008577;
    /**
     * Filled paint for the moving line, coloured from scanColor when the constructor runs.
     */
    public Paint scanPaint;

    /**
     * Read only once, by the constructor, to colour maskPaint.
     */
    public int maskColor = 0x60000000;
    public Paint maskPaint;

    // 边框的颜色
    public int cornerColor = 0xFF008577;
    // 边框的宽度
    public int cornerStrokeWidth = 12;
    // 边框的边长
    public int cornerLength = 72;
    /**
     * Stroke paint for the corner marks, taking cornerColor and cornerStrokeWidth when
     * constructed.
     */
    public Paint cornerPaint;

    public ViewFinder(Context context) {
        super(context);

        // 画笔初始化
        setWillNotDraw(false);

        scanPaint = new Paint();
        scanPaint.setColor(scanColor);
        scanPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        cornerPaint = new Paint();
        cornerPaint.setColor(cornerColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so the 12 px corner lines spread about 6 px on each
        // side of the frame edge.
        cornerPaint.setStrokeWidth(cornerStrokeWidth);
        cornerPaint.setAntiAlias(true);
    }

    /**
     * 绘制扫描线
     */
    public final void drawScanLine(Canvas canvas) {
        // Callers outside onDraw must wait until the first size change has set the frame, because
        // only onDraw checks it for null.
        Rect frame = getFramingRect();

        // The 10 px inset keeps the line clear of the inner half of the corner strokes.
        int left = frame.left + 10;
        int top = frame.top + 10;
        int right = frame.right - 10;
        int bottom = frame.bottom - 10;

        // 上下移动的扫描线
        int lineHeight = 5;
        // The line is 5 px tall and sits scanLineOffset pixels below the inset top.
        int lineTop = top + this.scanLineOffset;
        int lineBottom = lineTop + lineHeight;

        // 距离顶部有 10 像素
        canvas.drawRect(left, lineTop, right, lineBottom, scanPaint);

        // 控制扫描线上下移动
        if ((frame.bottom - frame.top - 25) < scanLineOffset) {
            // With a 400 px tall frame the test is 375 < offset. The offset steps 0, 2, …, 376, is
            // drawn once at 376 and then resets to 0.
            scanLineOffset = 0;
        } else {
            // The delayed invalidate below redraws only the inset area after 20 ms, and that
            // redraw calls this method again. At 2 px per 20 ms the line moves about 100 px per
            // second.
            scanLineOffset += 2;
        }

        // 刷新界面
        postInvalidateDelayed(20, left, top, right, bottom);
    }

    /**
     * 绘制四个点的矩形边
     */
    public final void drawCorners(Canvas canvas) {
        // 扫码的框
        Rect frame = getFramingRect();

        // Each corner is an L whose arms are cornerLength long. It starts on a side edge and turns
        // at the frame corner.
        Path path = new Path();
        // 左上角
        path.moveTo(frame.left, frame.top + cornerLength);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + cornerLength, frame.top);
        canvas.drawPath(path, cornerPaint);

        // 右上角
        path.moveTo(frame.right, frame.top + cornerLength);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right - cornerLength, frame.top);
        canvas.drawPath(path, cornerPaint);

        // 右下角
        path.moveTo(frame.right, frame.bottom - cornerLength);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - cornerLength, frame.bottom);
        canvas.drawPath(path, cornerPaint);

        // 左下角
        path.moveTo(frame.left, frame.bottom - cornerLength);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left + cornerLength, frame.bottom);
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制扫描外部区域
     */
    public final void drawMask(Canvas canvas) {
        // Four rectangles tile everything outside the frame. Top and bottom span the full width,
        // while left and right span only frame.top to frame.bottom, so the frame interior stays
        // undimmed.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = getFramingRect();

        // 上部区域
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // 左边区域
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        // 右边区域
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        // 底部区域
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
    }

    /**
     * 计算扫码框的 的边界
     */
    public final synchronized void calculateFramingRect() {
        Point point = new Point(getWidth(), getHeight());

        // Example: a 1080x1920 view gives width 864 and height 864. Left is (1080-864)/2=108 and
        // top is (1920-864)/2=528, so the rect is (108,528,972,1392).
        int width = (int) (getWidth() * widthRatio);
        int height = (int) (width * heightRatio);

        // 扫描框的宽高
        int left = frameLeft;
        // A negative frameLeft or frameTop (the default -1) centres the frame on that axis; any
        // value of 0 or more is used as given.
        if (left < 0) {
            left = (point.x - width) / 2;
        }
        int top = frameTop;
        if (top < 0) {
            top = (point.y - height) / 2;
        }
        // A new Rect replaces the old one on each call, so the result depends only on the current
        // size and fields.
        framingRect = new Rect(left, top, left + width, top + height);
    }

    /**
     * 获取扫码框
     */
    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 横向占比的扫码框
        Rect frame = getFramingRect();

        // The frame is null until onSizeChanged has run once.
        if (frame == null) {
            return;
        }

        // 绘制扫码框外的遮罩
        drawMask(canvas);

        // 绘制四个角的边
        drawCorners(canvas);

        // 绘制扫描线
        drawScanLine(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The frame is recomputed on every size change; the old sizes are not used.
        calculateFramingRect();
    }
}
