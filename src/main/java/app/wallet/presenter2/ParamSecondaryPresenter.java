/*
 * Sends the view's parameters through VersionRequest.checkVersion and shows the outcome on the
 * view, either a success result or error text.
 */
package app.wallet.presenter2;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.net.pay.VersionRequest;

public class ParamSecondaryPresenter implements DownloadListener {
    public ParamViewCallback view;
    public VersionRequest api;

    public ParamSecondaryPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        api = new VersionRequest(context);
    }


    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        view.success(result);
    }

    public void submitPar() {
        // Parameters are read when submitPar is called; results come back through onSuccess and
        // onError.
        api.checkVersion(view.getPar(), this);
    }
}
