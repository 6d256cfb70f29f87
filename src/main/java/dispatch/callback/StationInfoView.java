/*
 * Adds getPar, a string supplier, to StationInfoCallback's four-value success method and its error
 * method.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;

public interface StationInfoView {

    String getPar();

    void onSuccess(String taskCount, String taskDriverFee, MixingStationMessageEntity mixingStationMessageEntity, WayBillMessageEntity wayBillMessageEntity);

    void showErrInfo(String msg);

}
