// Stand-in for butterknife-runtime's internal Utils under its renamed name: hands on to the served class.
package c.c;

import android.view.View;

import butterknife.internal.Utils;

/** Renamed Utils: a = castView, b = findRequiredView, c = findRequiredViewAsType. */
public final class c_2 {

    private c_2() {
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
