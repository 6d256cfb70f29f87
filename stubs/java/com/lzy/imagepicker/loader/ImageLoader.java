// Stand-in for lzy ImagePicker 0.6.x (com.lzy.widget:imagepicker, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads images into the picker's views; the app supplies a Glide-backed one. */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
