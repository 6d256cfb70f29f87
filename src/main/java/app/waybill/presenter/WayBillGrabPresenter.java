/*
 * Presenter that sends the view's parameter to ReceiveOrderRequest and maps showError and
 * onSuccess onto the pool view's showErrInfo and success.
 */
package app.waybill.presenter;

import android.content.Context;

import app.waybill.callback.GrabCallback;
import app.waybill.callback.WayBillPoolView;
import app.waybill.model.ReceiveOrderRequest;

public class WayBillGrabPresenter implements GrabCallback {
    public WayBillPoolView view;
    public ReceiveOrderRequest model;

    public WayBillGrabPresenter(Context context, WayBillPoolView view) {
        this.view = view;
        model = new ReceiveOrderRequest(context);
    }

    @Override
    public void showError(String err) {
        view.showErrInfo(err);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    public void grabWayBill() {
        // getPar is passed on without a check. On success the view receives an empty message.
        model.requestReceiveOrder(view.getPar(), this);
    }
}
