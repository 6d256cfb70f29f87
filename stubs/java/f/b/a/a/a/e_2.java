// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed IMqttToken.
package f.b.a.a.a;

import org.eclipse.paho.client.mqttv3.IMqttToken;

/** Wraps the Paho token of an action. */
public class e_2 {
    private final IMqttToken token;

    public e_2(IMqttToken token) {
        this.token = token;
    }
}
