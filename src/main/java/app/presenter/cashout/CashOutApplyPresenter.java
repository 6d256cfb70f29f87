/*
 * Connects CashOutApplyView to CashOutApplyListApi. submit reads the request parameters from the
 * view, and the API's callbacks forward either the list with its total or an error back to the
 * view.
 */
package app.presenter.cashout;

import android.content.Context;

import app.cashout.api.CashOutApplyListApi;
import app.view.cashout.CashOutApplyView;

import com.jallatec.freighttransport.entity.CashOutApplyEntity1;

import java.util.List;

public class CashOutApplyPresenter implements CashOutApplyListApi.CashOutApplyListCallback {

    public CashOutApplyView view;
    public CashOutApplyListApi model;

    public CashOutApplyPresenter(Context context, CashOutApplyView view) {
        this.view = view;
        model = new CashOutApplyListApi(context);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(List<CashOutApplyEntity1> list, int totalCost) {
        view.showList(list, totalCost);
    }

    public void submit() {
        // getReqPar is called again for the request, so the view should return the same value both
        // times; a null value is reported without sending a request.
        if (view.getReqPar() != null) {
            model.fetchCashList(view.getReqPar(), this);
        } else {
            view.showError("请求参数异常");
        }
    }
}
