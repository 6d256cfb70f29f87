/*
 * Connects a CashOutResultView to a CashOutQueryRequest. loadCashOut sends the view's getPar()
 * string to queryCashOut with this presenter as listener. The resulting CashOutResultEntity or
 * error text is relayed unchanged to the view. The constructor creates the request from the
 * supplied context.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.CashOutResultListener;
import app.bankaccount.callback.CashOutResultView;
import app.bankaccount.request.CashOutQueryRequest;

import com.jallatec.freighttransport.entity.CashOutResultEntity;

public class CashOutPresenter implements CashOutResultListener {

    public CashOutResultView view;
    public CashOutQueryRequest model;

    public CashOutPresenter(Context context, CashOutResultView cashOutResultView) {
        this.view = cashOutResultView;
        this.model = new CashOutQueryRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(CashOutResultEntity cashOutResultEntity) {
        view.onSuccess(cashOutResultEntity);
    }

    public void loadCashOut() {
        model.queryCashOut(view.getPar(), this);
    }

}
