package com.ap.sand.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a Google Directions API reply (RetrofitMaps.getDistanceDuration). Only the parts
 * the callers read are mapped: routes, their legs, and each leg's distance (metres) and duration
 * (seconds) with their display text.
 */
public class Example {

    @SerializedName("routes")
    @Expose
    private List<Route> routes = null;

    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {

        @SerializedName("legs")
        @Expose
        private List<Leg> legs = null;

        public List<Leg> getLegs() {
            return legs;
        }
    }

    public static class Leg {

        @SerializedName("distance")
        @Expose
        private Distance distance;
        @SerializedName("duration")
        @Expose
        private Duration duration;

        public Distance getDistance() {
            return distance;
        }

        public Duration getDuration() {
            return duration;
        }
    }

    public static class Distance {

        @SerializedName("text")
        @Expose
        private String text;
        /** Metres. */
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

    public static class Duration {

        @SerializedName("text")
        @Expose
        private String text;
        /** Seconds. */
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
