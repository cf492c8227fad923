/*
 * Maps a Screen to the Fragment that shows it, or to null when there is none.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

import android.support.v4.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(Screen screen);
}
