/*
 * Connects a ReqParHandler to TaskStatusRequest. loadReqPar sends the view's request string
 * through update. The result comes back through success or onError, which go to showResult or
 * showError.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.request.TaskStatusContract;
import app.freight.request.TaskStatusRequest;
import app.freight.waybill.view.ReqParHandler;

public class ReqParPresenter2 implements TaskStatusRequest.TaskStatusCallback {
    public ReqParHandler view;
    public TaskStatusContract model;

    public ReqParPresenter2(Context context, ReqParHandler view) {
        this.view = view;
        this.model = new TaskStatusRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    /**
     * 提交请求参数
     */
    public void loadReqPar() {
        // The presenter itself is the callback.
        model.update(view.getReqPar(), this);
    }

    @Override
    public void success(String kong) {
        view.showResult(kong);
    }
}
