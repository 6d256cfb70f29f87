/*
 * Connects an AccountFailedView to an AccountFailedRequest. loadAccountFailed sends the view's
 * getPar() string and registers this presenter as listener. onSuccess and onError relay whatever
 * the request reports straight back to the view. The request is built from the given context in
 * the constructor, so each presenter owns its own request.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.AccountFailedListener;
import app.bankaccount.callback.AccountFailedView;
import app.bankaccount.request.AccountFailedRequest;

import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;

public class AccountFailedPresenter implements AccountFailedListener {

    public AccountFailedView view;
    public AccountFailedRequest model;

    public AccountFailedPresenter(Context context, AccountFailedView accountFailedView) {
        this.view = accountFailedView;
        this.model = new AccountFailedRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(AccountFailedMessageEntity accountInfoEntity) {
        view.onSuccess(accountInfoEntity);
    }

    public void loadAccountFailed() {
        model.getAccountFailed(view.getPar(), this);
    }

}
