/*
 * Connects a DownloadView to a FileDownloader. startDownload reads the URL and file name from the
 * view and passes the presenter itself as the DownloadCallback. Each progress, completion or
 * failure event is then forwarded to the view unchanged. Each presenter creates and owns its own
 * downloader, bound to the given context.
 */
package app.download.presenter;

import android.content.Context;

import app.download.callback.DownloadCallback;
import app.download.callback.DownloadView;
import app.download.request.FileDownloader;

import java.io.File;

public class DownloadPresenter implements DownloadCallback {
    public DownloadView view;
    public FileDownloader downloader;

    public DownloadPresenter(Context context, DownloadView view) {
        this.view = view;
        this.downloader = new FileDownloader(context);
    }

    @Override
    public void onProgress(long progress) {
        view.onProgress(progress);
    }

    @Override
    public void onDownloaded(File file, String url, String fileName) {
        view.onDownloaded(file, url, fileName);
    }

    /**
     * The URL comes from getPar and the target name from getFileName. Both must be ready on the
     * view before this call.
     */
    public void startDownload() {
        downloader.download(view.getPar(), view.getFileName(), this);
    }

    @Override
    public void onFailure(String msg, String url) {
        view.onFailure(msg, url);
    }
}
