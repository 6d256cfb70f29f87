/*
 * View that is told only whether a call succeeded, or shown its error text.
 */
package app.driver.callback;

public interface DeleteResultView {
    void onSuccess();
    void showErrInfo(String msg);
}
