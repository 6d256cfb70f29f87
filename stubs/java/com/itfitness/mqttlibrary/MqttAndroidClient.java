// Stand-in for itfitness MqttAndroidClient (not served by any registry): only the members this app calls, handing on to the served Eclipse Paho client.
package com.itfitness.mqttlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import f.b.a.a.a.a_2;
import f.b.a.a.a.c_2;
import f.b.a.a.a.e_2;
import f.b.a.a.a.i;
import f.b.a.a.a.l;
import f.b.a.a.a.n;
import f.b.a.a.a.o;

/**
 * An MQTT client for the app. As the library's MQTT service does, the process keeps one
 * connection per server, client id and app (a Paho MqttAsyncClient with in-memory persistence):
 * clients naming the same one share it, and each client that connected is told of its messages
 * and losses until it unregisters. Callbacks and action results arrive on the main looper.
 * Renamed members: u = setCallback, o = isConnected, g = connect, x = subscribe,
 * k = disconnect, C = unregisterResources.
 */
public class MqttAndroidClient {
    /** The process's connections, by server, client id and app. */
    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverUri;
    private final String clientId;
    private final String handle;
    private Connection connection;
    private i callback;
    private boolean released;

    public MqttAndroidClient(Context context, String serverUri, String clientId) {
        this.serverUri = serverUri;
        this.clientId = clientId;
        this.handle = serverUri + ":" + clientId + ":" + context.getPackageName();
    }

    public void u(i callback) {
        this.callback = callback;
    }

    public boolean o() {
        return connection != null && connection.client.isConnected();
    }

    /**
     * Joins the shared connection and connects it, or reports success at once if it is connected.
     * A connection being disconnected is on its way out: a new one takes its place.
     */
    public e_2 g(l options, Object userContext, a_2 listener) throws n {
        try {
            synchronized (CONNECTIONS) {
                Connection shared = CONNECTIONS.get(handle);
                if (shared == null || shared.disconnecting) {
                    shared = new Connection(serverUri, clientId);
                    CONNECTIONS.put(handle, shared);
                }
                if (connection != null && connection != shared) {
                    connection.clients.remove(this);
                }
                connection = shared;
                if (!connection.clients.contains(this)) {
                    connection.clients.add(this);
                }
                released = false;
            }
            if (connection.client.isConnected()) {
                if (listener != null) {
                    mainHandler.post(() -> listener.b(new e_2(null)));
                }
                return new e_2(null);
            }
            return new e_2(connection.client.connect(options, userContext, listener == null ? null : new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    mainHandler.post(() -> listener.b(new e_2(token)));
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    mainHandler.post(() -> listener.a(new e_2(token), exception));
                }
            }));
        } catch (MqttException e) {
            throw new n(e);
        }
    }

    public e_2 x(String topic, int qos) throws n {
        try {
            return new e_2(joined().subscribe(topic, qos));
        } catch (MqttException e) {
            throw new n(e);
        }
    }

    public e_2 k() throws n {
        MqttAsyncClient client;
        try {
            client = joined();
        } catch (MqttException e) {
            throw new n(e);
        }
        Connection c = connection;
        c.disconnecting = true;
        try {
            return new e_2(client.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    c.disconnecting = false;
                    closeIfUnused(c);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    c.disconnecting = false;
                    closeIfUnused(c);
                }
            }));
        } catch (MqttException e) {
            c.disconnecting = false;
            throw new n(e);
        }
    }

    /** Stops this client's callbacks; the connection is freed once no client uses it and it is disconnected. */
    public void C() {
        released = true;
        if (connection != null) {
            connection.clients.remove(this);
        }
        closeIfUnused(connection);
    }

    private MqttAsyncClient joined() throws MqttException {
        if (connection == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return connection.client;
    }

    private void deliver(Runnable call) {
        mainHandler.post(() -> {
            if (callback != null && !released) {
                call.run();
            }
        });
    }

    private void closeIfUnused(Connection c) {
        synchronized (CONNECTIONS) {
            if (c != null && c.clients.isEmpty() && !c.client.isConnected()) {
                try {
                    c.client.close();
                    CONNECTIONS.remove(handle, c);
                } catch (MqttException e) {
                    // Still disconnecting: freed when the disconnect completes.
                }
            }
        }
    }

    /** One connection of the process and the clients told of its events. */
    private static final class Connection {
        final MqttAsyncClient client;
        final List<MqttAndroidClient> clients = new CopyOnWriteArrayList<>();
        /** A disconnect is under way (set by k until it completes). */
        volatile boolean disconnecting;

        Connection(String serverUri, String clientId) throws MqttException {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> c.callback.b(cause));
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    o received = new o(message);
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> c.callback.a(topic, received));
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    c_2 delivered = new c_2(token);
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> c.callback.c(delivered));
                    }
                }
            });
        }
    }
}
