/*
 * Toolbar subclass that inflates its own layout with a title, a left navigation area, a right icon
 * and right text, and exposes setters that write to those inner views rather than the standard
 * Toolbar ones. initView inflates the layout once, guarded by mView, and is called from the
 * constructor and again from setTitle and setRightText. Clicks on the right icon and on the right
 * text both go to the single OnItemClickListener, which tells them apart by the view it receives.
 */
package com.jallatec.freighttransport.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;

/**
 * Extend toolbar easier to handle centered title and left image/right image
 */
public class ExtendToolbar extends Toolbar {


    public void hideTitleView() {
        if (mTextTitle != null) {
            mTextTitle.setVisibility(GONE);
        }
    }

    public void setRigihtIconVisible() {
        ivToolbarRight.setVisibility(VISIBLE);
    }

    public void setRigihtIconGone() {
        ivToolbarRight.setVisibility(GONE);
    }


    /**
     * Receives the clicked right-side view, which is either the icon or the text.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);

    }

    private ImageView ivToolbarRight;
    private ImageView mNavigationImg;
    private TextView mTextTitle;

    private TextView rightTv;
    private View mView;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private RelativeLayout mToolbarNavigation;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ExtendToolbar(Context context) {
        this(context, null);
    }

    public ExtendToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The null check makes repeated calls harmless; without it, each setTitle call would add
        // another copy of the layout.
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            mView = mInflater.inflate(R.layout.layout_toolbar, null);
            mToolbarNavigation = (RelativeLayout) mView.findViewById(R.id.toolbarNavigation);
            mNavigationImg = (ImageView) mView.findViewById(R.id.leftIv);
            ivToolbarRight = (ImageView) mView.findViewById(R.id.rightIv);
            ivToolbarRight.setOnClickListener(view -> notifyRightIconClicked(view));
            rightTv = (TextView) mView.findViewById(R.id.rightTv);
            rightTv.setOnClickListener(view -> notifyRightTextClicked(view));
            mTextTitle = (TextView) mView.findViewById(R.id.titleTv);
            // Toolbar.LayoutParams with MATCH_PARENT width, WRAP_CONTENT height and
            // center-horizontal gravity, so the inflated bar spans the whole toolbar.
            LayoutParams layoutParams = new LayoutParams(-1, -2, 1);
            addView(mView, layoutParams);
        }
    }

    private void notifyRightIconClicked(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    private void notifyRightTextClicked(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Ensures the inner views exist even if a title arrives before the constructor's own
        // initView call, such as while the Toolbar superclass is still being constructed.
        initView();
        if (mTextTitle != null) {
            mTextTitle.setText(title);
        }
    }

    public void setRightText(String title) {
        initView();
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
            rightTv.setText(title);
        }
    }

    public void setToolbarNavigationIcon(int resId) {
        setToolbarNavigationIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * setBackground exists from API 16; the icon replaces the ImageView's background rather than
     * its image source.
     */
    @TargetApi(16)
    public void setToolbarNavigationIcon(Drawable icon) {
        if (mNavigationImg != null) {
            mNavigationImg.setBackground(icon);
        }
    }

    public void setRightImage(int resId) {
        setToolbarRight(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * This also shows the right icon, so setRigihtIconGone is needed afterwards to hide it.
     */
    @TargetApi(16)
    public void setToolbarRight(Drawable icon) {
        if (ivToolbarRight != null) {
            ivToolbarRight.setVisibility(VISIBLE);
            ivToolbarRight.setBackground(icon);
        }
    }

    /**
     * The listener goes on the whole navigation container, so taps anywhere in it, not only on the
     * left image, trigger it.
     */
    public void setOnToolbarNavigationClick(View.OnClickListener listener) {
        mToolbarNavigation.setOnClickListener(listener);
    }

}
