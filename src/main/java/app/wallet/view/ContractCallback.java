/*
 * Receives a contract image or URL string, or an error message.
 */
package app.wallet.view;

public interface ContractCallback {

    void showSuccess(String contractImg);

    void showError(String msg);
}
