/*
 * View that supplies a parameter string and shows either a success string or an error.
 */
package app.wallet.view;

public interface ParamView {

    // 显示错误见
    void showErrInfo(String msg);

    void success(String smsApply);

    String getPar();

}
