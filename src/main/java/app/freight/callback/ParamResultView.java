/*
 * Screen contract that gives a parameter string and receives a success or an error message.
 */
package app.freight.callback;

public interface ParamResultView {

    String getPar();

    void success(String message);

    void showErrInfo(String message);
}
