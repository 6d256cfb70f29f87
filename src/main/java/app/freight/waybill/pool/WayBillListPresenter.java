/*
 * Requests a waybill list for the view's parameter and passes either the error message or the list
 * of WayBillListEntity objects straight to the view, with no filtering or checks.
 */
package app.freight.waybill.pool;

import android.content.Context;

import com.jallatec.freighttransport.entity.WayBillListEntity;

import app.freight.callback.WayBillListCallback;
import app.freight.callback.WayBillListView;
import app.freight.request.WayBillListRequester;

import java.util.List;

public class WayBillListPresenter implements WayBillListCallback {
    public WayBillListView view;
    public WayBillListRequester model;

    public WayBillListPresenter(Context context, WayBillListView view) {
        this.view = view;
        this.model = new WayBillListRequester(context);
    }

    public void loadData() {
        // The presenter registers itself as the WayBillListCallback, so onError or onSuccess runs
        // when the requester answers.
        model.reportWayBillList(view.getPar(), this);
    }

    @Override
    public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(List<WayBillListEntity> data) {
        view.onSuccess(data);
    }
}
