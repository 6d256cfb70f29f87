// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/** Hands out this device's push token; the token is made locally and kept for the process. */
public class HmsInstanceId {
    private static HmsInstanceId instance;
    private String token;

    private HmsInstanceId() {
    }

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    /** Returns the push token for appId; the scope must be "HCM", as for the real service. */
    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("missing app id");
        }
        if (!"HCM".equals(scope)) {
            throw new ApiException("unsupported scope: " + scope);
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
