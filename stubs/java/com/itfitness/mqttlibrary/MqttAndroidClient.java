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

import f.b.a.a.a.a_2;
import f.b.a.a.a.c_2;
import f.b.a.a.a.e_2;
import f.b.a.a.a.i;
import f.b.a.a.a.l;
import f.b.a.a.a.n;
import f.b.a.a.a.o;

/**
 * An MQTT client for the app, run in-process by a Paho MqttAsyncClient with in-memory
 * persistence (no service is bound). Callbacks and action results arrive on the main looper.
 * Renamed members: u = setCallback, o = isConnected, g = connect, x = subscribe,
 * k = disconnect, C = unregisterResources.
 */
public class MqttAndroidClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String serverUri;
    private final String clientId;
    private MqttAsyncClient client;
    private i callback;
    private boolean released;

    public MqttAndroidClient(Context context, String serverUri, String clientId) {
        this.serverUri = serverUri;
        this.clientId = clientId;
    }

    public void u(i callback) {
        this.callback = callback;
    }

    public boolean o() {
        return client != null && client.isConnected();
    }

    public e_2 g(l options, Object userContext, a_2 listener) throws n {
        try {
            if (client == null) {
                client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
                client.setCallback(new MqttCallback() {
                    @Override
                    public void connectionLost(Throwable cause) {
                        deliver(() -> callback.b(cause));
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        o received = new o(message);
                        deliver(() -> callback.a(topic, received));
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                        deliver(() -> callback.c(new c_2(token)));
                    }
                });
            }
            return new e_2(client.connect(options, userContext, listener == null ? null : new IMqttActionListener() {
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
            return new e_2(connectedClient().subscribe(topic, qos));
        } catch (MqttException e) {
            throw new n(e);
        }
    }

    public e_2 k() throws n {
        try {
            return new e_2(connectedClient().disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    closeIfReleased();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    closeIfReleased();
                }
            }));
        } catch (MqttException e) {
            throw new n(e);
        }
    }

    /** Stops the callbacks and frees the client once it is disconnected. */
    public void C() {
        released = true;
        closeIfReleased();
    }

    private MqttAsyncClient connectedClient() throws MqttException {
        if (client == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return client;
    }

    private void deliver(Runnable call) {
        mainHandler.post(() -> {
            if (callback != null && !released) {
                call.run();
            }
        });
    }

    private synchronized void closeIfReleased() {
        if (released && client != null && !client.isConnected()) {
            try {
                client.close();
                client = null;
            } catch (MqttException e) {
                // Still disconnecting: closed when the disconnect completes.
            }
        }
    }
}
