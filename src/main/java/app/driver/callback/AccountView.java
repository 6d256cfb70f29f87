/*
 * Supplies two request parameter strings and receives the result or error text.
 */
package app.driver.callback;

public interface AccountView {

    String getPar();
    String getPar1();

    void success(String msg);
    void showErrInfo(String msg);

}
