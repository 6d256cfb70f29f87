/*
 * Glide-based ImageLoader for the image-picker library that holds preset RequestOptions. Three
 * belong to each instance, for grid images, grid images without a placeholder, and previews, and
 * two static ones are shared across the app. The grid options center-crop and prefer RGB_565,
 * which uses half the memory per pixel of ARGB_8888.
 */
package com.jallatec.freighttransport.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {
    private RequestOptions mOptions;
    private RequestOptions mOptions1;
    private RequestOptions mPreOptions;
    /**
     * The static options are built once in the static block when the class loads, so other code
     * can use them without creating a GlideLoader.
     */
    public static RequestOptions mOption2;

    public static RequestOptions requestOptions;


    public GlideLoader() {
        mOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.img_load_default)
                .error(R.drawable.img_load_default);

        mOptions1 = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.img_load_default);

        // The preview options skip the memory cache and do not crop, so the full image is shown
        // according to the ImageView's own scale type.
        mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.drawable.img_load_default);
    }

    static {
        mOption2 = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error);

         requestOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.img_load_default);
    }



    @Override
    public void loadImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(mOptions)
                .into(imageView);
    }

    public void loadImage1(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(mOptions1)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Clears Glide's memory cache through the application instance; Glide requires this call
        // to be made on the main thread.
        Glide.get(CustomApplication.instance).clearMemory();
    }


}
