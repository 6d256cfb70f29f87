/*
 * Wraps ContractCreateService for a MessageView. Neither action reads input from the view.
 * Whichever service call runs reports back through this presenter, and its callbacks hand the
 * result string or error message unchanged to the view.
 */
package app.driver.account;

import android.content.Context;

import app.driver.api.ContractCreateService;
import app.driver.callback.AliasResultListener;
import app.driver.callback.MessageView;

public class AliasClearPresenter implements AliasResultListener {

    public MessageView view;
    public ContractCreateService service;

    public AliasClearPresenter(Context context, MessageView view){
        this.view = view;
        this.service = new ContractCreateService(context);
    }

    public void clearAlias(){
        service.createManagerContract(this);
    }

    public void resetAlias(){
        service.createDriverContract(this);
    }

    @Override
    public void onSuccess(String evidence) {
        view.success(evidence);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }
}
