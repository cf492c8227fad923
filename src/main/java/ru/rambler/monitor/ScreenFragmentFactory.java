/*
 * Supplies fragments for the SDK's screens. It overrides two keys and leaves every other key to
 * BaseFragmentFactory.
 */
package ru.rambler.monitor;

import android.content.Context;
import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.presentation.screens.BaseFragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.Screen;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment;

public class ScreenFragmentFactory extends BaseFragmentFactory {

    private final Context context;

    public ScreenFragmentFactory(Context context) {
        this.context = context;
    }

    @Override
    public Fragment createFragment(Screen screen) {
        // Keys are compared case-sensitively against those registered in MonitorApp, so "EVENTS"
        // must stay uppercase. Any other key falls back to the base factory.
        switch (screen.getKey()) {
        case "cinemas":
            return PlacesFragment.newInstance(true);

        case "EVENTS":
            return WebLinkFragment.newInstance(context.getString(R.string.events), context.getString(R.string.events_link));

        default:
            return super.createFragment(screen);
        }
    }
}
