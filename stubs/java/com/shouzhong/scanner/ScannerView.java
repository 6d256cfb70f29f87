// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): only the members this app calls.
package com.shouzhong.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.q.c.a_2;
import d.q.c.g_2;
import d.q.c.h_2;

/**
 * The scanner's view with no camera behind it: it shows the view finder and keeps the decoder
 * settings. A result reaches the callback only when fed in through onResult, and only while the
 * scanner runs: it runs after f() (resume), stops at e() (pause) and after each result, and
 * runs again g(delay) milliseconds later.
 */
public class ScannerView extends FrameLayout {
    private g_2 viewFinder;
    private a_2 callback;
    private boolean saveBmp;
    private boolean enableZXing = true;
    private boolean enableZBar;
    private boolean enableBankCard;
    private boolean enableIdCard;
    private boolean enableLicensePlate;
    private boolean scanning;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable restart = () -> scanning = true;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFinder(g_2 viewFinder) {
        if (this.viewFinder instanceof View) {
            removeView((View) this.viewFinder);
        }
        this.viewFinder = viewFinder;
        if (viewFinder instanceof View) {
            addView((View) viewFinder, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void setSaveBmp(boolean saveBmp) {
        this.saveBmp = saveBmp;
    }

    public void setEnableZXing(boolean enable) {
        enableZXing = enable;
    }

    public void setEnableZBar(boolean enable) {
        enableZBar = enable;
    }

    public void setEnableBankCard(boolean enable) {
        enableBankCard = enable;
    }

    public void setEnableIdCard(boolean enable) {
        enableIdCard = enable;
    }

    public void setEnableLicensePlate(boolean enable) {
        enableLicensePlate = enable;
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    /** onPause: stops scanning. */
    public void e() {
        handler.removeCallbacks(restart);
        scanning = false;
    }

    /** onResume: starts scanning. */
    public void f() {
        scanning = true;
    }

    /** restartPreviewAfterDelay: scans again after the delay. */
    public void g(long delayMillis) {
        handler.removeCallbacks(restart);
        handler.postDelayed(restart, delayMillis);
    }

    /** Feeds in a decoded result, as the camera's decoder would. */
    public void onResult(h_2 result) {
        if (!scanning || callback == null) {
            return;
        }
        scanning = false;
        callback.a(result);
    }
}
