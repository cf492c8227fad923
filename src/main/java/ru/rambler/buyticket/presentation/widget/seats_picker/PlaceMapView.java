/*
 * Renders a seat map and turns taps into seat selections. A SeatsModel is laid out into a
 * PlaceLayout by TouchHandler. onDraw passes that layout, the selected places, the poster and the
 * disabled-visitor drawable to SeatsRenderer, and touch-up events go to PlaceRenderer with the
 * same layout and selections. Nothing is laid out or drawn until a global layout pass has set
 * laidOut, so the first model appears only after such a pass. The setters for selections, poster
 * and disabled-visitor drawable each invalidate, so the next draw picks up the new value.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Map;

import javax.inject.Inject;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.core.AppComponent;
import ru.rambler.buyticket.data.vo.SelectedPlace;
import ru.rambler.buyticket.data.vo.place.PlaceData;
import ru.rambler.buyticket.presentation.widget.seats_picker.drawing.SeatsRenderer;
import ru.rambler.buyticket.presentation.widget.seats_picker.drawing.TouchHandler;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.PlaceMapSize;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.SeatsModel;
import ru.rambler.buyticket.presentation.widget.seats_picker.model.layout.PlaceLayout;
import ru.rambler.buyticket.presentation.widget.seats_picker.touch.PlaceRenderer;
import ru.rambler.buyticket.utils.ViewInjector;
import ru.rambler.buyticket.utils.ViewUtils;

/**
 * Draws the seat map from a SeatsModel. The map is first built after the view's first global
 * layout pass, at twice the view's measured size. Taps are handled only on ACTION_UP.
 */
public class PlaceMapView extends View implements ViewInjector.Listener {

    /**
     * Installed only by layoutPlaces, so taps are ignored until a layout exists. It returns true
     * for every event other than ACTION_UP so the view keeps receiving the gesture through to the
     * final UP.
     */
    private class PlaceTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            boolean handled = true;

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Passes the tap, the listener, the current layout and the selection map to
                // PlaceRenderer. The view is redrawn and the UP event consumed only when that call
                // reports the tap as handled.
                handled = placeRenderer.handleTouch(motionEvent, seatsStateListener, placeLayout, selectedPlaces);

                if (handled) {
                    invalidate();
                }
            }

            return handled;
        }
    }

    /**
     * These callbacks are handed to PlaceRenderer on each tap. The listener may be null if
     * setSeatsStateChangedListener was never called.
     */
    public interface SeatsStateListener {
        void onSeatSelected(int id);
        void onPlacesSelected(Map<String, SelectedPlace> places);
    }

    @Inject ViewInjector viewInjector;

    /**
     * Null until setSeatsModel is called, and layoutPlaces returns early while it is null.
     */
    private SeatsModel seatsModel;

    private final PlaceRenderer placeRenderer;
    private final SeatsRenderer seatsRenderer;
    private final TouchHandler touchHandler;

    private PlaceData placeData;
    /**
     * Built by layoutPlaces. While it is null, onDraw draws nothing and setSeatsModel defers
     * layout to a one-shot global layout listener.
     */
    private PlaceLayout placeLayout;

    private SeatsStateListener seatsStateListener;

    /**
     * Set true only by the global layout listener. It guards both layoutPlaces and onDraw, so
     * nothing is built or drawn before the view has been measured once.
     */
    private boolean laidOut;

    /**
     * Shared by reference with SeatsRenderer and PlaceRenderer, and null until setSelectedPlaces
     * is called.
     */
    private Map<String, SelectedPlace> selectedPlaces;
    private Bitmap poster;
    private Drawable disabledVisitor;

    public PlaceMapView(Context context) {
        this(context, null);
        AppComponent.instance().inject(this);
        viewInjector.inject(this);
    }

    public PlaceMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppComponent.instance().inject(this);
        viewInjector.inject(this);
        placeRenderer = new PlaceRenderer();
        seatsRenderer = new SeatsRenderer();
        touchHandler = new TouchHandler(context, placeData);
    }

    public void setSeatsStateChangedListener(SeatsStateListener listener) {
        this.seatsStateListener = listener;
    }

    /**
     * Until a layout is built, it is built on the next global layout pass, and each call registers
     * its own one-shot listener. After that, the new model is laid out at once at the map's size.
     */
    public void setSeatsModel(SeatsModel seatsModel) {
        this.seatsModel = seatsModel;
        // Once a layout exists, the map is rebuilt at the size held in the layout params, which
        // layoutPlaces set earlier. For example, after a first pass on a 1080×1600 view the params
        // hold 2160×3200, so the map keeps that size instead of doubling again.
        if (placeLayout != null) layoutPlaces(getLayoutParams().width, getLayoutParams().height); else registerLayoutListener();
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                laidOut = true;
                // Lays out at double the measured size, so a 1080×1600 view yields a 2160×3200
                // map, and layoutPlaces then resizes the view to match.
                layoutPlaces(getWidth() * 2, getHeight() * 2);
                // The listener removes itself after one run, so the relayout triggered by
                // layoutPlaces resizing the view does not double the size a second time.
                ViewUtils.removeOnGlobalLayoutListener(PlaceMapView.this, this);
            }
        });
    }

    public void setSelectedPlaces(Map<String, SelectedPlace> selectedPlaces) {
        this.selectedPlaces = selectedPlaces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipped until both the first layout pass and a model layout have happened.
        if (laidOut && placeLayout != null) {
            seatsRenderer.draw(canvas, placeLayout, selectedPlaces, getScreenShadow(), poster, disabledVisitor);
        }
    }

    public boolean hasSeatsModel() {
        return seatsModel != null;
    }

    private void layoutPlaces(int width, int height) {
        if (!laidOut || seatsModel == null) {
            return;
        }

        PlaceMapSize placeMapSize = new PlaceMapSize(width, height, seatsModel.getScale());
        placeLayout = touchHandler.buildLayout(seatsModel, placeMapSize);

        // Resizing the view to the layout size starts a new measure and layout. Later
        // setSeatsModel calls read these params back as the map size.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        params.width = width;
        this.setLayoutParams(params);
        invalidate();

        // update tap listener according to new layout
        this.setOnTouchListener(new PlaceTouchListener());
    }

    private Drawable getScreenShadow() {
        // The drawable is fetched from resources on every draw.
        return getResources().getDrawable(R.drawable.ic_screen_shadow);
    }

    @Override
    public void onPlaceDataChanged(PlaceData placeData) {
        // Only stores the data; no layout is rebuilt here.
        this.placeData = placeData;
    }

    public void setPoster(Bitmap poster) {
        this.poster = poster;
        invalidate();
    }

    public void setDisabledVisitor(Drawable disabledVisitor) {
        this.disabledVisitor = disabledVisitor;
        invalidate();
    }
}
