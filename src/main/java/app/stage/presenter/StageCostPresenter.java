/*
 * Fetches stage cost details for the view: load() sends the view's parameter string through
 * StageCostRequest, which reports back via the DownloadListener methods here, and these forward
 * the message to the view's showErrInfo or success.
 */
package app.stage.presenter;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.stage.request.StageCostRequest;

public class StageCostPresenter implements DownloadListener {
    public ParamViewCallback view;
    public StageCostRequest request;

    public StageCostPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        request = new StageCostRequest(context);
    }

    @Override public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override public void onSuccess(String message) {
        view.success(message);
    }

    public void load() {
        String par = view.getPar();
        request.fetch(par, this);
    }
}
