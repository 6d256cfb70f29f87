/*
 * loadDetail sends the view's parameter to SignAuthSubmitService.submitSignAuth with this
 * presenter as listener. The returned string or error message is handed unchanged to the
 * ParamViewCallback. These two callbacks are the only path back to the view.
 */
package app.driver.account;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.api.SignAuthSubmitService;

public class DetailPresenter implements DownloadListener {

    public ParamViewCallback view;
    public SignAuthSubmitService service;

    public DetailPresenter(Context context, ParamViewCallback view){
        this.view = view;
        this.service = new SignAuthSubmitService(context);
    }

    public void loadDetail(){
        service.submitSignAuth(view.getPar(), this);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(String evidence) {
        view.success(evidence);
    }
}
