/*
 * Connects an AutoReceiveView to AutoReceiveModel. loadAutoReceive reads the view's parameter and
 * starts a query, and the model's answer returns through this presenter's callback methods, which
 * pass it to the view unchanged.
 */
package app.autoreceive.presenter;

import android.content.Context;

import app.autoreceive.contract.AutoReceiveCallback;
import app.autoreceive.contract.AutoReceiveView;
import app.autoreceive.model.AutoReceiveModel;

public class AutoReceivePresenter implements AutoReceiveCallback {
    public AutoReceiveView view;
    public AutoReceiveModel model;

    public AutoReceivePresenter(Context context, AutoReceiveView view) {
        this.view = view;
        this.model = new AutoReceiveModel(context);
    }

    public void loadAutoReceive() {
        // The presenter passes itself as the callback, so the answer arrives later through onError
        // or onResult.
        model.queryAutoReceive(view.getPar(), this);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onResult(boolean isAutoReceive) {
        view.setAutoReceive(isAutoReceive);
    }
}
