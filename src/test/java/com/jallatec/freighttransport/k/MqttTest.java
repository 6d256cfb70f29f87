/*
 * Drives the driver home against a live MQTT broker. Each test logs a driver in, starts the home
 * with its bound MQTT service and waits for the connection. It then publishes on the user's queue
 * topic and checks what the app does. A forced-logout message must open the logout dialog. A type
 * 6 waybill message must add its shipping note to the location SDK's tracking and a type 7 one
 * must remove it, while untyped or non-JSON payloads must do nothing.
 */
package com.jallatec.freighttransport.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.mvp.login.DiaLogActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: messages the platform publishes on the MQTT broker reach the driver's app. */
@RunWith(RobolectricTestRunner.class)
public class MqttTest {
    /**
     * Set only once a test starts the home; while it is null the teardown has nothing to close or
     * clear.
     */
    private K.Home home;
    /**
     * Kept from the test so the teardown can clear the retained message on that same topic.
     */
    private String topic;

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void leave() throws Exception {
        if (home != null) {
            home.destroy();
            // An empty retained payload clears the broker's retained message, so the next test's
            // fresh subscription is not handed this test's message.
            K.publish(topic, "", true);
        }
    }

    @Test
    public void aForcedLogoutPublishedForTheDriverOpensTheLogoutDialog() throws Exception {
        K.driver();
        home = K.home();
        topic = K.topic();
        // Waiting for the client to connect means the publish below finds the app connected; the
        // retained flag still covers a subscription that is not yet in place.
        K.connected(home);
        K.publish(K.topic(), "{\"type\":\"0\",\"data\":\"您的账号已在其他设备登录\"}", true);

        Intent dialog = K.next(DiaLogActivity.class);
        assertEquals("0", dialog.getStringExtra("type"));
        assertEquals("您的账号已在其他设备登录", dialog.getStringExtra("messageContent"));
    }

    @Test
    public void aWaybillLoadedStartsItsTrackAndItsUnloadingStopsItWhileOtherMessagesAreIgnored() throws Exception {
        K.driver();
        home = K.home();
        topic = K.topic();
        K.connected(home);
        String waybill = "{\"taskId\":\"501\",\"taskNo\":\"T202612160001\",\"shipperCityid\":\"430100\","
                + "\"consigneeCityid\":\"430200\",\"shipperLat\":\"28.19\",\"shipperLon\":\"112.97\","
                + "\"consigneeLat\":\"27.83\",\"consigneeLon\":\"113.13\",\"shipperAddress\":\"长沙市岳麓区\","
                + "\"consigneeAddress\":\"株洲市天元区\",\"vanCode\":\"湘A12345\",\"receivDriverName\":\"张三\"}";
        K.publish(K.topic(), "{\"type\":\"6\",\"data\":" + waybill + "}", true);
        // Tracking is read from the SDK's own list of notes, polled until this waybill's note
        // number appears.
        Backend.await(() -> tracked().contains("T202612160001"));

        // Messages without a type, or not JSON (the app's own will message), change nothing.
        K.publish(K.topic(), "{\"terminal_uid\":\"@device@\"}", false);
        K.publish(K.topic(), "not json", false);
        K.publish(K.topic(), "{\"type\":\"7\",\"data\":" + waybill + "}", false);
        // Only the type 7 message can remove the note. The loop after it drains every activity
        // started so far and checks that none is the logout dialog, which the untyped and non-JSON
        // messages must not open.
        Backend.await(() -> !tracked().contains("T202612160001"));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new android.content.ComponentName(RuntimeEnvironment.getApplication(), DiaLogActivity.class), started.getComponent());
        }
    }

    /** The shipping notes the location SDK is tracking on this device. */
    private static List<String> tracked() {
        List<String> notes = new ArrayList<>();
        boolean[] answered = new boolean[1];
        // The auth call is used only for its answer: onSuccess hands back the tracked shipping
        // notes, whose numbers are collected, and a failure leaves the list empty but still counts
        // as answered.
        LocationOpenApi.auth(RuntimeEnvironment.getApplication(), "", "", "", "release", new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                for (ShippingNoteInfo note : list) {
                    notes.add(note.getShippingNoteNumber());
                }
                answered[0] = true;
            }

            @Override
            public void onFailure(String code, String message) {
                answered[0] = true;
            }
        });
        K.idle(Duration.ofMillis(10));
        // The listener may not have run within 10 ms of main-looper time; an unanswered query
        // reads as an empty list, so the surrounding awaits simply ask again.
        return answered[0] ? notes : List.of();
    }
}
