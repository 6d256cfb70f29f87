/*
 * Keeps an MQTT connection to the broker and turns incoming JSON messages into dialog screens or
 * MqttMessageListener calls. A bound client gets the instance through LocalBinder, sets the topic
 * and listener, and then calls connect(). connect() builds the client and options and hands off to
 * checkConnection(), and a successful connect subscribes to the topic through connectListener.
 * Lost connections, network-available EventBus events and checkConnection() all take one path:
 * reconnect if offline, otherwise resubscribe. onDestroy unregisters from EventBus, disconnects
 * and drops any pending reconnect.
 */
package com.jallatec.freighttransport.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.EventEntity2;
import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;
import com.jallatec.freighttransport.mvp.login.DiaLogActivity;
import com.itfitness.mqttlibrary.MqttAndroidClient;

import app.activity.LogUtil;

import app.mqtt.MqttMessageListener;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//Mqtt消息服务,可能被系统回收的。在onDestory中主动断开连接
public class MqttMessageService extends Service {
    //*********************************服务器配置***********************************//
    //主题
    public String topic;
    //消息回传
    public MqttMessageListener callback;
    //服务器地址 (the setting mqtt.host points the fixed address at another machine, e.g. a local broker)
    public String serverUri = "tcp://" + System.getProperty("mqtt.host", "203.0.113.1") + ":18883";
    //客户端设备编号
    public String clientId = "@" + android.os.Build.MODEL + android.os.Build.DEVICE + android.os.Build.ID
            + Settings.Secure.getString(CustomApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID) + "@";
    //用户名
    public String username = "guest";
    //密码
    public String password = "YOUR_MQTT_PASSWORD";

    //*********************************服务器配置***********************************//
    //客户端连接管理器
    public MqttAndroidClient mqttClient;
    //连接配置
    public MqttConnectOptions connectOptions;
    /**
     * Paho callback installed on the client in connect(); connectionLost schedules a reconnect and
     * messageArrived dispatches on the JSON "type" field.
     */
    public MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            //失去连接回调
            LogUtil.logMessage("Mqtt失去连接,3秒后重连");
            // After 3000 ms, checkConnection runs on the handler's thread; onDestroy removes this
            // same runnable so it cannot fire after the service is gone.
            handler.postDelayed(reconnectRunnable, 3000);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            LogUtil.logMessage("主题：" + topic + "质量等级;qos:" + message.getQos() + ";retained:" + message.isRetained() + "消息：" + message);
            //接收消息回调
            String jsonMessage = message.toString();
            // The payload must be a JSON object; a parse error or any missing key raises
            // JSONException, which the catch below logs, and the whole message is dropped with no
            // callback.
            try {
                JSONObject jsonObject = new JSONObject(jsonMessage);
                // Messages without "type", or with a type other than "0" to "8", are ignored.
                if (jsonObject.has("type")) {
                    String type = jsonObject.getString("type");
                    // Type "0" treats data as plain text for DiaLogActivity;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // Service context.
                    if (type.equals("0")) {
                        String messageContent = jsonObject.getString("data");
                        Intent intent = new Intent(MqttMessageService.this, DiaLogActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("messageContent", messageContent);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (type.equals("1")) {
                        // Type "1" requires data with stationInfo, taskInfo, vanCode and
                        // osTaskDriverFeeToday holding taskCount and taskDriverFee; if any one is
                        // absent, the message is dropped.
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        JSONObject stationInfoJson = dataJson.getJSONObject("stationInfo");
                        JSONObject orderInfoJson = dataJson.getJSONObject("taskInfo");
                        String vanCode = dataJson.getString("vanCode");
                        JSONObject jsonObject1 = dataJson.getJSONObject("osTaskDriverFeeToday");
                        String taskCount = jsonObject1.getString("taskCount");
                        String driverFee = jsonObject1.getString("taskDriverFee");
                        // fastjson maps the two sub-objects onto entities; the listener is called
                        // only when stationInfo parsed to non-null and a listener is set, and
                        // orderInfo is passed as parsed.
                        MixingStationMessageEntity stationInfo = JSON.parseObject(stationInfoJson.toString(), MixingStationMessageEntity.class);
                        WayBillMessageEntity orderInfo = JSON.parseObject(orderInfoJson.toString(), WayBillMessageEntity.class);
                        if (stationInfo != null && callback != null) {
                            callback.onWayBillMessage(taskCount, driverFee, vanCode, orderInfo, stationInfo);
                        }
                    } else if ("2".equals(type) || "3".equals(type)) {
                        String messageContent = jsonObject.getString("data");
                        Intent intent = new Intent(CustomApplication.instance, DiaLogActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("messageContent", messageContent);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (type.equals("4")) {
                        // Types "4" and "5" carry no data and are only forwarded as onConnected
                        // and onFailed.
                        if (callback != null) {
                            callback.onConnected();
                        }
                    } else if (type.equals("5")) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    } else if (type.equals("6")) {
                        LogUtil.logMessage("发货");
                        if (callback != null) {
                            // Types "6" and "7" share one payload shape and differ only in the
                            // code passed: "6" gives 1, "7" gives 2, and "8" gives 3 with a null
                            // list. Data is parsed only when a listener is set.
                            JSONObject data = jsonObject.getJSONObject("data");
                            WayBillListEntity orderListEntity = JSON.parseObject(data.toString(), WayBillListEntity.class);
                            callback.onWayBillList(1, orderListEntity);
                        }
                    } else if (type.equals("7")) {
                        LogUtil.logMessage("卸货");
                        if (callback != null) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            WayBillListEntity orderListEntity = JSON.parseObject(data.toString(), WayBillListEntity.class);
                            callback.onWayBillList(2, orderListEntity);
                        }
                    } else if (type.equals("8")) {
                        LogUtil.logMessage("取消运单");
                        if (callback != null) {
                            callback.onWayBillList(3, null);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };
    /**
     * Created during service construction on the main thread, so posted reconnect runnables run on
     * the main looper.
     */
    public Handler handler = new Handler();
    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            checkConnection();
        }
    };
    /**
     * Success subscribes to the current topic; failure only logs, so further attempts come from
     * connectionLost, network events or another checkConnection call.
     */
    public IMqttActionListener connectListener = new IMqttActionListener() {
        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            //连接错误回调
            exception.printStackTrace();
            LogUtil.logMessage("连接失败" + exception.toString());
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            LogUtil.logMessage("连接成功，准备订阅。");
            subscribe(topic);
        }
    };

    /**
     * 断开连接
     */
    public void disconnect() {
        // disconnect is followed by unregisterResources to release the Android client's service
        // binding; any MqttException is ignored.
        try {
            if (mqttClient != null) {
                if (mqttClient != null) {
                    mqttClient.disconnect();
                    mqttClient.unregisterResources();
                }
            }
        } catch (MqttException e) {
        }
    }

    /**
     * 检查连接
     */
    public void checkConnection() {
        // Does nothing until connect() has created the client. If offline, it connects
        // asynchronously and subscribing follows in connectListener.onSuccess; if online, it only
        // resubscribes.
        if (mqttClient != null) {
            if (!mqttClient.isConnected()) {
                LogUtil.logMessage("离线状态，准备重连");
                try {
                    mqttClient.connect(connectOptions, null, connectListener);
                } catch (MqttException mqttException) {
                    mqttException.printStackTrace();
                }
            } else {
                LogUtil.logMessage("在线状态，重新订阅");
                subscribe(topic);
            }
        }
    }

    /**
     * 设置消息回传
     */
    public void setCallback(MqttMessageListener callback) {
        this.callback = callback;
    }


    /**
     * Receives EventEntity2 on the main thread, for example from NetStateBroadcastReceiver when
     * the network returns; it works only while registered in onCreate.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void getEventBus(EventEntity2 eventEntity) {
        checkConnection();
    }

    /**
     * 设置主题
     */
    public void setTopic(String topic) {
        // Must be set before connect(), because the topic is used both as the will topic and as
        // the subscription topic.
        this.topic = topic;
    }

    /**
     * 连接服务器
     */
    public void connect() {
        // Each call replaces the client and options with new ones built against the application
        // context.
        mqttClient = new MqttAndroidClient(CustomApplication.instance, serverUri, clientId);
        mqttClient.setCallback(mqttCallback);
        connectOptions = new MqttConnectOptions();
        connectOptions.setAutomaticReconnect(true);
        // With a non-clean session, the broker can keep session state for this clientId across
        // reconnects, which relies on clientId staying the same per device.
        connectOptions.setCleanSession(false);
        // A connect attempt gives up after 20 s, and the keep-alive ping is sent every 20 s.
        connectOptions.setConnectionTimeout(20);
        connectOptions.setKeepAliveInterval(20);
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        boolean doConnect = true;
        //上传Mqtt客户服务端ID
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        LogUtil.logMessage(message);
        String topic = this.topic;
        // message is built from a non-empty literal, so this condition is always true and setWill
        // is always attempted.
        if (!"".equals(message) || !"".equals(topic)) {
            try {
                connectOptions.setWill(topic, message.getBytes(), 2, false);
            } catch (Exception e) {

                // Any setWill failure is reported through the same listener with a null token, and
                // no connection is attempted.
                connectListener.onFailure(null, e);
                doConnect = false;
            }
        }
        if (doConnect) {
            LogUtil.logMessage("Service准备启动Mqtt连接,查询连接状态");
            checkConnection();
        }
    }

    /**
     * 订阅消息
     */
    public void subscribe(String topic) {
        // Subscribes at QoS 0 only when connected; while offline it does nothing, and the
        // subscription happens later in connectListener.onSuccess. mqttClient must already exist.
        if (mqttClient.isConnected()) {
            try {
                mqttClient.subscribe(topic, 0);
                LogUtil.logMessage("订阅" + topic);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public MqttMessageService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets getEventBus receive EventEntity2 and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        LogUtil.logMessage("服务销毁");
        EventBus.getDefault().unregister(this);

        disconnect();
        // Removing a pending reconnect prevents checkConnection from running against the client
        // after it has been disconnected.
        if (reconnectRunnable != null) {
            if (handler != null) {
                handler.removeCallbacks(reconnectRunnable);
            }
        }
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public MqttMessageService getService() {
            return MqttMessageService.this;
        }
    }
}
