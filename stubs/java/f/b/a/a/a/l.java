// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed MqttConnectOptions.
package f.b.a.a.a;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Paho's connect options under their renamed setters: o = setAutomaticReconnect,
 * p = setCleanSession, q = setConnectionTimeout, r = setKeepAliveInterval, t = setPassword,
 * u = setUserName, w = setWill.
 */
public class l extends MqttConnectOptions {

    public void o(boolean automaticReconnect) {
        setAutomaticReconnect(automaticReconnect);
    }

    public void p(boolean cleanSession) {
        setCleanSession(cleanSession);
    }

    public void q(int connectionTimeout) {
        setConnectionTimeout(connectionTimeout);
    }

    public void r(int keepAliveInterval) {
        setKeepAliveInterval(keepAliveInterval);
    }

    public void t(char[] password) {
        setPassword(password);
    }

    public void u(String userName) {
        setUserName(userName);
    }

    public void w(String topic, byte[] payload, int qos, boolean retained) {
        setWill(topic, payload, qos, retained);
    }
}
