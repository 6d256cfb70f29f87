/*
 * Loads the waybill pool. The parameters come from WayBillPoolView.getPar and go through
 * WayBillPoolRequest, and the list or error returns to the view.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.WayBillPoolCallback;
import app.freight.callback.WayBillPoolView;
import app.freight.request.WayBillPoolRequest;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

import java.util.List;

public class WayBillPoolPresenter2 implements WayBillPoolCallback {
    public WayBillPoolRequest model;
    public WayBillPoolView view;

    public WayBillPoolPresenter2(Context context, WayBillPoolView view) {
        this.view = view;
        model = new WayBillPoolRequest(context);
    }

    @Override
    public void onError(String err) {
        view.showErrInfo(err);
    }

    /**
     * 加载运单池列表
     */
    public void loadPool() {
        // The presenter registers itself as the WayBillPoolCallback.
        model.loadPool(view.getPar(), this);
    }

    @Override
    public void onSuccess(List<WayBillPoolListEntity> waybill) {
        view.onSuccess(waybill);
    }
}
