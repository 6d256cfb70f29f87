// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): only the members this app calls.
package com.shouzhong.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The scanner's view with no camera behind it: it shows the view finder and keeps the decoder
 * settings. A result reaches the callback only when fed in through onResult, and only while the
 * scanner runs: it runs after onResume(), stops at onPause() and after each result, and
 * runs again restartPreviewAfterDelay(delay) milliseconds later.
 */
public class ScannerView extends FrameLayout {
    private IViewFinder viewFinder;
    private Callback callback;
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

    public void setViewFinder(IViewFinder viewFinder) {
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Stops scanning. */
    public void onPause() {
        handler.removeCallbacks(restart);
        scanning = false;
    }

    /** Starts scanning. */
    public void onResume() {
        scanning = true;
    }

    /** Scans again after the delay. */
    public void restartPreviewAfterDelay(long delayMillis) {
        handler.removeCallbacks(restart);
        handler.postDelayed(restart, delayMillis);
    }

    /** Feeds in a decoded result, as the camera's decoder would. */
    public void onResult(Result result) {
        if (!scanning || callback == null) {
            return;
        }
        scanning = false;
        callback.result(result);
    }
}
