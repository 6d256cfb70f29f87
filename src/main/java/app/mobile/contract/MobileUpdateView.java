/*
 * Supplies the update request body string and shows the result message.
 */
package app.mobile.contract;

public interface MobileUpdateView {
    String getPar();

    void showErrInfo(String message);

    void success(String message);
}
