// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): utils.PermissionUtil.
package com.lcw.library.imagepicker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** checkPermission: whether the camera and storage permissions are both granted. */
public class PermissionUtil {

    public static boolean checkPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
