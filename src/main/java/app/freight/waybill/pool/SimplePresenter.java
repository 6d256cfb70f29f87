/*
 * Sends the view's parameter to UpdateRegisterSourceRequester and passes the outcome on unchanged:
 * errors go to showErrInfo and the result text to success.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.freight.request.UpdateRegisterSourceRequester;

public class SimplePresenter implements DownloadListener {
    public ParamViewCallback view;
    public UpdateRegisterSourceRequester model;

    public SimplePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.model = new UpdateRegisterSourceRequester(context);
    }

    public void loadData() {
        // This presenter is the DownloadListener that the requester reports back to.
        model.updateRegisterSource(view.getPar(), this);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        view.success(result);
    }
}
