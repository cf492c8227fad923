/*
 * Does nothing here, unlike Stetho, which enables its developer-tools inspection.
 */
package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for the Stetho debug bridge, which is not served here. It opens nothing.
 */
public final class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
