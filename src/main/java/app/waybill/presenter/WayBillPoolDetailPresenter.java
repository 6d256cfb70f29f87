/*
 * Presenter that loads one pool order's detail through PoolDetailRequest. It passes the parsed
 * entity to showData, or the error text to showErrInfo.
 */
package app.waybill.presenter;

import android.content.Context;

import app.waybill.callback.PoolDetailCallback;
import app.waybill.callback.WayBillDetailView;
import app.waybill.model.PoolDetailRequest;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

public class WayBillPoolDetailPresenter implements PoolDetailCallback {
    public WayBillDetailView view;
    public PoolDetailRequest model;

    public WayBillPoolDetailPresenter(Context context, WayBillDetailView view) {
        this.view = view;
        model = new PoolDetailRequest(context);
    }

    @Override
    public void showError(String err) {
        view.showErrInfo(err);
    }

    @Override
    public void onDataLoaded(WayBillPoolListEntity poolListEntity) {
        view.showData(poolListEntity);
    }

    public void loadPoolDetail() {
        // Each call starts a new request with the view's current parameter, and nothing is cached
        // between calls.
        model.requestPoolDetail(view.getPar(), this);
    }
}
