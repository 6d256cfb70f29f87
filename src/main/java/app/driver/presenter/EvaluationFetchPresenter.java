/*
 * Links an EvaluationView to EvaluationFetcher. fetchEvaluation takes the query JSON from the
 * view, and the presenter, acting as the fetch callback, forwards data to view.success and errors
 * to view.showErrInfo.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.callback2.EvaluationQueryCallback;
import app.driver.callback2.EvaluationView;
import app.driver.network.EvaluationFetcher;

public class EvaluationFetchPresenter implements EvaluationQueryCallback {

    public EvaluationView view;
    public EvaluationFetcher fetcher;

    public EvaluationFetchPresenter(Context context, EvaluationView view) {
        this.view = view;
        this.fetcher = new EvaluationFetcher(context);
    }

    public void fetchEvaluation() {
        // Passes itself as the callback, so results return through onSuccess or onError below.
        fetcher.fetch(view.getPar(), this);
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
