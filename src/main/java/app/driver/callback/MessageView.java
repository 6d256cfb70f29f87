/*
 * View that receives a result string or error text and supplies no input.
 */
package app.driver.callback;

public interface MessageView {
    void success(String msg);
    void showErrInfo(String msg);
}
