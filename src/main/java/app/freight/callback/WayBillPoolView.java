/*
 * Screen contract that supplies a parameter and then receives waybill pool entries or an error
 * message.
 */
package app.freight.callback;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

import java.util.List;

public interface WayBillPoolView {

    String getPar();

    void onSuccess(List<WayBillPoolListEntity> data);

    void showErrInfo(String message);
}
