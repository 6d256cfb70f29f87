// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): only the members this app calls.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, standing in for the device's gallery: it shows nothing and at once answers
 * with the paths in {@link #AVAILABLE} (which a test or the start fills), at most the picker's
 * maxCount of them. With none available it is cancelled.
 */
public class ImagePickerActivity extends Activity {

    /** Stand-in only: the image files the "device" offers, in order. */
    public static final List<String> AVAILABLE = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.getTitle() != null) {
            setTitle(picker.getTitle());
        }
        ArrayList<String> picked = new ArrayList<>();
        for (String path : AVAILABLE) {
            if (picked.size() >= picker.getMaxCount()) {
                break;
            }
            picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));
        }
        finish();
    }
}
