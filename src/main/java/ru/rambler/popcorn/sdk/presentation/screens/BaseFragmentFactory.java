/*
 * Subclasses override createFragment for the keys they know and can fall back to this one, so
 * callers of any factory must be ready for null.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

import android.support.v4.app.Fragment;

/**
 * The SDK's default factory. The SDK's own screens are not part of this code, so it returns null
 * for every screen; subclasses map the keys they know.
 */
public class BaseFragmentFactory implements FragmentFactory {

    @Override
    public Fragment createFragment(Screen screen) {
        return null;
    }
}
