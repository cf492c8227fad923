/*
 * A static slot: each init call replaces the component, and get returns the last one given.
 */
package ru.rambler.kassa.di;

/**
 * Holds the app-wide KassaComponent; null until init.
 */
public final class KassaComponentHolder {

    private static KassaComponent component;

    public static void init(KassaComponent kassaComponent) {
        component = kassaComponent;
    }

    public static KassaComponent get() {
        return component;
    }
}
