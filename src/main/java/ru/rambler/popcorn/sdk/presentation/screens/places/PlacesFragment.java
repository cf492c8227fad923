/*
 * newInstance stores the main-screen flag in the arguments under ARG_MAIN_SCREEN. The fragment's
 * own code never reads it back, so it serves whoever inspects the arguments.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The places (cinemas), which come from the ticket backend, not part of this code.
 */
public class PlacesFragment extends Fragment {

    public static final String ARG_MAIN_SCREEN = "main_screen";

    public static PlacesFragment newInstance(boolean mainScreen) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN_SCREEN, mainScreen);
        PlacesFragment fragment = new PlacesFragment();
        // Arguments go in before the fragment is attached, as Fragment requires, and the system
        // restores them when it re-creates the fragment.
        fragment.setArguments(args);
        return fragment;
    }
}
