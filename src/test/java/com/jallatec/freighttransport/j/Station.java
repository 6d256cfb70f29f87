package com.jallatec.freighttransport.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.service.MqttMessageService;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import app.freight.dispatch.WayBillFragment;
import app.freight.util.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the dispatch tests share: a driver with managed vehicles, the station page as the driver's home hosts it, texts. */
final class Station {
    private static final AtomicInteger PLATE = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 90000));

    /** The seeded stations: 601 has two other vehicles queueing, 602 none. */
    static final String YUELU = "601";
    static final String XINGSHA = "602";

    private static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private Station() {
    }

    /** Logs a new driver in from the app's start, reviewed by the platform when approved is true. */
    static Context driver(boolean approved) throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        if (approved) {
            post(login, "/backoffice/driver/audit", "{}");
        }
        return login;
    }

    /**
     * A vehicle the driver submitted (area f's vehicle form path), which the management company
     * takes on at the station ("" none yet). Returns {vanId, vanCode}.
     */
    static String[] managedVehicle(Context context, String stationId) throws IOException {
        String plate = "湘A" + (10000 + PLATE.incrementAndGet() % 90000);
        post(context, "/api/base/app/vehicle/appUpdateVehicleInfo", "{\"vanCode\":\"" + plate + "\",\"vanColor\":\"2\",\"vehicleType\":\"H11\","
                + "\"fuelType\":\"B\",\"vehicleNuclearLoad\":\"18\",\"viceDrivingLicense\":\"https://freight.example:7443/files/1.jpg\","
                + "\"frontDrivingLicense\":\"https://freight.example:7443/files/2.jpg\"}");
        String cars = post(context, "/api/base/app/vehicle/appMyVehicleInfo", "{\"pageNum\":\"1\",\"pageSize\":\"50\"}");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"vanId\":\"(\\d+)\",[^}]*\"vanCode\":\"" + plate + "\"").matcher(cars);
        assertTrue(cars, m.find());
        post(context, "/standin/dispatch/manage", "{\"vanId\":\"" + m.group(1) + "\",\"stationId\":\"" + stationId + "\"}");
        return new String[]{m.group(1), plate};
    }

    /**
     * The driver's home (its MQTT service bound as a device binds it) with the station tab chosen;
     * its page, once what the home asked the server has been answered.
     */
    static WayBillFragment page() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        MqttMessageService service = Robolectric.buildService(MqttMessageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttMessageService.class), service.onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        layout(home);
        TabLayout tabs = home.findViewById(R.id.task_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("搅拌站".equals(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.task_tv_tab_des)).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        layout(home);
        WayBillFragment page = find(home.getSupportFragmentManager());
        assertNotNull("no station page in the driver's home", page);
        assertTrue(page.isResumed());
        settle();
        return page;
    }

    /** Closes the driver's home the last page() opened, so no later test finds it still open. */
    static void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private static WayBillFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof WayBillFragment) {
                return (WayBillFragment) f;
            }
            WayBillFragment inner = find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The screens (activities of the app) the activity started since last asked, oldest first. */
    static java.util.List<String> started(Activity activity) {
        java.util.List<String> screens = new java.util.ArrayList<>();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
            }
        }
        return screens;
    }

    static MqttMessageService mqtt(WayBillFragment page) {
        return ((MainActivity) page.getActivity()).mqttConnection.getService();
    }

    /** Delivers a message on the driver's topic as the MQTT client hands it to the service. */
    static void push(WayBillFragment page, String json) throws Exception {
        MqttMessageService service = mqtt(page);
        service.mqttCallback.messageArrived(service.topic, new org.eclipse.paho.client.mqttv3.MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        idle();
    }

    /** Measures and lays the screen out on a tall display, as a frame would. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    /** A downward pull on the page's refresh layout, released past the refresh distance, as a finger makes it. */
    static void pull(Fragment page) {
        View layout = page.requireView().findViewById(R.id.refreshLayout_loadingwork);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 500, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 500, 700, 0));
        idle();
    }

    /** The station dispatches its orders to the vehicles queueing ahead until the one with the plate has its task. */
    static void dispatchTo(Context context, String stationId, String plate) throws IOException {
        while (!post(context, "/standin/dispatch/task", "{\"stationId\":\"" + stationId + "\"}").contains("\"vanCode\":\"" + plate + "\"")) {
            // the vehicle ahead went to load
        }
    }

    /** The station message (MQTT type 1) the server sends about the vehicle. */
    static String stationMessage(Context context, String vanId) throws IOException {
        return post(context, "/standin/dispatch/message", "{\"vanId\":\"" + vanId + "\"}");
    }

    /** Runs the main looper until no request of the app is under way and their answers have been handled. */
    static void settle() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        Backend.await(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return false;
            }
            idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** The title of the prompt (a dialog with a title and a submit button) showing last; taps its submit button when submit is true. */
    static String dialog(boolean submit) {
        android.app.Dialog d = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_zttitle) != null) {
                d = shown;
            }
        }
        assertTrue("no prompt showing", d != null);
        String title = ((TextView) d.findViewById(R.id.tv_zttitle)).getText().toString();
        if (submit) {
            tap(d.findViewById(R.id.btn_submit));
        }
        return title;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it, on a view a user can tap. */
    static void tap(View view) {
        idle();
        assertTrue("not clickable", view.isClickable() && view.isShown());
        ShadowToast.reset();
        assertTrue(view.performClick());
    }

    static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Fragment page, int id) {
        return page.requireView().findViewById(id).getVisibility();
    }

    /** Waits until the view of the id shows the text. */
    static void awaitText(Fragment page, int id, String text) {
        try {
            Backend.await(() -> text.equals(text(page, id)));
        } catch (AssertionError e) {
            throw new AssertionError("expected \"" + text + "\" but shows \"" + text(page, id) + "\"", e);
        }
    }

    static void awaitToast(String text) {
        Backend.await(() -> ShadowToast.showedToast(text));
    }

    /** Posts JSON to a path of the backend stand-in with the logged-in user's token. */
    static String post(Context context, String path, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.freight.example:7443" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("Authorization", PreferenceStore.getInstance(context).getString("key_at", ""));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(path + ": " + answer, !answer.startsWith("{\"success\"") || answer.contains("\"success\":true"));
        return answer;
    }

    static void assertShows(Fragment page, int id, String text) {
        assertEquals(text, text(page, id));
    }
}
