package com.jallatec.freighttransport.b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.service.MqttMessageService;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;
import app.ui.form.WaybillPoolFragment;
import app.waybill.list.DriverHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests of area (b) share: the host's binding of the MQTT service, the driver home,
 * the platform's back office of the backend stand-in and the lines the stand-in logs.
 */
final class Home {
    private Home() {
    }

    /** Logs a new driver in (see the shared Backend helper); returns the mobile. */
    static String driver() throws IOException {
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        return com.jallatec.freighttransport.Backend.login(any, "3");
    }

    /** The stand-in's back office passes the driver's real-name and driver audits. */
    static void audit(String mobile) throws IOException {
        get("/backoffice/driver/audit?mobile=" + mobile);
    }

    /** As audit, and the driver's carrier requires the transport protocol, not yet signed. */
    static void auditRequiringProtocol(String mobile) throws IOException {
        get("/backoffice/driver/audit?isContract=1&mobile=" + mobile);
    }

    /** The stand-in's back office sets whether the driver's vehicle receives tasks by location. */
    static void autoReceive(String mobile, boolean on) throws IOException {
        get("/backoffice/vehicle/autoReceive?mobile=" + mobile + "&isAppLocationReceivTask=" + (on ? 1 : 0));
    }

    static String userId() {
        String wallet = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getString("key_WALLET");
        return JSON.parseObject(wallet, WalletMessageEntity.class).getUserId();
    }

    /**
     * Starts the driver home as its callers do. The host binds MainActivity's MQTT service: under
     * Robolectric a bound service answers only with the binder the host registered for it.
     */
    static MainActivity main(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        MqttMessageService service = Robolectric.buildService(MqttMessageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttMessageService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(Duration.ofMillis(200));
        return main;
    }

    static MainActivity main() {
        return main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static DriverHomeFragment home(MainActivity main) {
        return (DriverHomeFragment) main.fragments.get(0);
    }

    static WaybillPoolFragment pool(MainActivity main) {
        return (WaybillPoolFragment) home(main).pages.get(0);
    }

    static RecyclerView poolList(MainActivity main) {
        return pool(main).getView().findViewById(R.id.id_recycler);
    }

    /** Waits until the pool list shows the count of orders, laid out. */
    static RecyclerView awaitPool(MainActivity main, int count) {
        RecyclerView list = poolList(main);
        com.jallatec.freighttransport.Backend.await(() -> {
            idle(Duration.ofMillis(20));
            return list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return list;
    }

    /** The shipper addresses the pool list shows, row by row. */
    static java.util.List<String> addresses(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.valueOf(((android.widget.TextView) rowAt(list, i).findViewById(R.id.shipper_address_text)).getText()));
        }
        return out;
    }

    /** The row of the pool list showing the order's shipper address, scrolled into view. */
    static View row(RecyclerView list, String shipperAddress) {
        int i = addresses(list).indexOf(shipperAddress);
        if (i < 0) {
            throw new AssertionError("no row for " + shipperAddress);
        }
        return rowAt(list, i);
    }

    private static View rowAt(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps a view the way a user does: the app's buttons drop taps within 500 ms of another. */
    static void tapLater(View v) {
        android.os.SystemClock.sleep(600);
        v.performClick();
    }

    /** Waits for the app's dialog with this title to show, and returns it. */
    static android.app.Dialog awaitDialog(String title) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        com.jallatec.freighttransport.Backend.await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.widget.TextView shown = d.isShowing() ? d.findViewById(R.id.tv_zttitle) : null;
                if (shown != null && title.equals(shown.getText().toString())) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }


    private static void get(String path) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.freight.example:7443" + path).openConnection();
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"success\":true"));
    }
}
