/*
 * Read-only access to three launcher toggles kept in the default shared preferences, each
 * returning a fixed default when its key was never set.
 */
package by.galnodex.home.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LauncherSettings {
    private final SharedPreferences prefs;

    private static LauncherSettings settings;

    /**
     * The first call creates the single instance; later calls ignore their context argument.
     */
    public static LauncherSettings getInstance(final Context context) {
        if (settings == null) {
            settings = new LauncherSettings(context);
        }
        return settings;
    }

    private LauncherSettings(final Context context) {
        // The application context is used, so the static instance does not keep an activity alive.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean isUseBuiltInWallpapers() {
        return prefs.getBoolean("internalWallpaper", true);
    }

    public boolean isShowInternalIP() {
        return prefs.getBoolean("internalIP", false);
    }

    public boolean isShowExternalIP() {
        return prefs.getBoolean("externalIP", false);
    }
}
