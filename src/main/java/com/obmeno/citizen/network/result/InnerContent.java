/*
 * Read-only Gson model of one directory entry. Each field is filled from the JSON key named in its
 * annotation and read back through a getter; there are no setters, so values change only by
 * parsing. InnerElectedMembers extends it to add its header mark.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a topic directory (dynamic content): a place with its contacts and position.
 */
public class InnerContent {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("landmark")
    private String landmark;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("zone_name")
    private String zone_name;
    @Expose
    @SerializedName("ward_name")
    private String ward_name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Distance from the searched point as text ("1.2 km"), when the search had one.
     */
    @Expose
    @SerializedName("distance")
    private String distance;
    /**
     * Parsed as a double, so a missing key reads as 0.0. That is still a valid coordinate and
     * cannot be told apart from a real position at 0,0.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    /**
     * The key holds a nested object that Gson maps to InnerImage, not a string; null when the key
     * is absent.
     */
    @Expose
    @SerializedName("image_url")
    private InnerImage image_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getArea() {
        return area;
    }

    /**
     * The getter names are camel case, while the field and JSON key stay snake case (zone_name,
     * ward_name).
     */
    public String getZoneName() {
        return zone_name;
    }

    public String getWardName() {
        return ward_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public InnerImage getImageUrl() {
        return image_url;
    }
}
