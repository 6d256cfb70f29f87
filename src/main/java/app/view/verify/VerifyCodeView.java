/*
 * Supplies the mobile number and type for a code request, then receives the result or an error.
 */
package app.view.verify;

public interface VerifyCodeView {

    void showErroInfo(String msg);

    void success(String msg);

    String getMobile();

    String getType();
}
