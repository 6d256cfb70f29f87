/*
 * Connects an AccountView to a ContractFinishService. Each of the four action methods reads a
 * parameter from the view and makes one service call, passing this presenter as the callback. The
 * success or error text then goes straight back to the view.
 */
package app.driver.account;

import android.content.Context;

import app.driver.callback.AccountView;
import app.driver.callback.ResultListener;
import app.driver.api.ContractFinishService;

public class AccountAuditPresenter implements ResultListener {

    public AccountView view;
    public ContractFinishService service;

    public AccountAuditPresenter(Context context, AccountView view){
        this.view = view;
        this.service = new ContractFinishService(context);
    }

    public void submitApply(){
        service.submitDriverContract(view.getPar(), this);
    }

    public void cancelApply(){
        service.submitDriverAllowContract(view.getPar(), this);
    }

    /**
     * Unlike the other three actions, this one sends the view's getPar1 value instead of getPar.
     */
    public void updateApply(){
        service.submitManagerContract(view.getPar1(), this);
    }

    public void queryApply(){
        service.queryDriverAllowContractByCreateFinish(view.getPar(), this);
    }

    @Override
    public void onSuccess(String json) {
        view.success(json);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }
}
