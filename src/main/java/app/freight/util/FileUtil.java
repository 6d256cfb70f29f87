package app.freight.util;

import android.content.Context;
import android.os.Environment;

import com.jallatec.freighttransport.common.CustomApplication;

import java.io.File;

/**
 * Where downloads (the update APK, contract PDFs) are kept: the app's external "Download" files
 * directory, or "Download" under its internal files directory when no external storage is
 * mounted. The directory is created on first use.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static String getDownloadPath() {
        Context context = CustomApplication.instance;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The path a file of that name has in the download directory. */
    public static String getFilePath(String fileName) {
        return new File(getDownloadPath(), fileName).getAbsolutePath();
    }
}
