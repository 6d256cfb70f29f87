/*
 * Loads station details for a StationInfoView. load passes the view's parameter to StationInfoApi
 * and uses this presenter as the callback. On success the station name, phone, mixing-station
 * entity and waybill entity are forwarded to the view together in one call. Errors arrive at the
 * view as a message.
 */
package app.freight.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;

import dispatch.api.StationInfoApi;
import dispatch.callback.StationInfoCallback;
import dispatch.callback.StationInfoView;

public class WayBillMessagePresenter implements StationInfoCallback {

    public StationInfoView view;
    public StationInfoApi model;

    public WayBillMessagePresenter(Context context, StationInfoView stationInfoView) {
        this.view = stationInfoView;
        this.model = new StationInfoApi(context);
    }

    @Override
    public void showErrInfo(String message) {
        view.showErrInfo(message);
    }

    @Override
    public void onSuccess(String stationName, String tel, MixingStationMessageEntity mixingStationMessage, WayBillMessageEntity wayBillMessage) {
        view.onSuccess(stationName, tel, mixingStationMessage, wayBillMessage);
    }

    public void load() {
        String par = view.getPar();
        model.queryStationInfo(par, this);
    }
}
