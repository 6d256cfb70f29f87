/*
 * loadAccountInfo hands the view's parameter to AccountInfoApi with this presenter as listener.
 * The listener methods pass the returned data string or error message unchanged to the
 * ParamViewCallback view.
 */
package app.driver.account;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.api.AccountInfoApi;

public class AccountInfoPresenter implements DownloadListener {

    public ParamViewCallback view;
    public AccountInfoApi api;

    public AccountInfoPresenter(Context context, ParamViewCallback view){
        this.view = view;
        this.api = new AccountInfoApi(context);
    }

    public void loadAccountInfo(){
        api.fetchAccountInfo(view.getPar(), this);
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
