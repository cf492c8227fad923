/*
 * A process-wide holder: init builds a new instance from the SDK config and KassaComponent and
 * replaces the static one, and getInstance returns it. The instance only hands back the two
 * objects it was given, so calling init again swaps both for every later caller.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.di.KassaComponent;
import ru.rambler.popcorn.sdk.SdkConfig;

/**
 * The initialised SDK; getInstance() is null until SdkInitializer has run.
 */
public class PopcornSdk {

    private static PopcornSdk instance;

    private final SdkConfig config;
    private final KassaComponent kassaComponent;

    private PopcornSdk(SdkConfig config, KassaComponent kassaComponent) {
        this.config = config;
        this.kassaComponent = kassaComponent;
    }

    public static void init(SdkConfig config, KassaComponent kassaComponent) {
        instance = new PopcornSdk(config, kassaComponent);
    }

    public static PopcornSdk getInstance() {
        return instance;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public KassaComponent getKassaComponent() {
        return kassaComponent;
    }
}
