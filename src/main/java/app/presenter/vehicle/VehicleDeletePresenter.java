/*
 * Relays DownloadListener outcomes to a ParamViewCallback. Error messages go to showErrInfo and
 * success text goes to view.success.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.AuthTokenReset;

public class VehicleDeletePresenter implements DownloadListener {

    public ParamViewCallback view;

    public VehicleDeletePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        new AuthTokenReset(context);
    }

    @Override
    public void onError(String errMmsg) {
        // The message is forwarded unchanged, so an empty server message reaches the view as an
        // empty string.
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(String param) {
        view.success(param);
    }

}
