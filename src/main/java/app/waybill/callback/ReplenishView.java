/*
 * Screen contract for WayBillReplenishPresenter: it supplies the request body and shows the
 * result.
 */
package app.waybill.callback;

public interface ReplenishView {
    void showErrInfo(String err);

    String getPar();

    void success(String msg);
}
