/*
 * Keeps the latest PlaceData and pushes it to every registered listener, both when a listener
 * registers and whenever the data is replaced. Listeners sit in a weak-keyed set, so one no longer
 * referenced elsewhere drops out without unregistering. Registering the same listener twice keeps
 * one entry.
 */
package ru.rambler.buyticket.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.rambler.buyticket.data.vo.place.PlaceData;

/**
 * Hands the current PlaceData to views, held weakly.
 */
@Singleton
public class ViewInjector {

    public interface Listener {
        void onPlaceDataChanged(PlaceData placeData);
    }

    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private PlaceData placeData;

    @Inject
    public ViewInjector() {
    }

    /**
     * Registers the listener and hands it the current PlaceData at once.
     */
    public void inject(Listener listener) {
        listeners.add(listener);
        // A listener that registers before any setPlaceData receives null.
        listener.onPlaceDataChanged(placeData);
    }

    public void setPlaceData(PlaceData placeData) {
        this.placeData = placeData;
        // Iterating over a copy lets a callback register another listener without breaking the
        // loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaceDataChanged(placeData);
        }
    }
}
