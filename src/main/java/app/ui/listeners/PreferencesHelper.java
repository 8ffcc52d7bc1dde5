/*
 * Writes one boolean preference with commit(), which saves it synchronously before returning,
 * unlike apply().
 */
package app.ui.listeners;

import android.content.SharedPreferences;

public final class PreferencesHelper {
    public static void commitBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
