/*
 * Hit-tests a tap against a PlaceLayout and flips that seat in or out of the caller's selection
 * map, changing the map in place. It keeps no state of its own.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.touch;

import android.view.MotionEvent;

import java.util.Map;

import ru.rambler.buyticket.data.vo.SelectedPlace;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.SeatsModel;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.layout.PlaceLayout;

/**
 * Turns a tap on the map into a seat's selection.
 */
public class PlaceRenderer {

    /**
     * Toggles the free seat under the tap and tells the listener; false for a taken seat or none.
     */
    public boolean handleTouch(MotionEvent event, PlaceMapView.SeatsStateListener listener, PlaceLayout layout,
                               Map<String, SelectedPlace> selectedPlaces) {
        PlaceLayout.Place place = layout.findPlace((int) event.getX(), (int) event.getY());
        // Taken seats are refused before the selection is touched, so a seat that is selected and
        // later laid out as taken can no longer be deselected by tapping.
        if (place == null || place.isTaken()) {
            return false;
        }

        SeatsModel.Seat seat = place.getSeat();
        String key = String.valueOf(seat.getId());
        // remove doubles as the test: a selected seat is removed, and a new entry is added only
        // when nothing was there, so two taps restore the start. With a null map nothing is
        // stored, yet the listener still hears of the tap.
        if (selectedPlaces != null && selectedPlaces.remove(key) == null) {
            selectedPlaces.put(key, new SelectedPlace(seat.getId(), seat.getRow(), seat.getNumber()));
        }
        if (listener != null) {
            // Fires for both selecting and deselecting, with the same id.
            listener.onSeatSelected(seat.getId());
            if (selectedPlaces != null) {
                // Passes the same map object, already updated.
                listener.onPlacesSelected(selectedPlaces);
            }
        }
        return true;
    }
}
