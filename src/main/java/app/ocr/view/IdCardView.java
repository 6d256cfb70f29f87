/*
 * Screen contract for IdCardPresenter: two request parameters, result display and error display.
 */
package app.ocr.view;

public interface IdCardView {

    //显示错误信息
    void showError(String msg);
    String getReqPar();
    String getBackReqPar();
    void showResult(String result);

}
