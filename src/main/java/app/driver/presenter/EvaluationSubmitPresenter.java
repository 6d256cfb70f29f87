/*
 * Links a ParamViewCallback to EvaluationSubmitter. submitEvaluation sends the view's JSON, and
 * this presenter, acting as the DownloadListener, hands data to view.success and errors to
 * view.showErrInfo.
 */
package app.driver.presenter;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.driver.network.EvaluationSubmitter;

public class EvaluationSubmitPresenter implements DownloadListener {

    public ParamViewCallback view;
    public EvaluationSubmitter submitter;

    public EvaluationSubmitPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.submitter = new EvaluationSubmitter(context);
    }

    public void submitEvaluation() {
        // The view is read at call time, so the parameters sent are whatever it holds when
        // submission starts.
        submitter.submit(view.getPar(), this);
    }

    @Override
    public void onSuccess(String data) {
        view.success(data);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }
}
