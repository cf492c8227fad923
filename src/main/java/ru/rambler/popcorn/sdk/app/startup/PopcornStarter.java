/*
 * Copies one boolean from the app's default shared preferences into a static field when start
 * runs, and isLoadColorsFromBackend returns it. Before start, or with the key absent, it is false.
 * Later preference changes are not seen until start runs again.
 */
package ru.rambler.popcorn.sdk.app.startup;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The SDK's first start step: reads the flag that the app wrote to its preferences.
 */
public final class PopcornStarter {

    private static boolean loadColorsFromBackend;

    public static void start(Application application) {
        loadColorsFromBackend = PreferenceManager.getDefaultSharedPreferences(application)
                .getBoolean("KEY_LOAD_COLORS_FROM_BACKEND", false);
    }

    public static boolean isLoadColorsFromBackend() {
        return loadColorsFromBackend;
    }
}
