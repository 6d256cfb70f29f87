/*
 * Sends the view's parameters through PasswordResetRequest.updatePassword and shows the outcome on
 * the view, either a success result or error text.
 */
package app.wallet.presenter2;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.net.pay.PasswordResetRequest;

public class ParamPresenter implements DownloadListener {
    public ParamViewCallback view;
    public PasswordResetRequest api;

    public ParamPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        api = new PasswordResetRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        view.success(result);
    }

    public void submit() {
        // Reads the parameters at submit time and passes this presenter as the result listener.
        api.updatePassword(view.getPar(), this);
    }
}
