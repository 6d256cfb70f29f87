// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed IMqttActionListener.
package f.b.a.a.a;

/** Told whether an action succeeded (b) or failed (a). */
public interface a_2 {
    void b(e_2 asyncActionToken);

    void a(e_2 asyncActionToken, Throwable exception);
}
