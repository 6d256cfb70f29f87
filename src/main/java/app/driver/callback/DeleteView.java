/*
 * Supplies one request parameter; receives data-less success or error text.
 */
package app.driver.callback;

public interface DeleteView {
    String getPar();
    void onSuccess();
    void showErrInfo(String msg);
}
