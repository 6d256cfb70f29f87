/*
 * Sends the view's parameter through VehicleDeleteRequest, the vehicle deletion request, and
 * relays the listener results to a ParamViewCallback. Success passes the raw data text to
 * view.success.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.VehicleDeleteRequest;

public class DriverBindPresenter implements DownloadListener {

    public ParamViewCallback view;

    public VehicleDeleteRequest request;

    public DriverBindPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new VehicleDeleteRequest(context);
    }

    /**
     * The body is whatever view.getPar() returns at this moment, sent as JSON.
     */
    public void loadData() {
        request.send(view.getPar(), this);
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
