/*
 * View contract that supplies request parameters and shows either the returned data or error text.
 */
package app.driver.callback2;

public interface EvaluationView {

    String getPar();

    void success(String data);

    void showErrInfo(String info);
}
