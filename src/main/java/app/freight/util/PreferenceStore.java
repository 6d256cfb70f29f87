/*
 * Wraps the private SharedPreferences file named "huoyun" behind one lazily created shared
 * instance. Its getters take their defaults from optional varargs, and its writers commit each
 * change synchronously.
 */
package app.freight.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("huoyun", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's Context opens the file. Contexts passed on later calls are ignored once
     * instance is set.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        PreferenceStore preferenceStore;
        synchronized (PreferenceStore.class) {
            if (instance == null) {
                instance = new PreferenceStore(context);
            }
            preferenceStore = instance;
        }
        return preferenceStore;
    }

    /**
     * With no varargs or a null array the default is false; otherwise only the first element is
     * used.
     */
    public boolean getBoolean(String key, boolean... defValue) {
        boolean value = false;
        if (defValue == null || defValue.length <= 0) {
            return this.preferences.getBoolean(key, false);
        }
        value = defValue[0];
        return this.preferences.getBoolean(key, value);
    }

    public final SharedPreferences.Editor edit() {
        return this.preferences.edit();
    }

    /**
     * getString(key) passes an empty array and defaults to "", while getString(key, null) passes a
     * null array and defaults to null.
     */
    public String getString(String key, String... defValue) {
        String value = null;
        if (defValue == null) {
            return this.preferences.getString(key, null);
        }
        if (defValue != null && defValue.length > 0) {
            value = defValue[0];
        } else {
            value = "";
        }
        return this.preferences.getString(key, value);
    }

    /**
     * Skips creating and committing an editor when the key is absent.
     */
    public void remove2(String key) {
        if (this.preferences.contains(key))
            edit().remove(key).commit();
    }

    public void putBoolean2(String key, boolean value) {
        // commit writes synchronously on the calling thread, and its boolean success result is
        // discarded.
        edit().putBoolean(key, value).commit();
    }

    public void putString2(String key, String value) {
        edit().putString(key, value).commit();
    }
}
