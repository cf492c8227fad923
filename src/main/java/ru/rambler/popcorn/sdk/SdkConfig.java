/*
 * Holds the settings handed to SdkInitializer. The nested Builder writes straight into one
 * SdkConfig created in its constructor, and build returns that same instance, so a builder used
 * after build still changes the config it already returned. Setters can be called in any order or
 * repeated, and the last value wins. Fields left unset keep their defaults: both API key fields
 * start with a built-in string, the flags start false and the screen lists start empty.
 */
package ru.rambler.popcorn.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.KassaApi;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenItem;

public class SdkConfig {

    public static class Builder {

        /**
         * The single instance that every setter mutates; build returns it without copying.
         */
        private final SdkConfig config;

        public Builder(Application application) {
            config = new SdkConfig(application);
        }

        public Builder setEnvironment(KassaApi.Environment environment) {
            config.environment = environment;
            return this;
        }

        public Builder setCity(City city) {
            config.city = city;
            return this;
        }

        public Builder setApiKey(String value) {
            config.apiKey = value;
            return this;
        }

        public Builder setDebugApiKey(String value) {
            config.debugApiKey = value;
            return this;
        }

        public Builder setYandexApiKey(String value) {
            config.yandexApiKey = value;
            return this;
        }

        public Builder setAppName(String value) {
            config.appName = value;
            return this;
        }

        public Builder setDebug(boolean value) {
            config.debug = value;
            return this;
        }

        public Builder addScreen(ScreenItem screenItem) {
            // Screens keep their insertion order, and duplicates are not checked.
            config.screens.add(screenItem);
            return this;
        }

        public Builder addBottomScreen(ScreenItem screenItem) {
            config.bottomScreens.add(screenItem);
            return this;
        }

        public Builder setFragmentFactory(FragmentFactory fragmentFactory) {
            config.fragmentFactory = fragmentFactory;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }

    private boolean analytics;

    /**
     * Returns the same field as isDebug.
     */
    public boolean isDebugEnabled() {
        return debug;
    }

    public Application getApplication() {
        return application;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDebugApiKey() {
        return debugApiKey;
    }

    public String getAppName() {
        return appName;
    }

    public KassaApi.Environment getEnvironment() {
        return environment;
    }

    public City getCity() {
        return city;
    }

    public String getYandexApiKey() {
        return yandexApiKey;
    }

    /**
     * Returns the live list, so a change made by a caller changes the config too.
     */
    public List<ScreenItem> getScreens() {
        return screens;
    }

    public List<ScreenItem> getBottomScreens() {
        return bottomScreens;
    }

    public FragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLoggingEnabled() {
        return logging;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    private Application application;
    private boolean debug;
    private boolean logging;
    private KassaApi.Environment environment;
    private String apiKey = "xxx-xxx-xxx";
    private String debugApiKey = "xxx-xxx-xxx";
    private String appName;
    private String yandexApiKey;
    private boolean analyticsEnabled = false;

    private List<ScreenItem> screens;
    private List<ScreenItem> bottomScreens;
    private FragmentFactory fragmentFactory;
    private City city;

    /**
     * Private, so instances come only from Builder. The lists are created here so addScreen and
     * addBottomScreen never add to null.
     */
    private SdkConfig(Application application) {
        this.application = application;
        screens = new ArrayList<>();
        bottomScreens = new ArrayList<>();
    }
}
