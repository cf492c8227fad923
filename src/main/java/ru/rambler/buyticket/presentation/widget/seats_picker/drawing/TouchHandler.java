/*
 * Turns a SeatsModel into a PlaceLayout of pixel rectangles for one map size, marking a seat taken
 * when the PlaceData given at construction lists its id. The grid's width and height come from the
 * largest cell coordinates, and one square cell size is fitted below a screen band across the top.
 * Each seat's rectangle is its cell shrunk by the size's scale.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.drawing;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.place.PlaceData;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.PlaceMapSize;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.SeatsModel;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.layout.PlaceLayout;

/**
 * Lays the map out. Seats named in the PlaceData are taken.
 */
public class TouchHandler {

    private static final float SCREEN_SHARE = 0.15f;

    private final PlaceData placeData;

    public TouchHandler(Context context, PlaceData placeData) {
        this.placeData = placeData;
    }

    /**
     * The screen is a band across the top; the seats' grid, centred, fills the rest.
     */
    public PlaceLayout buildLayout(SeatsModel seatsModel, PlaceMapSize size) {
        int columns = 0;
        int rows = 0;
        for (SeatsModel.Seat seat : seatsModel.getSeats()) {
            // Counts run to the largest index plus one, so unused cells stay as gaps. With no
            // seats both stay 0 and the cell size comes out infinite, but no places are built, so
            // only the screen band results.
            columns = Math.max(columns, seat.getCellX() + 1);
            rows = Math.max(rows, seat.getCellY() + 1);
        }
        // Truncated to whole pixels: a 600-pixel height gives a 90-pixel band.
        int screenHeight = (int) (size.getHeight() * SCREEN_SHARE);
        // Taking the smaller of width per column and remaining height per row keeps the whole grid
        // inside both ways: 400x600 with 4 columns and 1 row gives min(100, 510) = 100.
        float cell = Math.min(size.getWidth() / (float) columns, (size.getHeight() - screenHeight) / (float) rows);
        float left = (size.getWidth() - cell * columns) / 2;
        // Half the unused share comes off each side, so a seat fills scale of its cell: scale 0.8
        // on a 100-pixel cell takes 10 pixels off each side, leaving an 80-pixel seat.
        float inset = cell * (1 - size.getScale()) / 2;

        List<PlaceLayout.Place> places = new ArrayList<>();
        for (SeatsModel.Seat seat : seatsModel.getSeats()) {
            float x = left + seat.getCellX() * cell;
            float y = screenHeight + seat.getCellY() * cell;
            RectF cellRect = new RectF(x, y, x + cell, y + cell);
            cellRect.inset(inset, inset);
            Rect rect = new Rect();
            // Rounding gives the integer Rect that both drawing and findPlace use.
            cellRect.round(rect);
            places.add(new PlaceLayout.Place(seat, rect, placeData != null && placeData.isTaken(seat.getId())));
        }
        return new PlaceLayout(new Rect(0, 0, size.getWidth(), screenHeight), places);
    }
}
