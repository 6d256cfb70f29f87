// Stand-in for androidx core's ActivityCompat under its renamed name: hands on to the served class.
package b.h.a;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Renamed ActivityCompat: m = requestPermissions. */
public class a_2 {

    public static void m(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
