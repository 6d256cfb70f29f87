/*
 * submitAgent sends the view's parameter string through AccountAgentApi, with this presenter as
 * listener. The returned data or error text is passed straight to the ParamViewCallback view.
 */
package app.driver.account;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.api.AccountAgentApi;

public class AgentPresenter implements DownloadListener {

    public ParamViewCallback view;
    public AccountAgentApi api;

    public AgentPresenter(Context context, ParamViewCallback view){
        this.view = view;
        this.api = new AccountAgentApi(context);
    }

    public void submitAgent(){
        api.submitAgent(view.getPar(), this);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(String json) {
        view.success(json);
    }
}
