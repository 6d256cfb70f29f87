// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by any registry): renamed utils.PermissionUtil.
package d.l.a.a.i;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** a = checkPermission: whether the camera and storage permissions are both granted. */
public class e_2 {

    public static boolean a(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
