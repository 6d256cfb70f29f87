/*
 * Loads profit detail records for ProfitDetailView and drives the PullRecycler's refresh state.
 * load() sends the view's request string through ProfitDetailRequest. On either result the refresh
 * is completed; on success the entities go to the view, and on error the message appears only as a
 * toast.
 */
package app.profit.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.ProfitDetailedEntity;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.util.ToastUtils;
import app.profit.contract.ProfitDetailCallback;
import app.profit.contract.ProfitDetailView;
import app.profit.request.ProfitDetailRequest;

import java.util.List;

public class ProfitDetailPresenter implements ProfitDetailCallback {
    public ProfitDetailView view;
    public ProfitDetailRequest request;
    public PullRecycler recycler;

    public ProfitDetailPresenter(Context context, ProfitDetailView view, PullRecycler recycler) {
        this.view = view;
        request = new ProfitDetailRequest(context);
        this.recycler = recycler;

    }

    @Override public void onSuccess(List<ProfitDetailedEntity> entityList, int total) {
        recycler.onRefreshCompleted();
        // A batch under 10 items, e.g. 7, triggers setNoData; exactly 10 does not.
        if(entityList.size()<10) {
            recycler.setNoData();
        }
        view.showDetails(entityList, total);
    }

    @Override public void onError(String message) {
        ToastUtils.show(message);
        recycler.onRefreshCompleted();
    }

    public void load() {
        String par = view.getReqPar();
        request.fetch(par, this);
    }
}
