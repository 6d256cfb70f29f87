/*
 * Loads a URL into an ImageView with Glide, using the shared request options held in
 * GlideLoader.mOption2.
 */
package app.freight.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallatec.freighttransport.view.GlideLoader;

public class ImageLoader2 {

    public static void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .apply(GlideLoader.mOption2)
                .into(iv);
    }
}
