/*
 * Holds the seats list as passed in, without copying, plus a scale. Each Seat ties an id, row and
 * number to a zero-based grid cell and a disabled-visitor flag.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.model;

import java.util.List;

/**
 * The hall's seats on its grid, and the share of a grid cell that a seat fills.
 */
public class SeatsModel {

    public static class Seat {

        /**
         * As text, this is also the seat's key in selection maps, and it is the id looked up in
         * PlaceData.
         */
        private final int id;
        private final int row;
        private final int number;
        /**
         * Zero-based column; the layout grid is as wide as the largest cellX plus one.
         */
        private final int cellX;
        /**
         * Zero-based row, counted downward from just below the screen band.
         */
        private final int cellY;
        /**
         * When true, SeatsRenderer draws the disabled-visitor icon in place of a colour, if an
         * icon is given.
         */
        private final boolean forDisabledVisitor;

        public Seat(int id, int row, int number, int cellX, int cellY, boolean forDisabledVisitor) {
            this.id = id;
            this.row = row;
            this.number = number;
            this.cellX = cellX;
            this.cellY = cellY;
            this.forDisabledVisitor = forDisabledVisitor;
        }

        public int getId() {
            return id;
        }

        public int getRow() {
            return row;
        }

        public int getNumber() {
            return number;
        }

        public int getCellX() {
            return cellX;
        }

        public int getCellY() {
            return cellY;
        }

        public boolean isForDisabledVisitor() {
            return forDisabledVisitor;
        }
    }

    private final List<Seat> seats;
    private final float scale;

    public SeatsModel(List<Seat> seats, float scale) {
        this.seats = seats;
        this.scale = scale;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public float getScale() {
        return scale;
    }
}
