/*
 * Robolectric tests of the MonitorApp application as the manifest starts it: the SDK config and
 * Kassa component it sets up, the fragments its screen factory builds, and how its remote-config
 * callback updates AppConfig. The first two tests read what start-up left in static holders such
 * as PopcornSdk, KassaComponentHolder and AppConfig. The third drives RemoteConfigCallback
 * directly with already finished tasks and a mocked FirebaseRemoteConfig.
 */
package ru.rambler.monitor;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.*;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;

import ru.rambler.buyticket.config.CheckoutConfig;
import ru.rambler.buyticket.core.AppConfig;
import ru.rambler.kassa.KassaApi;
import ru.rambler.kassa.di.*;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.app.startup.PopcornStarter;
import ru.rambler.popcorn.sdk.di.PopcornSdk;
import ru.rambler.popcorn.sdk.presentation.screens.*;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;

/**
 * The app as Robolectric starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorAppTest {

    @Test
    public void start() {
        // Robolectric creates the manifest's application class and runs its onCreate before each
        // test.
        MonitorApp app = (MonitorApp) RuntimeEnvironment.getApplication();
        // True only if the preference was written before PopcornStarter.start read it.
        assertTrue(PopcornStarter.isLoadColorsFromBackend());

        SdkConfig config = PopcornSdk.getInstance().getConfig();
        assertEquals("Monitor", config.getAppName());
        assertEquals(app.getString(R.string.yandex_api_key), config.getYandexApiKey());
        assertFalse(config.isDebugEnabled());
        assertEquals("Сочи 342", config.getCity().getName() + " " + config.getCity().getId());
        // keys() appends a space after every key. The upper-case EVENTS key matters, as screens()
        // shows.
        assertEquals("profile EVENTS ", keys(config.getScreens()));
        assertEquals("featured movies cinemas tickets more ", keys(config.getBottomScreens()));
        SdkConfig built = new SdkConfig.Builder(app).setYandexApiKey("key").setDebug(true).build();
        assertEquals("key", built.getYandexApiKey());
        assertTrue(built.isDebug());

        KassaComponent kassa = KassaComponentHolder.get();
        // Start-up must have put the SDK's own component into the holder, not a second one.
        assertSame(PopcornSdk.getInstance().getKassaComponent(), kassa);
        assertEquals(KassaApi.Environment.PROD, kassa.getEnvironment());
        assertEquals(app.getString(R.string.kassa_api_key), kassa.getApiKey());
        // One City object is shared, not copied.
        assertSame(config.getCity(), kassa.getCity());

        // The remote config callback runs once the looper is idle.
        CheckoutConfig marker = new CheckoutConfig.Builder().checkout(true).build();
        // The marker has checkout on, so finding it replaced after idling proves the callback had
        // not yet run when this was set.
        AppConfig.set(marker);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(marker, AppConfig.get());
        // The fetch brings no values, so the checkout flag falls back to its default, which is off
        // here.
        assertFalse(AppConfig.get().isCheckoutEnabled());
    }

    @Test
    public void screens() {
        FragmentFactory factory = PopcornSdk.getInstance().getConfig().getFragmentFactory();
        Fragment places = factory.createFragment(new ScreenItem("cinemas", 0, 0));
        // The cinemas key maps to a PlacesFragment opened as the main screen.
        assertTrue(places.getArguments().getBoolean(PlacesFragment.ARG_MAIN_SCREEN));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment events = factory.createFragment(new ScreenItem("EVENTS", 0, 0));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, events).commit();
        // Runs the commit now, so the fragment's view exists before it is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        WebView webView = (WebView) ((ViewGroup) events.getView()).getChildAt(0);
        // Robolectric's shadow records the URL passed to loadUrl, since no page really loads.
        assertEquals(activity.getString(R.string.events_link), shadowOf(webView).getLastLoadedUrl());
        // The fragment has set its title, the events string, on the host activity.
        assertEquals(activity.getString(R.string.events), activity.getTitle());

        // Key matching is case-sensitive: only EVENTS is known.
        assertNull(factory.createFragment(new ScreenItem("events", 0, 0)));
    }

    @Test
    public void onlySuccessfulFetchReplacesConfig() {
        // A mock, so getBoolean returns whatever the test stubs, and calls can be verified.
        FirebaseRemoteConfig remoteConfig = mock(FirebaseRemoteConfig.class);
        when(remoteConfig.getBoolean("monitor_checkout_02_2019")).thenReturn(true);
        CheckoutConfig before = AppConfig.get();
        // The task has already failed, and onComplete is called directly, so no looper is
        // involved.
        RemoteConfigCallback.create(remoteConfig).onComplete(Tasks.<Void>forException(new Exception()));
        assertSame(before, AppConfig.get());
        // On failure the callback does not touch the remote config at all, neither activating nor
        // reading it.
        verifyNoInteractions(remoteConfig);

        RemoteConfigCallback.create(remoteConfig).onComplete(Tasks.<Void>forResult(null));
        // The new config takes its checkout flag from the stubbed true.
        assertTrue(AppConfig.get().isCheckoutEnabled());
        // Success also activates the fetched values.
        verify(remoteConfig).activateFetched();
    }

    private static String keys(List<ScreenItem> screens) {
        StringBuilder keys = new StringBuilder();
        for (ScreenItem screen : screens) {
            keys.append(screen.getKey()).append(' ');
        }
        return keys.toString();
    }
}
