// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed MqttMessage.
package f.b.a.a.a;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/** A received message; toString() is its payload text. g = getQos, i = isRetained. */
public class o extends MqttMessage {

    public o(MqttMessage message) {
        super(message.getPayload());
        setQos(message.getQos());
        setRetained(message.isRetained());
    }

    public int g() {
        return getQos();
    }

    public boolean i() {
        return isRetained();
    }
}
