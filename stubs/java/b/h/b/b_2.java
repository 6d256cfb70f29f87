// Stand-in for androidx core's ContextCompat under its renamed name: hands on to the served class.
package b.h.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Renamed ContextCompat: b = getColor, d = getDrawable. */
public class b_2 {

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable d(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
