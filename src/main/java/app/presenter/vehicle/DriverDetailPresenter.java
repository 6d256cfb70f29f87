/*
 * Issues a driver removal through DriverRemoveRequest and relays the result to a
 * ParamViewCallback. The presenter itself is the listener that turns onSuccess and onError into
 * view calls.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.DriverRemoveRequest;

public class DriverDetailPresenter implements DownloadListener {

    public ParamViewCallback view;

    public DriverRemoveRequest request;

    public DriverDetailPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new DriverRemoveRequest(context);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(String param) {
        view.success(param);
    }

    /**
     * The removal body comes from view.getPar() when loadData runs, and nothing is cached between
     * calls.
     */
    public void loadData() {
        request.send(view.getPar(), this);
    }
}
