package com.jallatec.freighttransport.k;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.service.MqttMessageService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.freight.util.PreferenceStore;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * What the tests of area (k) share: a fresh event bus, the driver home with its bound MQTT
 * service, the platform's side of the MQTT broker, and the lines the backend stand-in logs.
 */
final class K {
    private K() {
    }

    /** The driver home and the MQTT service it bound, to be destroyed by the test. */
    static final class Home {
        final ActivityController<MainActivity> activity;
        final ServiceController<MqttMessageService> mqtt;

        Home(ActivityController<MainActivity> activity, ServiceController<MqttMessageService> mqtt) {
            this.activity = activity;
            this.mqtt = mqtt;
        }

        MainActivity main() {
            return activity.get();
        }

        MqttMessageService service() {
            return mqtt.get();
        }

        /** Closes the screen and its service as the system would when the app goes. */
        void destroy() {
            activity.pause().stop().destroy();
            mqtt.destroy();
        }
    }

    /** A driver logged in on the device (see the shared Backend helper); returns the mobile. */
    static String driver() throws IOException {
        return Backend.login(Robolectric.buildActivity(Activity.class).setup().get(), "3");
    }

    /**
     * Starts the driver home with the intent its callers pass. The host answers its bindService
     * with the MQTT service (Robolectric binds a null binder unless told which service answers).
     */
    static Home home(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MqttMessageService> mqtt = Robolectric.buildService(MqttMessageService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttMessageService.class),
                mqtt.get().onBind(new Intent()));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(Duration.ofMillis(200));
        return new Home(activity, mqtt);
    }

    static Home home() {
        return home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Waits until the home's MQTT service is connected to the broker. */
    static void connected(Home home) {
        Backend.await(() -> home.service().mqttClient != null && home.service().mqttClient.isConnected());
    }

    static String userId() {
        String wallet = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getString("key_WALLET");
        return JSON.parseObject(wallet, WalletMessageEntity.class).getUserId();
    }

    /** The MQTT topic of the logged-in user (its queue name, from the login). */
    static String topic() {
        return PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getString("keyQueueName");
    }

    /**
     * Publishes a message on the broker as the platform does. A retained one also reaches a
     * subscription made after it (the first message of a test, while the app may be subscribing).
     */
    static void publish(String topic, String payload, boolean retained) throws MqttException {
        MqttClient platform = new MqttClient("tcp://127.0.0.1:18883", "platform-" + System.nanoTime(), new MemoryPersistence());
        platform.connect();
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        message.setQos(1);
        message.setRetained(retained);
        platform.publish(topic, message);
        platform.disconnect();
        platform.close();
    }


    /** The last service of the class the screen started (the binding of the MQTT service is passed over). */
    static Intent startedService(Activity screen, Class<?> service) {
        for (Intent i; (i = shadowOf(screen).getNextStartedService()) != null; ) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("no " + service.getSimpleName() + " started");
    }

    /** Waits for the next screen the app starts of the class (others, e.g. permission prompts, are passed over). */
    static Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
