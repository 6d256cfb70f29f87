// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed IMqttDeliveryToken.
package f.b.a.a.a;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

/** Wraps the Paho token of a message delivery. */
public class c_2 extends e_2 {

    public c_2(IMqttDeliveryToken token) {
        super(token);
    }
}
