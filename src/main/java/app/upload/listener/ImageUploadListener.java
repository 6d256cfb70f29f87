/*
 * Single callback set for every upload result type and for failures.
 */
package app.upload.listener;

import java.util.List;

public interface ImageUploadListener {
    void onFailed(String msg);

    void onUploaded(List<String> urlList);

    void onTransportCert(String favicon, String number, String code, String company, String business);

    void onEmploymentCert(String favicon, String code);
}
