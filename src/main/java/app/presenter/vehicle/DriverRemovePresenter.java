/*
 * Calls DriverAddApi.addDriver with the view's parameter and, as its DownloadListener, forwards
 * the outcome to a ParamViewCallback. Success delivers the data text and failure delivers the
 * message.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.DriverAddApi;

public class DriverRemovePresenter implements DownloadListener {

    public ParamViewCallback view;

    public DriverAddApi request;

    public DriverRemovePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new DriverAddApi(context);
    }

    /**
     * view.getPar() is evaluated at call time, and this presenter receives the asynchronous
     * result.
     */
    public void loadData() {
        request.addDriver(view.getPar(), this);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(String param) {
        view.success(param);
    }
}
