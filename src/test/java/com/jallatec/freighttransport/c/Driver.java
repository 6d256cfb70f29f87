package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.service.MqttMessageService;
import com.jallatec.freighttransport.view.dialog.LoadingDialog;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;
import app.waybill.list.DriverHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in driver on the device: the home screen, tasks received in the stand-in (its
 * /standin/task data-setup path), the device's position and gallery, and the gestures on lists.
 */
final class Driver {
    static final String API = "https://api.freight.example:7443";
    /** The stand-in's default shipper place (load) and consignee place (unload), 45 km apart. */
    static final double[] SHIPPER = {28.2200, 112.8800};
    static final double[] CONSIGNEE = {27.8300, 113.1000};

    private Driver() {
    }

    /** Logs a new driver in (location allowed, standing at the shipper's place). */
    static void login() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        at(SHIPPER);
        Backend.login(app, "3");
    }

    /** Opens the home screen as the app does after login, its MQTT service bound. */
    static MainActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        MqttMessageService mqtt = Robolectric.setupService(MqttMessageService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttMessageService.class), mqtt.onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Where the device is (null: no position). */
    static void at(double[] place) {
        AMapLocation fix = null;
        if (place != null) {
            fix = new AMapLocation("gps");
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            fix.setProvince("湖南省");
            fix.setCity("长沙市");
            fix.setDistrict("岳麓区");
            fix.setAddress("麓谷大道 100 号");
        }
        AMapLocationClient.setLocation(fix);
    }

    /** A task the driver received; form fields override the stand-in's order. Returns its id. */
    static String seed(String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        return JSON.parseObject(call("/standin/task", body.toString(), "application/x-www-form-urlencoded")).getJSONObject("data").getString("taskId");
    }

    /** Posts JSON to the stand-in as the logged-in driver; fails unless it succeeds. */
    static String post(String path, String json) throws IOException {
        String answer = call(path, json, "application/json");
        assertTrue(answer, answer.contains("\"success\":true"));
        return answer;
    }

    private static String call(String path, String body, String type) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(API + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type + "; charset=utf-8");
        c.setRequestProperty("Authorization", PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getString("key_at", ""));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The task as the stand-in holds it. */
    static JSONObject task(String taskId) throws IOException {
        return JSON.parseObject(post("/api/os/app/osTask/getOsTaskById", "{\"taskId\":\"" + taskId + "\"}")).getJSONObject("data");
    }

    /**
     * Moves a task on through the stand-in's node paths, as the app would: 30 loaded, 40 unloaded,
     * 100 receipts in; 90 cancelled.
     */
    static void advance(String taskId, String status) throws IOException {
        String id = "\"taskId\":\"" + taskId + "\"";
        if (status.equals("90")) {
            post("/api/os/app/osTask/cancelOsTask", "{" + id + ",\"nodeType\":\"90\"}");
            return;
        }
        String now = task(taskId).getString("taskStatus");
        if (now.equals("20")) {
            post("/api/os/app/osTask/UpdateOsTaskStatusById", "{" + id + ",\"nodeType\":\"30\",\"deliverGoodsNumber\":\"30\"}");
        }
        if (status.equals("30")) return;
        if (!now.equals("40")) {
            post("/api/os/app/osTask/UpdateOsTaskStatusById", "{" + id + ",\"nodeType\":\"40\",\"receivingGoodsNumber\":\"30\"}");
        }
        if (status.equals("40")) return;
        JSONObject t = task(taskId);
        String load = JSON.parseObject(t.getString("shipperTaskNode")).getString("taskNodeId");
        String unload = JSON.parseObject(t.getString("consigneeTaskNode")).getString("taskNodeId");
        post("/api/os/app/osTask/updateOsTaskNodeById", "{" + id + ",\"shipperTaskNode\":{\"taskNodeId\":\"" + load
                + "\"},\"consigneeTaskNode\":{\"taskNodeId\":\"" + unload + "\",\"imgUrl1\":\"" + API + "/files/r.jpg\"}}");
    }

    /** A page of the driver home tab. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverHomeFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) return type.cast(page);
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The view of a row of a list (a RecyclerView or a PullRecycler), laid out. */
    static View row(View list, int position) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.id_recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list, scrolled to its top, down (refresh) or, scrolled to its end, up (load more). */
    static void pull(View list, boolean down) {
        ((RecyclerView) list.findViewById(R.id.id_recycler)).scrollBy(0, down ? -1_000_000 : 1_000_000);
        View layout = list.findViewById(R.id.id_swipe_refresh);
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, down ? 600 : 100, 0));
    }

    /**
     * Answers the image picker the host just opened with new photos of the device's gallery.
     * Returns the files picked.
     */
    static File[] pickPhotos(Activity host, int count) throws IOException {
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        ImagePickerActivity.AVAILABLE.clear();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = File.createTempFile("photo", ".jpg");
            Files.write(files[i].toPath(), ("photo " + i + " " + files[i].getName()).getBytes(StandardCharsets.UTF_8));
            ImagePickerActivity.AVAILABLE.add(files[i].getPath());
        }
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, open).setup().get();
        shadowOf(host).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return files;
    }

    /** The bytes the stand-in serves at a URL it handed out. */
    static byte[] fetch(String url) throws IOException {
        return new URL(url).openConnection().getInputStream().readAllBytes();
    }

    /** The number of rows a list (a RecyclerView or a PullRecycler) shows. */
    static int rows(View list) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.id_recycler);
        return rv.getAdapter() instanceof BaseListAdapter ? ((BaseListAdapter) rv.getAdapter()).getDataCount() : rv.getAdapter().getItemCount();
    }

    /** What the latest popup window shows. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The newest dialog on screen that holds this view (waiting for it). */
    static android.app.Dialog dialog(int viewId) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        Backend.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps this view of the newest dialog that holds it. */
    static void tap(int viewId) {
        dialog(viewId).findViewById(viewId).performClick();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Waits until a toast says this (services of the home screen may toast after it). */
    static void awaitToast(String text) {
        try {
            Backend.await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last: " + toast());
        }
    }

    /** Waits until no request shows its loading dialog. */
    static void awaitLoaded() {
        Backend.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) return false;
            }
            return true;
        });
    }
}
