/*
 * Connects a ParCallback screen to WorkStatusApi, with this presenter passed to the model as the
 * callback. Each call reads the screen's parameter at that moment and sends it to the model, and
 * the model's success or error message is forwarded unchanged to the screen.
 */
package app.freight.presenter;

import android.content.Context;

import dispatch.api.WorkStatusApi;
import dispatch.callback.ParCallback;
import dispatch.callback.WorkStatusCallback;

public class ParamSubmitPresenter implements WorkStatusCallback {

    public ParCallback view;
    public WorkStatusApi model;

    public ParamSubmitPresenter(Context context, ParCallback resultCallback) {
        this.view = resultCallback;
        this.model = new WorkStatusApi(context);
    }

    @Override
    public void showErrInfo(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void success(String message) { view.success(message); }

    /**
     * Sends the current parameter to endWork, while refresh sends the same kind of parameter to
     * startWork.
     */
    public void load() {
        String par = view.getPar();
        model.endWork(par, this);
    }

    public void refresh() {
        String par = view.getPar();
        model.startWork(par, this);
    }
}
