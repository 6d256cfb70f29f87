// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): renamed IViewFinder.
package d.q.c;

import android.graphics.Rect;

/** The scan frame drawn over the camera preview. */
public interface g_2 {
    Rect getFramingRect();
}
