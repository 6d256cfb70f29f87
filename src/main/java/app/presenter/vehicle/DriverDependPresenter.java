/*
 * Sends the view's parameter to VehicleUpdateApi.updateVehicle and acts as its DownloadListener.
 * The outcome reaches a ParamViewCallback as success text or an error message.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.VehicleUpdateApi;

public class DriverDependPresenter implements DownloadListener {

    public ParamViewCallback view;

    public VehicleUpdateApi request;

    public DriverDependPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new VehicleUpdateApi(context);
    }

    /**
     * view.getPar() is read at call time, so the view's current input decides what is sent.
     */
    public void loadData() {
        request.updateVehicle(view.getPar(), this);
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
