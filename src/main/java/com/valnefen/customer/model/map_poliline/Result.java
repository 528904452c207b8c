package com.valnefen.customer.model.map_poliline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the directions web service reply: status ("OK" when a route was found) and the
 * routes, each with its encoded overview polyline and its legs.
 */
public class Result {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {

        @SerializedName("overview_polyline")
        @Expose
        private OverviewPolyline overviewPolyline;
        @SerializedName("legs")
        @Expose
        private List<Leg> legs;

        public OverviewPolyline getOverviewPolyline() {
            return overviewPolyline;
        }

        public List<Leg> getLegs() {
            return legs;
        }
    }

    /**
     * The route's points in the encoded polyline format.
     */
    public static class OverviewPolyline {

        @SerializedName("points")
        @Expose
        private String points;

        public String getPoints() {
            return points;
        }
    }

    /**
     * One leg of a route: its length and its travel time.
     */
    public static class Leg {

        @SerializedName("distance")
        @Expose
        private TextValue distance;
        @SerializedName("duration")
        @Expose
        private TextValue duration;

        public TextValue getDistance() {
            return distance;
        }

        public TextValue getDuration() {
            return duration;
        }
    }

    /**
     * A distance (value in metres) or a duration (value in seconds), with its display text.
     */
    public static class TextValue {

        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("value")
        @Expose
        private Integer value;

        public String getText() {
            return text;
        }

        public Integer getValue() {
            return value;
        }
    }
}
