/*
 * Shows short or long toasts through one private helper that every public method calls with a
 * duration. The public methods differ only in name, in whether a context is passed, and in
 * LENGTH_SHORT or LENGTH_LONG. The helper picks the context and gives up when none is available.
 * It then shows the toast on the main thread, at once when already called there, or posted through
 * a Handler from any other thread.
 */
package app.freight.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jallatec.freighttransport.common.CustomApplication;

/**
 * Shows toasts with android.widget.Toast. Without a context the application (set in
 * CustomApplication.onCreate) is used; calls from worker threads are posted to the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void showTip(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToastLong(String message) {
        toast(null, message, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String message, int duration) {
        // The application context is used even when a context is given, so a posted toast holds no
        // activity that could be destroyed before it runs.
        Context ctx = context != null ? context.getApplicationContext() : CustomApplication.instance;
        // CustomApplication.instance is null until the application has set it, and a message sent
        // before then is dropped without any sign.
        if (ctx == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(ctx, message, duration).show();
        // On the main thread the toast is shown at once rather than posted, so it appears in the
        // same pass as the call that asked for it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
