/*
 * Screen contract for WayBillGrabPresenter: it supplies the request body and shows the outcome
 * text.
 */
package app.waybill.callback;

public interface WayBillPoolView {
    void showErrInfo(String err);

    String getPar();

    void success(String msg);
}
