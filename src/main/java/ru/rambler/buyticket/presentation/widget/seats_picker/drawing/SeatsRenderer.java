/*
 * Paints one frame of the seat map from a PlaceLayout: the screen drawable stretched over the
 * screen band, the poster inset within it, then a filled rectangle or icon for each place in list
 * order. It keeps only a reused Paint, so the caller must pass the current selection and drawables
 * on every call. A null selection paints nothing as selected.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Map;

import ru.rambler.buyticket.data.vo.SelectedPlace;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.layout.PlaceLayout;

/**
 * Draws the screen with the poster inside, then each seat in its state's colour or as
 * disabledVisitor.
 */
public class SeatsRenderer {

    public static final int FREE_COLOR = 0xFF43A047;
    public static final int TAKEN_COLOR = 0xFFBDBDBD;
    public static final int SELECTED_COLOR = 0xFFFB8C00;

    private final Paint paint = new Paint();

    public void draw(Canvas canvas, PlaceLayout layout, Map<String, SelectedPlace> selectedPlaces,
                     Drawable screenShadow, Bitmap poster, Drawable disabledVisitor) {
        Rect screen = layout.getScreen();
        screenShadow.setBounds(screen);
        screenShadow.draw(canvas);
        if (poster != null) {
            Rect inner = new Rect(screen);
            // Insets each side by a quarter of the band's height, integer-divided, so the poster
            // fills the middle half: a 90-pixel band gives 22 pixels off each edge and a poster 46
            // pixels tall.
            inner.inset(screen.height() / 4, screen.height() / 4);
            // A null source rectangle scales the whole bitmap into the inset rectangle.
            canvas.drawBitmap(poster, null, inner, null);
        }

        for (PlaceLayout.Place place : layout.getPlaces()) {
            // The icon wins over the taken and selected colours, but only when one is supplied;
            // without it such a seat falls through to a coloured rectangle like any other.
            if (place.getSeat().isForDisabledVisitor() && disabledVisitor != null) {
                disabledVisitor.setBounds(place.getRect());
                disabledVisitor.draw(canvas);
            } else {
                boolean selected = selectedPlaces != null && selectedPlaces.containsKey(String.valueOf(place.getSeat().getId()));
                // Taken beats selected, so a taken seat stays grey even while its id is still in
                // the selection map.
                paint.setColor(place.isTaken() ? TAKEN_COLOR : selected ? SELECTED_COLOR : FREE_COLOR);
                canvas.drawRect(place.getRect(), paint);
            }
        }
    }
}
