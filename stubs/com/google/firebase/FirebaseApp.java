/*
 * getInstance throws IndexOutOfBoundsException before initializeApp here, where FirebaseApp throws
 * IllegalStateException.
 */
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseApp: the served one needs a Firebase project's settings, which this app
 * has not got. initializeApp makes the default app once.
 */
public class FirebaseApp {

    private static final List<FirebaseApp> apps = new ArrayList<>();

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        if (apps.isEmpty()) {
            apps.add(new FirebaseApp(context));
        }
        return getInstance();
    }

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps);
    }

    public static FirebaseApp getInstance() {
        return apps.get(0);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
