/*
 * Connects CashOutRecordView to CashOutTaskCostApi. submit sends the view's request parameters,
 * and the callbacks pass back either the task-cost records with a cash-out total or an error
 * message.
 */
package app.presenter.cashout;

import android.content.Context;

import app.cashout.api.CashOutTaskCostApi;
import app.view.cashout.CashOutRecordView;

import com.jallatec.freighttransport.entity.CashOutApplyEntity2;

import java.util.List;

public class CashOutRecordPresenter implements CashOutTaskCostApi.CashOutTaskCostCallback {

    public CashOutRecordView view;
    public CashOutTaskCostApi model;

    public CashOutRecordPresenter(Context context, CashOutRecordView view) {
        this.view = view;
        model = new CashOutTaskCostApi(context);
    }


    @Override
    public void onError(String msg) {
        view.showError(msg);
    }


    @Override
    public void onSuccess(List<CashOutApplyEntity2> list, int totalCashOut) {
        view.showList(list, totalCashOut);
    }


    public void submit() {
        // A null parameter string is reported to the view without calling the API; a non-null one
        // is fetched again from the view for the request.
        if (view.getReqPar() != null) {
            model.fetchTaskCost(view.getReqPar(), this);
        } else {
            view.showError("请求参数异常");
        }
    }
}
