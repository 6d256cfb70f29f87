/*
 * Presenter that sends the view's parameter to TaskNodeUpdateRequest. It routes the error to
 * showErrInfo and the fixed success message to success.
 */
package app.waybill.presenter;

import android.content.Context;

import app.waybill.callback.ReplenishCallback;
import app.waybill.callback.ReplenishView;
import app.waybill.model.TaskNodeUpdateRequest;

public class WayBillReplenishPresenter implements ReplenishCallback {
    public ReplenishView view;
    public TaskNodeUpdateRequest model;

    public WayBillReplenishPresenter(Context context, ReplenishView view) {
        this.view = view;
        model = new TaskNodeUpdateRequest(context);
    }

    @Override
    public void showError(String err) {
        view.showErrInfo(err);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    public void replenish() {
        // The parameter is forwarded without a null check, so the view must supply the request
        // body before this is called.
        model.requestTaskNodeUpdate(view.getPar(), this);
    }
}
