// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): utils.ImageLoader.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Loads picked images into views. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
