/*
 * Builds a KassaComponent from the config's environment, API key and city, and hands it with the
 * config to PopcornSdk, replacing any earlier instance.
 */
package ru.rambler.popcorn.sdk;

import android.app.Application;

import ru.rambler.kassa.di.KassaComponent;
import ru.rambler.popcorn.sdk.di.PopcornSdk;

public class SdkInitializer {

    public void init(SdkConfig config, Application application) {
        PopcornSdk.init(config, new KassaComponent(config.getEnvironment(), config.getApiKey(), config.getCity()));
    }
}
