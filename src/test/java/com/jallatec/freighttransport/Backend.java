package com.jallatec.freighttransport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import static org.junit.Assert.assertTrue;

/**
 * What a test needs of the backend stand-in that stubs/backend/run started: the SMS codes it sent
 * (read from its log, as a phone would receive them), a new registered user, and waiting on the
 * main looper while the app's requests run.
 */
public final class Backend {
    private static final AtomicLong NEXT_MOBILE = new AtomicLong(13900000000L + System.currentTimeMillis() % 10000000L * 10);

    private Backend() {
    }

    /**
     * Forgets what an earlier test's application left in static fields: its preference store, the
     * default EventBus, which would still hold that test's activities and fragments and hand them
     * this test's events, and the activity stacks, which would still list its screens. Requests it
     * left running share this test's client: they are cancelled, and the answers they already
     * handed to the main thread are dropped, so that none opens a screen or clears the login here.
     */
    public static void freshApp() {
        app.freight.util.PreferenceStore.instance = null;
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        requests.cancelAll();
        for (long end = System.currentTimeMillis() + 10_000; requests.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        try {
            java.lang.reflect.Field answers = com.lzy.okgo.request.base.Request.class.getDeclaredField("delivery");
            answers.setAccessible(true);
            if (answers.get(null) != null) {
                ((android.os.Handler) answers.get(null)).removeCallbacksAndMessages(null);
            }
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (Object stack : new Object[]{app.activity.ActivityStack.getInstance(), app.activity.ActivityTracker.getInstance()}) {
                java.lang.reflect.Field activities = stack.getClass().getDeclaredField("activities");
                activities.setAccessible(true);
                ((List<?>) activities.get(stack)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A mobile number no test has used yet. */
    public static String newMobile() {
        return String.valueOf(NEXT_MOBILE.incrementAndGet());
    }

    /** The last SMS code the stand-in sent to the mobile. */
    public static String smsCode(String mobile) throws IOException {
        List<String> log = Files.readAllLines(Paths.get("target/backend/backend.log"), StandardCharsets.UTF_8);
        Pattern sms = Pattern.compile("SMS to " + mobile + ": (\\d+)");
        String code = null;
        for (String line : log) {
            Matcher m = sms.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** Whether the stand-in logged a line matching the pattern (it logs what it stored). */
    public static boolean logged(String regex) {
        try {
            Pattern p = Pattern.compile(regex);
            for (String line : Files.readAllLines(Paths.get("target/backend/backend.log"), StandardCharsets.UTF_8)) {
                if (p.matcher(line).find()) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user of the type ("3" driver, "4" broker) as the register screen does, over HTTP. */
    public static String register(String type) throws IOException {
        String mobile = newMobile();
        get("https://api.freight.example:7443/api/sm/smCheck/sendCode?userMobile=" + mobile);
        String body = "{\"mobile\":\"" + mobile + "\",\"userType\":" + type + ",\"verificationCode\":\"" + smsCode(mobile) + "\"}";
        String answer = post("https://api.freight.example:7443/api/us/app/user/addDriver", body);
        assertTrue(answer, answer.contains("\"success\":true"));
        return mobile;
    }

    /**
     * Registers a new user of the type and logs it in through the app's own LoginRequester, which
     * stores the user and its token as the login screen does. Returns the user's mobile.
     */
    public static String login(android.content.Context context, String type) throws IOException {
        String mobile = register(type);
        get("https://api.freight.example:7443/api/sm/smCheck/sendLoginCode?userMobile=" + mobile);
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("userMobile", mobile);
        params.put("type", type);
        params.put("code", smsCode(mobile));
        String[] outcome = new String[1];
        new app.freight.login.net.LoginRequester(context).login(params, new app.freight.login.net.LoginRequester.LoginCallback() {
            @Override
            public void showError(String err) {
                outcome[0] = "error: " + err;
            }

            @Override
            public void onLoginSuccess(String msg) {
                outcome[0] = msg;
            }
        });
        await(() -> outcome[0] != null);
        await(() -> !app.freight.util.PreferenceStore.getInstance(context).getString("key_at", "").isEmpty());
        return mobile;
    }

    static String get(String url) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String post(String url, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive there), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
