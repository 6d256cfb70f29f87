/*
 * Loads a waybill list for a WayBillListView through TaskListRequest. The presenter receives paged
 * results or an error and passes them to the view.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.request.TaskListRequest;
import app.freight.request.WayBillReportApi;
import app.freight.waybill.view.WayBillListView;

import com.jallatec.freighttransport.entity.WayBillListEntity;

import java.util.List;

public class WayBillListPresenter2 implements TaskListRequest.TaskListCallback {
    public WayBillListView view;
    public WayBillReportApi model;

    public WayBillListPresenter2(Context context, WayBillListView view) {
        this.view = view;
        this.model = new TaskListRequest(context);
    }

    @Override
    public void onError(String msg) {
        this.view.showError(msg);
    }

    @Override
    public void onSuccess(List<WayBillListEntity> wayBills, int currentPage, int totalPage) {
        // Page numbers pass through unchanged from the request.
        this.view.showWayBills(wayBills, currentPage, totalPage);
    }

    /**
     * 从服务器获取运单列表
     */
    public void loadWayBills() {
        // getReqPar is called twice, once for the null check and once for the request; a null
        // string shows "请求参数异常" and sends no request.
        if (this.view.getReqPar() != null) {
            this.model.reportWayBill(this.view.getReqPar(), this);
        } else {
            this.view.showError("请求参数异常");
        }

    }
}
