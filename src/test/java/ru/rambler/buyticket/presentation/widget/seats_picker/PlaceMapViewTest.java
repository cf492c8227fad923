/*
 * Robolectric tests that lay out a real PlaceMapView, render it with native graphics so pixel
 * colours can be read back, and feed it touch events. The test class is itself the seats listener:
 * it records each reported seat id and checks that the selection map handed back is its own. The
 * first test toggles a free seat on and off; the second checks that taken seats, empty spots and
 * down events change nothing.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static ru.rambler.buyticket.presentation.widget.seats_picker.drawing.SeatsRenderer.*;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

import ru.rambler.buyticket.data.vo.SelectedPlace;
import ru.rambler.buyticket.data.vo.place.PlaceData;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.SeatsModel;

/**
 * Seats 1 to 4 in a row of a 200x300 view; on the 400x600 map seat n's centre is (n * 100 - 50, 140).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceMapViewTest implements PlaceMapView.SeatsStateListener {

    private final List<Integer> told = new ArrayList<>();
    private final Map<String, SelectedPlace> selection = new HashMap<>();

    @Test
    public void laysOutDrawsAndTogglesSeat() {
        // Null PlaceData leaves every seat free.
        PlaceMapView view = showMap(null);
        assertEquals(400, view.getWidth());
        assertEquals(600, view.getHeight());
        assertEquals(FREE_COLOR, pixel(view, 50));

        // The down is consumed without toggling, as the second test shows; only the up toggles, so
        // the pair reports seat 1 once.
        assertTrue(touch(view, ACTION_DOWN, 50, 140) && touch(view, ACTION_UP, 50, 140));
        assertEquals(Arrays.asList(1), told);
        // Keyed "1" by the seat id; seat 1 was built with number 1 + 2.
        assertEquals(3, selection.get("1").getNumber());
        assertEquals(SELECTED_COLOR, pixel(view, 50));

        // A lone up toggles again, removing seat 1 and telling the listener a second time.
        assertTrue(touch(view, ACTION_UP, 50, 140));
        assertEquals(Arrays.asList(1, 1), told);
        assertTrue(selection.isEmpty());
        assertEquals(FREE_COLOR, pixel(view, 50));

        // A new model on the enlarged map keeps its size.
        view.setSeatsModel(new SeatsModel(new ArrayList<>(), 1));
        view.requestLayout();
        // Idling the main looper runs the layout pass requested above. An empty model lays out
        // only the screen band.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, view.getWidth());
    }

    @Test
    public void takenSeatNoSeatAndOtherActionsAreNotHandled() {
        PlaceMapView view = showMap(new PlaceData(Collections.singleton(2)));
        view.setDisabledVisitor(new ColorDrawable(Color.BLUE));
        assertEquals(TAKEN_COLOR, pixel(view, 150));
        // Seat 4 is for disabled visitors, so the blue icon covers its rectangle.
        assertEquals(Color.BLUE, pixel(view, 350));

        // Seat 2 is taken, so the tap is refused.
        assertFalse(touch(view, ACTION_UP, 150, 140));
        // This point lies below the seat row, which ends at y 190, so no place is hit.
        assertFalse(touch(view, ACTION_UP, 200, 400));
        // A down on free seat 3 is consumed but selects nothing.
        assertTrue(touch(view, ACTION_DOWN, 250, 140));
        assertTrue(told.isEmpty() && selection.isEmpty());
    }

    /**
     * Hands placeData to ViewInjector, then shows a new map as a screen would.
     */
    private PlaceMapView showMap(PlaceData placeData) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The throwaway view only reaches the ViewInjector, which is shared app-wide. The view
        // made next is expected to receive that data as it registers.
        new PlaceMapView(activity).viewInjector.setPlaceData(placeData);
        PlaceMapView view = new PlaceMapView(activity);
        view.setSeatsStateChangedListener(this);
        // The view works on this very map, which onPlacesSelected checks.
        view.setSelectedPlaces(selection);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 300));
        List<SeatsModel.Seat> seats = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            // Seat n has id n, row 5, number n + 2 and cell (n - 1, 0), and only seat 4 is for
            // disabled visitors. On a 400x600 map, buildLayout gives a 90-pixel band and min(400 /
            // 4, 510 / 1) = 100-pixel cells. So seat n's cell spans x from (n - 1) * 100 to n *
            // 100 and y from 90 to 190, centred at (n * 100 - 50, 140).
            seats.add(new SeatsModel.Seat(n, 5, n + 2, n - 1, 0, n == 4));
        }
        view.setSeatsModel(new SeatsModel(seats, 0.8f));
        // Lets the posted measure and layout passes run so the view has its size before anything
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    public void onSeatSelected(int id) {
        told.add(id);
    }

    /**
     * The view must report the very map the test passed in, not a copy.
     */
    public void onPlacesSelected(Map<String, SelectedPlace> places) {
        assertSame(selection, places);
    }

    private static int pixel(PlaceMapView view, int x) {
        // Matches the 400x600 map; y 140 is the centre line of the seat row.
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, 140);
    }

    private static boolean touch(PlaceMapView view, int action, int x, int y) {
        // The arguments are downTime, eventTime, action, x, y and metaState; dispatchTouchEvent
        // returns whether the view consumed the event.
        return view.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
    }
}
