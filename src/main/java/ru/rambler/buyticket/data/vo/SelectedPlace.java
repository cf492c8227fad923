/*
 * An immutable record of a seat's id, row and number, of which only the number can be read back.
 */
package ru.rambler.buyticket.data.vo;

/**
 * A chosen seat. Selection maps key it by the seat's id as text.
 */
public class SelectedPlace {

    private final int id;
    private final int row;
    private final int number;

    public SelectedPlace(int id, int row, int number) {
        this.id = id;
        this.row = row;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
