// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): only the members this app calls.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

/**
 * Picker settings and start. The picker screen ({@link ImagePickerActivity}) answers RESULT_OK with
 * an ArrayList of picked file paths under {@link #EXTRA_SELECT_IMAGES}, at most maxCount of them.
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title;
    private int maxCount = 1;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
