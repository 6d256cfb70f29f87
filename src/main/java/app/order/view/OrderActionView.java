/*
 * Screen contract for OrderActionPresenter: it supplies the request parameters and receives error
 * or success text.
 */
package app.order.view;

public interface OrderActionView {
    void showError(String err);

    void onSuccess(String orderNo);

    String getPar();

    String getReqPar();
}
