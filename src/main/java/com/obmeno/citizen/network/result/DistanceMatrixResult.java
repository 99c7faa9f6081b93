/*
 * Models only the part of a distance matrix reply that gets read. Rows hold elements, and each
 * element holds a distance with its text. Reaching the text means calling
 * rows.get(0).getElements().get(0).getDistance().getText(). Every link in that chain can be null
 * or empty when the reply lacks the key, so each needs a check.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Distance matrix answer for one origin and one destination:
 * rows[0].elements[0].distance.text is the road distance as text ("2.4 km").
 */
public class DistanceMatrixResult {

    @Expose
    @SerializedName("rows")
    private List<Row> rows;

    public List<Row> getRows() {
        return rows;
    }

    public static class Row {
        @Expose
        @SerializedName("elements")
        private List<Element> elements;

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        @Expose
        @SerializedName("distance")
        private Distance distance;

        public Distance getDistance() {
            return distance;
        }
    }

    public static class Distance {
        @Expose
        @SerializedName("text")
        private String text;

        /**
         * Display text with its unit, such as "2.4 km", not a number. Numeric use would first need
         * the unit stripped and the rest parsed.
         */
        public String getText() {
            return text;
        }
    }
}
