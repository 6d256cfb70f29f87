/*
 * Sends the view's parameter through DriverDependRequest, the driver dependency post, and forwards
 * its outcome to a ParamViewCallback. Success hands the raw data text to view.success.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.DriverDependRequest;

public class DriverMobilePresenter implements DownloadListener {

    public ParamViewCallback view;

    public DriverDependRequest request;

    public DriverMobilePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new DriverDependRequest(context);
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
     * Each call posts the view's current parameter, and the reply arrives asynchronously on this
     * presenter.
     */
    public void loadData() {
        request.send(view.getPar(), this);
    }
}
