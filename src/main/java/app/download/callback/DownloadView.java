package app.download.callback;

import java.io.File;

/**
 * Mirrors DownloadCallback and adds getPar and getFileName, which DownloadPresenter reads as the
 * url and the saved file name.
 */
public interface DownloadView {
    /**
     * 下载进度回调
     *
     * @param progress Download progress
     */
    void onProgress(long progress);

    /**
     * File download callback
     *
     * @param file     file downloaded file
     * @param url      String form which the file is downloaded
     * @param fileName String downloaded file name
     */
    void onDownloaded(File file, String url, String fileName);

    /**
     * File download callback
     *
     * @param msg       Error
     * @param url       String form which the file is downloaded
     */
    void onFailure(String msg, String url);

    String getFileName();
    String getPar();
}
