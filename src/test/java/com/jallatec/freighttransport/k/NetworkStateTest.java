/*
 * Checks how the app reacts to connectivity broadcasts. After the MQTT client is disconnected
 * directly, a broadcast with no active network must leave it disconnected. A broadcast with a
 * connected Wi-Fi network must then bring the connection back.
 */
package com.jallatec.freighttransport.k;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallatec.freighttransport.Backend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 4: the connectivity receiver CustomApplication registers tells the app the network is back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {
    private K.Home home;

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void leave() {
        if (home != null) {
            home.destroy();
        }
    }

    @Test
    public void whenTheNetworkComesBackTheMqttConnectionIsMadeAgainButNotWhileItIsDown() throws Exception {
        K.driver();
        home = K.home();
        K.connected(home);
        // Dropping the connection from the client side leaves the broadcasts below as the only
        // thing that could restore it.
        home.service().mqttClient.disconnect();
        Backend.await(() -> !home.service().mqttClient.isConnected());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow connectivity manager reports that there is no
        // network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        K.idle(Duration.ofSeconds(1));
        // The real sleep between two looper idles gives any reconnect running off the main thread
        // time to finish, so a wrong reconnect would fail the assert.
        Thread.sleep(500);
        K.idle(Duration.ofSeconds(1));
        assertFalse(home.service().mqttClient.isConnected());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        K.connected(home);
    }
}
