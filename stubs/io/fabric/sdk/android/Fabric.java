package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which is not served here. It takes the kits and sends nothing anywhere.
 */
public class Fabric {

    /**
     * Ignores context and kits and starts nothing, unlike real Fabric, which initializes each kit.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
