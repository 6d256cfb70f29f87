// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed MqttException.
package f.b.a.a.a;

import org.eclipse.paho.client.mqttv3.MqttException;

/** A failed MQTT call; the cause is Paho's exception. */
public class n extends Exception {

    public n(MqttException cause) {
        super(cause.getMessage(), cause);
    }
}
