/*
 * Presenter that validates the view's request body, asks a TaskDetailApi for the task detail, and
 * relays the result as showList or showError. The model is held through the interface, though the
 * constructor always creates a TaskDetailRequest.
 */
package app.waybill.presenter;

import android.content.Context;

import app.waybill.model.TaskDetailApi;
import app.waybill.model.TaskDetailRequest;
import app.waybill.view.WayBillListView;

import com.jallatec.freighttransport.entity.WayBillListEntity;

public class WayBillDetailPresenter implements TaskDetailRequest.TaskDetailCallback {
    public WayBillListView view;
    public TaskDetailApi model;

    public WayBillDetailPresenter(Context context, WayBillListView view) {
        this.view = view;
        model = new TaskDetailRequest(context);
    }

    @Override
    public void showError(String err) {
        view.showError(err);
    }

    @Override
    public void showDetail(WayBillListEntity billListEntity) {
        view.showList(billListEntity);
    }

    public void loadDetail() {
        // A null body stops here with an error and sends no request.
        if (view.getReqPar() != null) {
            model.requestTaskDetail(view.getReqPar(), this);
        } else {
            view.showError("请求参数异常");
        }
    }
}
