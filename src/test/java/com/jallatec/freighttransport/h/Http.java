package com.jallatec.freighttransport.h;

import android.content.Context;

import app.freight.util.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * Calls to the backend stand-in outside the app, as the signed-in user (the token the app stored):
 * to set up what an earlier session of the driver left, and to read the state a job changed.
 */
final class Http {
    static final String API = "https://api.freight.example:7443";

    private Http() {
    }

    static String token(Context context) {
        return PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /** The reply body; "HTTP <code>" when the server answered with an error status. */
    static String call(String token, String path, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(path.startsWith("https:") ? path : API + path).openConnection();
        c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static byte[] bytes(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The driver's certificates as an earlier session saved them (not yet submitted for review). */
    static void savedCertificates(Context context, String realName, String idNumber) throws IOException {
        String img = "https://freight.example:7443/files/";
        String json = "{\"auditStatus\":\"3\",\"realName\":\"" + realName + "\",\"positive\":\"" + idNumber + "\","
                + "\"driverNumber\":\"" + idNumber + "\",\"positiveCard\":\"" + img + "a.jpg\",\"reverseCard\":\"" + img + "b.jpg\","
                + "\"positivDriverid\":\"" + img + "c.jpg\",\"secondLinksDriverid\":\"" + img + "d.jpg\","
                + "\"qualificationCertificate\":\"" + img + "e.jpg\",\"contactAddress\":\"长沙市岳麓区\",\"driverLicenseType\":\"A2\","
                + "\"fileNo\":\"430100123456\",\"employmentNumber\":\"" + idNumber + "\",\"employmentEndtime\":\"2030-01-01\","
                + "\"licenseOffice\":\"长沙市公安局交通警察支队\",\"positiveOffice\":\"长沙市公安局岳麓分局\","
                + "\"driverNumberStarttime\":\"2015-03-01\",\"driverNumberEndtime\":\"2027-03-01\","
                + "\"positiveStartTime\":\"2016-05-01\",\"positiveTime\":\"2036-05-01\"}";
        String answer = call(token(context), "/api/base/app/driver/appAccountPreservation", json);
        if (!answer.contains("\"success\":true")) throw new AssertionError(answer);
    }
}
