/*
 * Connects a ResultView to DriverStatusRequest. startRequest passes the view's parameter string
 * and this presenter as callback, and results are routed back to the view's showErrInfo or
 * success.
 */
package app.presenter.user;

import android.content.Context;

import app.common.contract.ResultCallback;
import app.common.contract.ResultView;
import app.net.user.DriverStatusRequest;

public class DriverStatusPresenter implements ResultCallback {

    public ResultView view;
    public DriverStatusRequest request;

    public DriverStatusPresenter(Context context,ResultView view){
        this.view = view;
        request = new DriverStatusRequest(context);
    }

    public void startRequest(){
        // getPar is called at request time and is passed along as parJson.
        request.fetchDriverStatus(view.getPar(),this);
    }

    @Override
    public void onError(String errMessage) {

        view.showErrInfo(errMessage);

    }

    @Override
    public void onSuccess(String data) {

        view.success(data);

    }
}
