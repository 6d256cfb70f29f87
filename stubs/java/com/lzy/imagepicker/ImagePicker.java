// Stand-in for lzy ImagePicker 0.6.x (com.lzy.widget:imagepicker, not served by any registry): only the members this app calls.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

/**
 * App-wide picker settings. The picker screen ({@link ImageGridActivity}) answers with
 * {@link #RESULT_CODE_ITEMS} and an ArrayList of ImageItem under {@link #EXTRA_RESULT_ITEMS}, at most
 * selectLimit items (one unless multi mode is on). The crop and loader settings are kept; the
 * stand-in screen neither shows nor crops images.
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private boolean crop = true;
    private int selectLimit = 9;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** Opens the picker in camera mode; it answers the activity like the album does. */
    public void takePicture(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
