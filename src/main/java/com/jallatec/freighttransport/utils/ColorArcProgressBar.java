package com.jallatec.freighttransport.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Arc progress: a grey 270-degree track opening at the bottom, and over it a colour-graded arc
 * whose length is the current value out of 100. setCurrentValues animates the arc from where it
 * is to the new value; reset() empties it.
 */
public class ColorArcProgressBar extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX_VALUES = 100f;
    private static final int ANIM_DURATION = 1000;

    private final int[] gradientColors = {Color.parseColor("#4CC5FD"), Color.parseColor("#17D57E"), Color.parseColor("#4CC5FD")};
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float currentValues;
    /** Sweep of the coloured arc in degrees, 0 to SWEEP_ANGLE. */
    private float currentAngle;
    private ValueAnimator animator;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content falls back to 180dp square.
        int fallback = (int) (180 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), gradientColors, null);
        // The gradient starts where the arc starts.
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE - 5, arcRect.centerX(), arcRect.centerY());
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (currentAngle > 0) {
            canvas.drawArc(arcRect, START_ANGLE, currentAngle, false, progressPaint);
        }
    }

    /**
     * Animates the arc to currentValues (0 to 100; values outside are clamped).
     */
    public void setCurrentValues(float currentValues) {
        this.currentValues = Math.max(0f, Math.min(MAX_VALUES, currentValues));
        float target = this.currentValues / MAX_VALUES * SWEEP_ANGLE;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentAngle, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> {
            currentAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops any running animation and empties the arc, so the next setCurrentValues starts at 0.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        currentValues = 0;
        currentAngle = 0;
        invalidate();
    }
}
