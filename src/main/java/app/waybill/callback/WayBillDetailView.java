/*
 * Screen contract for WayBillPoolDetailPresenter: it supplies the request body and shows the
 * entity or the error.
 */
package app.waybill.callback;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

public interface WayBillDetailView {
    void showData(WayBillPoolListEntity poolListEntity);

    String getPar();

    void showErrInfo(String err);
}
