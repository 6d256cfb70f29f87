/*
 * Submits feedback: loadData sends the view's parameters through the submit API with this
 * presenter as listener, and the string result or error comes back to the view's success or
 * showErrInfo.
 */
package app.feedback.presenter;

import android.content.Context;

import app.api.feedback.FeedBackSubmitApi;
import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;

public class JsonRequestPresenter implements DownloadListener {

    public ParamViewCallback view;
    public FeedBackSubmitApi model;

    public JsonRequestPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        model = new FeedBackSubmitApi(context);
    }

    @Override
    public void onError(String error) {
        view.showErrInfo(error);
    }

    @Override
    public void onSuccess(String result) {
        view.success(result);
    }

    public void loadData() {
        model.submitFeedBack(view.getPar(), this);
    }
}
