/*
 * Receives StationInfoApi's result: the count and fee as strings plus two parsed entities, or an
 * error text.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;

public interface StationInfoCallback {

    void onSuccess(String taskCount, String taskDriverFee, MixingStationMessageEntity mixingStationMessageEntity, WayBillMessageEntity wayBillMessageEntity);

    void showErrInfo(String msg);

}
