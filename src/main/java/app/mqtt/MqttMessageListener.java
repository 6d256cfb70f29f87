/*
 * Callbacks for MQTT events: connection success or failure, a numbered page of waybill list data,
 * and single messages carrying topic, operation code, raw body and parsed entities.
 */
package app.mqtt;

import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;

public interface MqttMessageListener {

    void onConnected();

    void onFailed();

    void onWayBillList(int page, WayBillListEntity entity);

    void onWayBillMessage(String topic, String operationCode, String mqtt_body, WayBillMessageEntity wayBillEntity, MixingStationMessageEntity mixingStationEntity);

}
