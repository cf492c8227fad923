/*
 * Applies a finished Remote Config fetch. On success it activates the fetched values and publishes
 * the checkout flag to AppConfig as a CheckoutConfig. A failed fetch changes nothing, so the
 * earlier config stays in effect.
 */
package ru.rambler.monitor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ru.rambler.buyticket.config.CheckoutConfig;
import ru.rambler.buyticket.core.AppConfig;

final class RemoteConfigCallback implements OnCompleteListener<Void> {

    private final FirebaseRemoteConfig remoteConfig;

    private RemoteConfigCallback(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public static OnCompleteListener<Void> create(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigCallback(remoteConfig);
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Activation must come before getBoolean, or the read would return the previously
            // active or default value.
            remoteConfig.activateFetched();
            final boolean checkoutEnabled = remoteConfig.getBoolean("monitor_checkout_02_2019");
            AppConfig.set(new CheckoutConfig.Builder().checkout(checkoutEnabled).build());
        }
    }
}
