/*
 * Downloads a URL into the app's download directory with OkGo and reports integer percentage
 * progress, the saved file, or a failure text to a DownloadCallback. The request is tagged with
 * the context so it can be cancelled with that context's other requests. Progress is only reported
 * when the total size is known. Success is reported only for HTTP 200; any other code counts as a
 * failure.
 */
package app.download.request;

import android.content.Context;

import app.activity.LogUtil;
import app.download.callback.DownloadCallback;
import app.freight.util.FileUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

public class FileDownloader {
    public Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(final String url, final String fileName, final DownloadCallback callback) {
        // FileUtil supplies the target directory. The file is written there under the caller's
        // fileName.
        final String destFileDir = FileUtil.getDownloadPath();
        GetRequest<File> getRequest = OkGo.get(url);
        getRequest.tag(context).execute(
                new FileCallback(destFileDir, fileName) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        // A total size of zero or less means the length is unknown. Skipping it
                        // avoids a division by zero, and no progress is reported for such
                        // downloads.
                        if (progress.totalSize <= 0) {
                            return;
                        }
                        // The multiplication is done in long arithmetic before dividing, and the
                        // result is truncated. For example, 512 of 2048 bytes gives 51200 / 2048 =
                        // 25.
                        long progressInfo = progress.currentSize * 100L / progress.totalSize;
                        callback.onProgress(progressInfo);
                        LogUtil.logTagged("lyt", "下载进度：" + progressInfo);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        LogUtil.logTagged("lyt", "pdf下载失败：");
                        // The caller is told first, with the URL so it can tell downloads apart;
                        // then the superclass runs its own error handling.
                        callback.onFailure("下载失败，请稍后再试。", url);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        //下载成功会收到响应码200
                        if (response.code() == 200) {
                            File file = response.body();
                            callback.onDownloaded(file, url, fileName);
                            LogUtil.logTagged("lyt", "pdf下载成功：");
                        } else {
                            callback.onFailure("新版本下载失败，请稍后再试。", url);
                        }
                    }

                });
    }
}
