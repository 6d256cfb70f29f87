// Stand-in for lzy ImagePicker 0.6.x (com.lzy.widget:imagepicker, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, standing in for the device's gallery and camera: it shows nothing and at once
 * answers with the images in {@link #AVAILABLE} (which a test or the start fills), at most the
 * picker's select limit, one in single mode or camera mode. With none available it is cancelled.
 */
public class ImageGridActivity extends Activity {

    /** Extra (boolean): open the camera instead of the album. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    /** Stand-in only: the images the "device" offers, in order. */
    public static final List<ImageItem> AVAILABLE = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        boolean camera = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        int limit = camera || !picker.isMultiMode() ? 1 : picker.getSelectLimit();
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (ImageItem item : AVAILABLE) {
            if (picked.size() >= limit) {
                break;
            }
            picked.add(item);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        }
        finish();
    }
}
