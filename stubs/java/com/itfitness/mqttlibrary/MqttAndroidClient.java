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
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An MQTT client for the app. As the library's MQTT service does, the process keeps one
 * connection per server, client id and app (a Paho MqttAsyncClient with in-memory persistence):
 * clients naming the same one share it, and each client that connected is told of its messages
 * and losses until it unregisters. Callbacks and action results arrive on the main looper.
 */
public class MqttAndroidClient {
    /** The process's connections, by server, client id and app. */
    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverUri;
    private final String clientId;
    private final String handle;
    private Connection connection;
    private MqttCallback callback;
    private boolean released;

    public MqttAndroidClient(Context context, String serverUri, String clientId) {
        this.serverUri = serverUri;
        this.clientId = clientId;
        this.handle = serverUri + ":" + clientId + ":" + context.getPackageName();
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return connection != null && connection.client.isConnected();
    }

    /**
     * Joins the shared connection and connects it, or reports success at once if it is connected.
     * A connection being disconnected is on its way out: a new one takes its place.
     */
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) throws MqttException {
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
                mainHandler.post(() -> listener.onSuccess(null));
            }
            return null;
        }
        return connection.client.connect(options, userContext, listener == null ? null : new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        });
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        return joined().subscribe(topic, qos);
    }

    public IMqttToken disconnect() throws MqttException {
        MqttAsyncClient client = joined();
        Connection c = connection;
        c.disconnecting = true;
        try {
            return client.disconnect(null, new IMqttActionListener() {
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
            });
        } catch (MqttException e) {
            c.disconnecting = false;
            throw e;
        }
    }

    /** Stops this client's callbacks; the connection is freed once no client uses it and it is disconnected. */
    public void unregisterResources() {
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
        /** A disconnect is under way (set by disconnect until it completes). */
        volatile boolean disconnecting;

        Connection(String serverUri, String clientId) throws MqttException {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> c.callback.connectionLost(cause));
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> {
                            try {
                                c.callback.messageArrived(topic, message);
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    for (MqttAndroidClient c : clients) {
                        c.deliver(() -> c.callback.deliveryComplete(token));
                    }
                }
            });
        }
    }
}
