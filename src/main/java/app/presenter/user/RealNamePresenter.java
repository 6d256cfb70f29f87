/*
 * Connects a ResultView to RealNameRequest for the endpoint URL given at construction.
 * startRequest sends the view's parameter string, and replies return to showErrInfo or success.
 */
package app.presenter.user;

import android.content.Context;

import app.common.contract.ResultCallback;
import app.common.contract.ResultView;
import app.net.user.RealNameRequest;

public class RealNamePresenter implements ResultCallback {

    public ResultView view;
    public RealNameRequest request;

    public RealNamePresenter(Context context,ResultView view,String url){
        this.view = view;
        request = new RealNameRequest(context,url);
    }

    public void startRequest(){
        // Each call sends the current getPar value to the URL fixed at construction.
        request.postRealName(view.getPar(),this);
    }

    @Override
    public void onError(String errMessage) {

        view.showErrInfo(errMessage);

    }

    @Override
    public void onSuccess(String data) {

        // data may be an empty string when the server returned no data.
        view.success(data);

    }
}
