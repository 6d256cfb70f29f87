// Stand-in for the freight-monitoring location SDK (not served by any registry): only the members this app calls.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking of shipping notes on this device, kept in memory. auth succeeds and lists the notes
 * being tracked; start and restart track the given notes, stop and pause drop them, send counts a
 * report on each. Results reach the listener on the main thread with the notes of the call; a
 * call without notes, or before init, fails.
 */
public class LocationOpenApi {
    private static final long REPORT_INTERVAL_MS = 60_000;
    private static final Map<String, ShippingNoteInfo> TRACKED = new LinkedHashMap<>();
    private static Application application;

    private LocationOpenApi() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        if (application == null) {
            fail(listener, "100001", "not initialised");
            return;
        }
        List<ShippingNoteInfo> tracked;
        synchronized (TRACKED) {
            tracked = new ArrayList<>(TRACKED.values());
        }
        onMain(() -> listener.onSuccess(tracked));
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        track(notes, true, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        track(notes, true, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        track(notes, false, listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        track(notes, false, listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        List<ShippingNoteInfo> list = notesOf(notes);
        if (application == null || list.isEmpty()) {
            String message = application == null ? "not initialised" : "no shipping notes";
            onMain(() -> listener.onFailure("100001", message, list));
            return;
        }
        for (ShippingNoteInfo note : list) {
            note.setSendCount(note.getSendCount() + 1);
            note.setInterval(REPORT_INTERVAL_MS);
        }
        onMain(() -> listener.onSuccess(list));
    }

    private static void track(ShippingNoteInfo[] notes, boolean tracking, OnResultListener listener) {
        List<ShippingNoteInfo> list = notesOf(notes);
        if (application == null || list.isEmpty()) {
            fail(listener, "100001", application == null ? "not initialised" : "no shipping notes");
            return;
        }
        synchronized (TRACKED) {
            for (ShippingNoteInfo note : list) {
                if (tracking) {
                    note.setInterval(REPORT_INTERVAL_MS);
                    TRACKED.put(note.getShippingNoteNumber(), note);
                } else {
                    TRACKED.remove(note.getShippingNoteNumber());
                }
            }
        }
        onMain(() -> listener.onSuccess(list));
    }

    private static List<ShippingNoteInfo> notesOf(ShippingNoteInfo[] notes) {
        List<ShippingNoteInfo> list = new ArrayList<>();
        if (notes != null) {
            for (ShippingNoteInfo note : notes) {
                if (note != null) {
                    list.add(note);
                }
            }
        }
        return list;
    }

    private static void fail(OnResultListener listener, String code, String message) {
        onMain(() -> listener.onFailure(code, message));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
