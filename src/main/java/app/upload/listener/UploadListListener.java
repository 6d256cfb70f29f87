/*
 * Receives the server URL list returned by a batch image upload.
 */
package app.upload.listener;

import java.util.List;

public interface UploadListListener {
    void onUploaded(List<String> urlList);
}
