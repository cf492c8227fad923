/*
 * Where the screen band and each seat sit on the map. TouchHandler.buildLayout builds it,
 * SeatsRenderer reads it to paint, and PlaceRenderer reads it to hit-test taps. The list and
 * rectangles are kept as given, not copied, so changing them afterwards changes the layout.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.model.layout;

import android.graphics.Rect;

import java.util.List;

import ru.rambler.buyticket.presentation.widget.seats_picker.model.SeatsModel;

/**
 * The screen's and each seat's rectangle on the map, in map pixels.
 */
public class PlaceLayout {

    public static class Place {

        private final SeatsModel.Seat seat;
        private final Rect rect;
        /**
         * Fixed when the layout is built; a later PlaceData change shows only in a newly built
         * layout.
         */
        private final boolean taken;

        public Place(SeatsModel.Seat seat, Rect rect, boolean taken) {
            this.seat = seat;
            this.rect = rect;
            this.taken = taken;
        }

        public SeatsModel.Seat getSeat() {
            return seat;
        }

        public Rect getRect() {
            return rect;
        }

        public boolean isTaken() {
            return taken;
        }
    }

    private final Rect screen;
    private final List<Place> places;

    public PlaceLayout(Rect screen, List<Place> places) {
        this.screen = screen;
        this.places = places;
    }

    public Rect getScreen() {
        return screen;
    }

    public List<Place> getPlaces() {
        return places;
    }

    /**
     * The place whose rectangle holds the point, or null.
     */
    public Place findPlace(int x, int y) {
        for (Place place : places) {
            // Rect.contains counts the left and top edges but not the right and bottom ones, and
            // the first match in list order wins. Points in the gaps between inset seats return
            // null.
            if (place.rect.contains(x, y)) {
                return place;
            }
        }
        return null;
    }
}
