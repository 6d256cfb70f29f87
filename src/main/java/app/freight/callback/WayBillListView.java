/*
 * Screen contract that supplies the request parameter and then receives a waybill list or an error
 * message.
 */
package app.freight.callback;

import com.jallatec.freighttransport.entity.WayBillListEntity;

import java.util.List;

public interface WayBillListView {

    String getPar();

    void onSuccess(List<WayBillListEntity> data);

    void showErrInfo(String message);
}
