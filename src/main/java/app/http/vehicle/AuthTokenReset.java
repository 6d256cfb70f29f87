/*
 * Construction reads the "key_at" string from the shared PreferenceStore instance, defaulting to
 * empty.
 */
package app.http.vehicle;

import android.content.Context;

import app.freight.util.PreferenceStore;

public class AuthTokenReset {

    public AuthTokenReset(Context context) {
        PreferenceStore.getInstance(context).getString("key_at","");
    }
}
