package com.valnefen.customer.model;

/**
 * One location fix written to the Realtime Database: whose it is, the vehicle type (model id),
 * the position and the bearing in degrees.
 */
public class LocationModel {

    private String id;
    private String modelid;
    private double lat;
    private double lng;
    private float bearing;

    public LocationModel(String id, String modelid, double lat, double lng, float bearing) {
        this.id = id;
        this.modelid = modelid;
        this.lat = lat;
        this.lng = lng;
        this.bearing = bearing;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getModelid() {
        return modelid;
    }

    public float getBearing() {
        return bearing;
    }
}
