// Stand-in for Eclipse Paho mqttv3 renamed classes (the served Paho client backs them): renamed MqttCallback.
package f.b.a.a.a;

/** Told of a lost connection (b), an arrived message (a) and a delivered message (c). */
public interface i {
    void b(Throwable cause);

    void a(String topic, o message);

    void c(c_2 token);
}
