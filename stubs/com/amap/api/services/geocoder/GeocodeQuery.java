// Replacement of AMap's search SDK (its geocoding server can't be had here): a forward geocode's address (the city filter is not applied: the place table is small).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
