/*
 * Connects a BankCardAreaView to a BankCardAreaRequest. loadBankCardArea passes the view's
 * getPar() string to getBankArea with this presenter as listener. The entity or error message that
 * comes back is relayed unchanged to the view. The constructor builds the request from the given
 * context.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.BankCardAreaListener;
import app.bankaccount.callback.BankCardAreaView;
import app.bankaccount.request.BankCardAreaRequest;

import com.jallatec.freighttransport.entity.BankCardAreaEntity;

public class BankCardAreaPresenter implements BankCardAreaListener {

    public BankCardAreaView view;
    public BankCardAreaRequest model;

    public BankCardAreaPresenter(Context context, BankCardAreaView bankCardAreaView) {
        this.view = bankCardAreaView;
        this.model = new BankCardAreaRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(BankCardAreaEntity bankCardAreaEntity) {
        view.onSuccess(bankCardAreaEntity);
    }

    public void loadBankCardArea() {
        model.getBankArea(view.getPar(), this);
    }

}
