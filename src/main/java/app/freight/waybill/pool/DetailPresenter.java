/*
 * Asks for a task to be cancelled using the view's parameter and passes the outcome on: onError
 * shows the message, and onSuccess gives the response text to the view's success method.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.ParamResultView;
import app.freight.callback.TextCallback;
import app.freight.request.CancelTaskRequester;

public class DetailPresenter implements TextCallback {
    public ParamResultView view;
    public CancelTaskRequester model;

    public DetailPresenter(Context context, ParamResultView view) {
        this.view = view;
        this.model = new CancelTaskRequester(context);
    }

    public void loadData() {
        // Registers this presenter as the TextCallback for the cancel request.
        model.cancelTask(view.getPar(), this);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(String response) {
        view.success(response);
    }
}
