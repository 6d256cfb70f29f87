/*
 * Connects a ResultView to DriverRegisterRequest. startRequest takes the body from view.getPar,
 * and the presenter receives the outcome as the ResultCallback. It sends errors to showErrInfo and
 * data to success. Each call to startRequest sends a new request.
 */
package app.presenter.user;

import android.content.Context;

import app.common.contract.ResultCallback;
import app.common.contract.ResultView;
import app.net.user.DriverRegisterRequest;

public class DriverRegisterPresenter implements ResultCallback {

    public ResultView view;
    public DriverRegisterRequest request;

    public DriverRegisterPresenter(Context context,ResultView view){
        this.view = view;
        request = new DriverRegisterRequest(context);
    }

    public void startRequest(){
        // view.getPar is read at call time, so the view must hold its current input before this
        // runs.
        request.postDriverRegister(view.getPar(),this);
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
