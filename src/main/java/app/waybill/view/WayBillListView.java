/*
 * Screen contract for WayBillDetailPresenter: it supplies the detail request body and shows the
 * parsed entity or the error.
 */
package app.waybill.view;

import com.jallatec.freighttransport.entity.WayBillListEntity;

/**
 * 请求运单详情接口
 */
public interface WayBillListView {
    void showError(String err);

    void showList(WayBillListEntity billListEntity);

    String getReqPar();
}
