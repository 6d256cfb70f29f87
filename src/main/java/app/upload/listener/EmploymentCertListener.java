/*
 * Receives the image URL and number from an employment certificate OCR upload.
 */
package app.upload.listener;

public interface EmploymentCertListener {
    void onEmploymentCert(String favicon, String code);
}
