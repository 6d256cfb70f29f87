/*
 * deleteAccount sends the DeleteView's parameter to DeleteDriverApi with this presenter as
 * listener. That call's data-less success, or its error message, is forwarded to the view.
 */
package app.driver.account;

import android.content.Context;

import app.driver.api.DeleteDriverApi;
import app.driver.callback.DeleteListener;
import app.driver.callback.DeleteView;

public class DeleteDriverPresenter implements DeleteListener {

    public DeleteView view;
    public DeleteDriverApi api;

    public DeleteDriverPresenter(Context context, DeleteView view){
        this.view = view;
        this.api = new DeleteDriverApi(context);
    }

    public void deleteAccount(){
        api.deleteDriver(view.getPar(), this);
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
