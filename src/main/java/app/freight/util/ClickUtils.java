/*
 * Flags a tap as rapid when it comes within 500 ms of the previous tap on the same view; the last
 * tap time is kept in the view's tag, keyed by the view id.
 */
package app.freight.util;

import android.view.View;

import java.util.Calendar;

public class ClickUtils {

    public static boolean isRapidClick(View view) {
        boolean isRapid = false;
        Object obj = view.getTag(view.getId());
        long lastTime = 0;
        if (obj != null) {
            lastTime = (long) obj;
        }

        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();

        view.setTag(view.getId(), time);
        // The first tap reads 0 as the last time, so it is never rapid.
        if (time - lastTime < 500) {
            isRapid = true;
        }

        return isRapid;
    }
}
