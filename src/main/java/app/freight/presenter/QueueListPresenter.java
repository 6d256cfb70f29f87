/*
 * Loads a queue list for a QueueView. load reads the view's parameter and asks QueueApi to run the
 * query, passing this presenter as the callback. The presenter then relays the resulting entity
 * list or error message unchanged to the view.
 */
package app.freight.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.QueueListEntity;

import dispatch.api.QueueApi;
import dispatch.callback.QueueCallback;
import dispatch.callback.QueueView;

import java.util.List;

public class QueueListPresenter implements QueueCallback {

    public QueueView view;
    public QueueApi model;

    public QueueListPresenter(Context context, QueueView queueView) {
        this.view = queueView;
        this.model = new QueueApi(context);
    }

    @Override
    public void showErrInfo(String message) {
        view.showErrInfo(message);
    }

    public void load() {
        String par = view.getPar();
        model.queryQueue(par, this);
    }

    @Override
    public void onSuccess(List<QueueListEntity> data) {
        view.onSuccess(data);
    }
}
