/*
 * Queries the current work time through WorkTimeApi, with this presenter as the callback. The view
 * receives errors as messages, and it receives the time through its success method.
 */
package app.freight.presenter;

import android.content.Context;

import dispatch.api.WorkTimeApi;
import dispatch.callback.ResultCallback;
import dispatch.callback.WorkTimeCallback;

public class TextPresenter implements WorkTimeCallback {

    public ResultCallback view;
    public WorkTimeApi model;

    public TextPresenter(Context context, ResultCallback resultCallback) {
        this.view = resultCallback;
        this.model = new WorkTimeApi(context);
    }

    @Override
    public void showErrInfo(String message) {
        view.showErrInfo(message);
    }

    /**
     * The loaded time string is passed on unchanged as the view's success text.
     */
    @Override
    public void onTimeLoaded(String timeStr) {
        view.success(timeStr);
    }

    public void load() {
        model.queryCurrentWorkTime(this);
    }
}
