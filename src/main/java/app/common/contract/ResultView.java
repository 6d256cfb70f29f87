/*
 * Supplies a request parameter string and shows a success or error message.
 */
package app.common.contract;

public interface ResultView {

    String getPar();

    void showErrInfo(String message);

    void success(String message);
}
