/*
 * Clears the alias through AliasClearApi and reports the outcome to a DeleteResultView. Success
 * carries no data, so the view only learns that the call worked or gets the error message.
 */
package app.driver.account;

import android.content.Context;

import app.driver.api.AliasClearApi;
import app.driver.callback.AliasListener;
import app.driver.callback.DeleteResultView;

public class AliasPresenter implements AliasListener {

    public DeleteResultView view;
    public AliasClearApi api;

    public AliasPresenter(Context context, DeleteResultView view){
        this.view = view;
        this.api = new AliasClearApi(context);
    }

    public void clearAlias(){
        api.clearAlias(this);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }
}
