/*
 * Sends the view's parameter as a position report and passes the outcome to the view: success
 * calls the view's onRetry, and failure calls its onError.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.ActionView;
import app.freight.callback.VoidResultCallback;
import app.freight.request.PosReportRequester;

public class ConfirmPresenter implements VoidResultCallback {
    public ActionView view;
    public PosReportRequester model;

    public ConfirmPresenter(Context context, ActionView view) {
        this.view = view;
        this.model = new PosReportRequester(context);
    }

    public void loadData() {
        model.reportPosition(view.getPar(), this);
    }

    @Override
    public void onSuccess() {
        // A successful report is signalled to the view through onRetry.
        view.onRetry();
    }

    @Override
    public void onError() {
        view.onError();
    }
}
