/*
 * disabled() ignores its flag here, whereas CrashlyticsCore's builder turns crash reporting off
 * with it.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics' core kit, which is not served here. It reports nothing.
 */
public class CrashlyticsCore extends Kit {

    public static class Builder {

        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
