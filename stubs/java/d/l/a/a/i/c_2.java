// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): renamed utils.ImageLoader.
package d.l.a.a.i;

import android.widget.ImageView;

/** Loads picked images into views. */
public interface c_2 {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
