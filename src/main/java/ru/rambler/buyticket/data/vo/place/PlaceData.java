/*
 * Tells whether a seat id is taken by looking it up in the set passed in. The set is kept by
 * reference, so later changes to it show through.
 */
package ru.rambler.buyticket.data.vo.place;

import java.util.Set;

public class PlaceData {

    private final Set<Integer> takenSeatIds;

    public PlaceData(Set<Integer> takenSeatIds) {
        this.takenSeatIds = takenSeatIds;
    }

    public boolean isTaken(int seatId) {
        return takenSeatIds.contains(seatId);
    }
}
