// Stand-in for lzy ImagePicker 0.6.x (com.lzy.widget:imagepicker, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.widget.ImageView;

/** The picker's crop view; the app uses only its frame shapes. */
public class CropImageView extends ImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }
}
