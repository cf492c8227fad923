/*
 * The map's width and height in pixels, plus the share of a grid cell each seat fills. buildLayout
 * uses them to size the screen band, the cells and each seat's inset.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.model;

public class PlaceMapSize {

    private final int width;
    private final int height;
    private final float scale;

    public PlaceMapSize(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getScale() {
        return scale;
    }
}
