/*
 * request sends the view's parameter to AccountPreservationApi.submitPreservation, which reports
 * back through this presenter. The parameter is read from the view at the moment request runs, and
 * the data string or error text goes on to the view unchanged.
 */
package app.driver.account;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.api.AccountPreservationApi;

public class PreservationPresenter implements DownloadListener {

    public ParamViewCallback view;
    public AccountPreservationApi api;

    public PreservationPresenter(Context context, ParamViewCallback view){
        this.view = view;
        this.api = new AccountPreservationApi(context);
    }

    public void request(){
        api.submitPreservation(view.getPar(), this);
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
