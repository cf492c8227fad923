/*
 * A city value whose Builder writes straight into one City created up front. So build returns that
 * same object every time, and setters called after build still change it. Only name and id can be
 * read back.
 */
package ru.rambler.kassa.sdk.domain.vo;

public class City {

    public static class Builder {

        private final City city = new City();

        public Builder setName(String name) {
            city.name = name;
            return this;
        }

        public Builder setId(int id) {
            city.id = id;
            return this;
        }

        public Builder setUpdatedAt(long updatedAt) {
            city.updatedAt = updatedAt;
            return this;
        }

        public Builder setLatitude(double latitude) {
            city.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            city.longitude = longitude;
            return this;
        }

        public Builder setSortOrder(int sortOrder) {
            city.sortOrder = sortOrder;
            return this;
        }

        public City build() {
            return city;
        }
    }

    /**
     * Fields a Builder never sets keep Java's defaults: a null name and zero numbers.
     */
    private String name;
    private int id;
    private long updatedAt;
    private double latitude;
    private double longitude;
    private int sortOrder;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
