/*
 * Connects an AgentListView to an AgentListModel. load reads the view's parameters and starts the
 * query with this presenter as the callback. Results go to showAgents and errors to showErrInfo.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.wallet.network.AgentListModel;
import app.wallet.view.AgentListCallback;
import app.wallet.view.AgentListView;

import com.jallatec.freighttransport.entity.AgentEntity;

import java.util.List;

public class AgentListPresenter implements AgentListCallback {

    public AgentListView view;
    public AgentListModel loader;

    public AgentListPresenter(Context context, AgentListView view ) {
        this.view = view;
        loader = new AgentListModel(context);
    }

    @Override
    public void showError(String msg) {
        view.showErrInfo(msg);
    }


    public void load() {
        // getPar is read at call time, so the view's current input is used for each load.
        loader.queryAgents(view.getPar(), this);
    }

    @Override
    public void onSuccess(List<AgentEntity> agentEntities) {
        view.showAgents(agentEntities);
    }
}
