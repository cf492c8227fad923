/*
 * Boots the application process. onCreate writes a preference flag, starts crash reporting, starts
 * the Popcorn SDK, builds and applies its configuration, and starts Firebase Remote Config. Last,
 * it reads the Kassa component from the PopcornSdk singleton into KassaComponentHolder.
 * isReleaseBuild compares two equal literals and so returns true, which leaves Stetho off and SDK
 * debug disabled. isDebugBuild returns false, which leaves crash reporting enabled. MultiDex is
 * installed in attachBaseContext, before onCreate runs.
 */
package ru.rambler.monitor;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.arellomobile.mvp.RegisterMoxyReflectorPackages;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.fabric.sdk.android.Fabric;

import ru.rambler.kassa.KassaApi;
import ru.rambler.kassa.di.KassaComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.SdkInitializer;
import ru.rambler.popcorn.sdk.app.startup.PopcornStarter;
import ru.rambler.popcorn.sdk.di.PopcornSdk;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenItem;

/**
 * Lists the packages whose Moxy reflector classes this app registers, covering both the ticketing
 * and SDK packages.
 */
@RegisterMoxyReflectorPackages({"ru.rambler.buyticket", "ru.rambler.popcorn.sdk"})
public class MonitorApp extends Application {

    static {
        // Runs once when the class loads, before any layout inflation, so vector drawables
        // referenced from resources can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPreferences();
        initCrashlytics();
        initPopcorn();
        configureSdk();
        initRemoteConfig();
        if (!isReleaseBuild()) initStetho();
        // Reads the Kassa component only after initPopcorn and configureSdk have run.
        KassaComponentHolder.init(PopcornSdk.getInstance().getKassaComponent());
    }

    public void configureSdk() {
        // The screen keys set here are the ones ScreenFragmentFactory matches. "cinemas" and
        // "EVENTS" get fragments specific to this app, and every other key falls through to the
        // base factory. The default city is fixed in code.
        final SdkConfig config = new SdkConfig.Builder(this)
                .setDebug(!isReleaseBuild())
                .setEnvironment(KassaApi.Environment.PROD)
                .setApiKey(getString(R.string.kassa_api_key))
                .setDebugApiKey(getString(R.string.kassa_api_debug_key))
                .setYandexApiKey(getString(R.string.yandex_api_key))
                .setAppName("Monitor")
                .setDebug(!isReleaseBuild())
                .addScreen(new ScreenItem("profile", R.string.main_profile, R.drawable.profile_icon))
                .addScreen(new ScreenItem("EVENTS", R.string.events, R.drawable.icon_events))
                .addBottomScreen(new ScreenItem("featured", R.string.main_featured, R.drawable.ic_tab_featured))
                .addBottomScreen(new ScreenItem("movies", R.string.main_events, R.drawable.movies_active))
                .addBottomScreen(new ScreenItem("cinemas", R.string.cinemas, R.drawable.cinema_active))
                .addBottomScreen(new ScreenItem("tickets", R.string.main_tickets, R.drawable.ic_tab_tickets))
                .addBottomScreen(new ScreenItem("more", R.string.more, R.drawable.ic_tab_categories))
                .setFragmentFactory(new ScreenFragmentFactory(this))
                .setCity(new City.Builder().setName("Сочи")
                        .setId(342)
                        .setUpdatedAt(System.currentTimeMillis())
                        .setLatitude(43.6102281417864)
                        .setLongitude(39.7220993041992)
                        .setSortOrder(0)
                        .build())
                .build();
        initSdk(config, this);
    }

    private void initSdk(SdkConfig config, Application application) {
        new SdkInitializer().init(config, application);
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    protected void initCrashlytics() {
        // Core crash reporting is disabled when isDebugBuild returns true. Answers is registered
        // in every case.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(isDebugBuild()).build()).build(), new Answers());
    }

    private void initPreferences() {
        // Written with apply on every launch, so the flag is set back to true at each start.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("KEY_LOAD_COLORS_FROM_BACKEND", true)
                .apply();
    }

    protected void initRemoteConfig() {
        // initializeApp may leave no app when the Firebase options are missing, so Remote Config
        // is used only when an app exists.
        FirebaseApp.initializeApp(this);
        if (!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
            // Fetched values are applied later in RemoteConfigCallback, and only if the fetch
            // succeeds. Until then the XML defaults hold.
            firebaseRemoteConfig.fetch().addOnCompleteListener(RemoteConfigCallback.create(firebaseRemoteConfig));
        }
    }

    protected void initPopcorn() {
        PopcornStarter.start(this);
    }

    public boolean isDebugBuild() {
        return false;
    }

    public boolean isReleaseBuild() {
        return TextUtils.equals("release", "release");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load on platforms without built-in multidex.
        MultiDex.install(this);
    }
}
