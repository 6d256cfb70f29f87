/*
 * Receives five recognised fields from a road transport certificate OCR upload.
 */
package app.upload.listener;

public interface TransportCertListener {
    void onTransportCert(String favicon, String number, String code, String company, String business);
}
