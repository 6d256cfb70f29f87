/*
 * Connects a BankCardListView to a BankCardListRequest. loadCsBankCards calls queryBankCards with
 * only this presenter as listener; unlike the other loads here, it takes no parameter from the
 * view. The list or error message it gets back is handed straight to the view.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.BankCardListListener;
import app.bankaccount.callback.BankCardListView;
import app.bankaccount.request.BankCardListRequest;

import com.jallatec.freighttransport.entity.CsBankCardMessageEntity;

import java.util.List;

public class CsBankCardPresenter implements BankCardListListener {

    public BankCardListView view;
    public BankCardListRequest model;

    public CsBankCardPresenter(Context context, BankCardListView BankCardListView) {
        this.view = BankCardListView;
        this.model = new BankCardListRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(List<CsBankCardMessageEntity> csBankCardMessageEntities) {
        view.onSuccess(csBankCardMessageEntities);
    }

    public void loadCsBankCards() {
        model.queryBankCards(this);
    }
}
