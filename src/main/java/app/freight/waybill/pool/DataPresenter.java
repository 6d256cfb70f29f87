/*
 * Uploads a driver track using the parameter from a ParamHolder. The field named model supplies
 * that parameter, requester performs the upload, and no result comes back.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.ParamHolder;
import app.freight.request.DriverTrackRequester;

public class DataPresenter {
    public ParamHolder model;
    public DriverTrackRequester requester;

    public DataPresenter(Context context, ParamHolder model) {
        this.model = model;
        this.requester = new DriverTrackRequester(context);
    }

    public void loadData() {
        requester.uploadTrack(model.getPar());
    }
}
