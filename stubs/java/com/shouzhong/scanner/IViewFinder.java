// Stand-in for shouzhong Scanner (a camera device library, not served by any registry): IViewFinder.
package com.shouzhong.scanner;

import android.graphics.Rect;

/** The scan frame drawn over the camera preview. */
public interface IViewFinder {
    Rect getFramingRect();
}
