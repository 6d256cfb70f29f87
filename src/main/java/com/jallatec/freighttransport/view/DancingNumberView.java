package com.jallatec.freighttransport.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up to the number it shows. Set the text, then dance() runs it from 0 to
 * that number over the set duration, each frame written with the set format.
 */
public class DancingNumberView extends AppCompatTextView {

    private int duration = 1000;
    private String format = "%.2f";
    private ValueAnimator animator;

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DancingNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Length of the count in milliseconds. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** String.format pattern of one float, e.g. "%.2f". */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Counts from 0 to the number in the current text and ends on that text. Group separators are
     * ignored; a text that holds no number is left as it is.
     */
    public void dance() {
        final String text = getText().toString();
        float target;
        try {
            target = Float.parseFloat(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.format(Locale.US, format, (float) a.getAnimatedValue())));
        // The count ends on the text as the caller set it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(text);
            }
        });
        animator.start();
    }
}
