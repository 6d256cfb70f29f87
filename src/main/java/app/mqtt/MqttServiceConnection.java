/*
 * Binds to the local MQTT message service; once bound, it sets the service's topic from the client
 * id, connects, and attaches the listener as the service callback. setClientId and setListener
 * must be called before the bind completes to take effect, because onServiceConnected reads them
 * only once.
 */
package app.mqtt;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.jallatec.freighttransport.service.MqttMessageService;

import app.activity.LogUtil;

public class MqttServiceConnection implements ServiceConnection {

    public MqttMessageService service;
    public String clientId;
    public MqttMessageListener listener;

    public void setListener(MqttMessageListener listener) {
        this.listener = listener;
    }

    public MqttMessageService getService() {
        return service;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void release() {
        // Call only after onServiceConnected, since that is where service is set.
        service.setCallback(null);
        listener = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        service = ((MqttMessageService.LocalBinder) iBinder).getService();
        // An empty client id skips both setting the topic and connecting.
        if (!TextUtils.isEmpty(clientId)) {
            service.setTopic(clientId);
            service.connect();
        }
        if (listener != null) {
            service.setCallback(listener);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtil.logMessage("失去连接");
    }
}
