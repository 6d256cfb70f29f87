/*
 * Supplies the mobile number and shows the send-code result message.
 */
package app.login.view;

public interface SendCodeView {
    String getMobile();

    void success(String message);

    void showErroInfo(String message);
}
