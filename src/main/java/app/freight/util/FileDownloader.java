/*
 * Downloads a URL into a file over HttpURLConnection, and can resume with a Range request from the
 * length already on disk. The response code decides whether the file is appended to or
 * overwritten. While bytes stream in, the listener gets rough percent updates, then one onComplete
 * at the end. Failures are thrown as an Exception carrying the HTTP status.
 */
package app.freight.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    public static long download(String url, File dest, boolean append, DownloadListener listener) throws Exception {
        long fileSize = 0;

        // Without append, an existing regular file is deleted first.
        if (!append && dest.exists() && dest.isFile()) {
            dest.delete();
        }

        if (append && dest.exists()) {
            if (dest.exists()) {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(dest);
                    fileSize = is.available();
                } catch (IOException ex) {
                    throw ex;
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }

        HttpURLConnection urlConn = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL realUrl = new URL(url);
            urlConn = (HttpURLConnection) realUrl.openConnection();
            urlConn.setRequestProperty("User-Agent", "PacificHttpClient");
            // A zero offset sends no Range header, so the server is asked for the whole file.
            if (fileSize > 0) {
                urlConn.setRequestProperty("RANGE", "bytes=" + fileSize + "-");  //设置获取文件的起始点
            }
            urlConn.setConnectTimeout(10 * 1000);
            urlConn.setReadTimeout(20 * 1000);
            // For a 206 this is the length of the remaining part only, so the percentages below,
            // like totalRead, cover just this response.
            int contentLength = urlConn.getContentLength();
            int responseCode = urlConn.getResponseCode();
            // 200 (the whole file) and 206 (the part after the Range start) count as success. Any
            // other status ends the download with an exception.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                throw new Exception("Download file fail: " + urlConn.getResponseCode());
            }
            inputStream = urlConn.getInputStream();
            // Only a 206 continues the existing bytes; a 200 sends the whole file, which replaces them.
            fileOutputStream = new FileOutputStream(dest, responseCode == HttpURLConnection.HTTP_PARTIAL);

            int hadRead = 0;
            long totalRead = 0;
            byte buf[] = new byte[4096];
            int lastLoadProgress = 0;
            while ((hadRead = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, hadRead);
                fileOutputStream.flush();
                totalRead += hadRead;
                // The first chunk always reports and sets the mark to 10; after that, a report
                // needs a percent above the mark plus 10. With contentLength 100000 and 4096-byte
                // reads it reports 4, then 24, then 32, then 45, and so on.
                if (listener != null
                        && (lastLoadProgress == 0 || (int) (totalRead * 100 / contentLength) - 10 > lastLoadProgress)) {
                    lastLoadProgress += 10;
                    listener.onProgress((int) (totalRead * 100 / contentLength));
                }
            }

            // The returned size is the number of bytes received in this call, not the full file
            // length when resuming.
            fileSize = totalRead;
        } catch (Exception e) {
            throw new Exception("Download file fail: " + urlConn.getResponseCode());
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        if (fileSize < 0) {
            throw new Exception("Download file fail: " + url);
        }

        if (listener != null) {
            // onComplete runs only when no exception escaped, and only after the streams are
            // closed.
            listener.onComplete();
        }

        return fileSize;
    }

    public interface DownloadListener {
        void onComplete();

        void onProgress(int percent);
    }
}
