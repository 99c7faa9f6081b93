/*
 * Gson fills the house, street and city parts from keys of the same names, and they are read back
 * only through getters. The class is Serializable, and InnerPostalAddress extends it without
 * adding members.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a property lies.
 */
public class InnerPropertyAddress implements Serializable {

    @Expose
    @SerializedName("houseName")
    private String houseName;
    @Expose
    @SerializedName("streetName")
    private String streetName;
    @Expose
    @SerializedName("cityName")
    private String cityName;

    public String getHouseName() {
        return houseName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getCityName() {
        return cityName;
    }
}
