/*
 * UI-side contract for success and error texts that also supplies a getPar string.
 */
package app.download.callback;

public interface ParamViewCallback {
    void success(String msg);
    void showErrInfo(String msg);
    String getPar();

}
