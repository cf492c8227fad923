/*
 * A static slot: set replaces the config outright, null included, and get returns whatever was set
 * last.
 */
package ru.rambler.buyticket.core;

import ru.rambler.buyticket.config.CheckoutConfig;

/**
 * The app-wide CheckoutConfig; checkout is off until set is called.
 */
public final class AppConfig {

    private static CheckoutConfig config = new CheckoutConfig.Builder().build();

    public static void set(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    public static CheckoutConfig get() {
        return config;
    }
}
