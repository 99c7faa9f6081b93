/*
 * Holds one area record that Gson fills from capitalized JSON keys such as Area_ID and Ward_Name.
 * It ties an area to its ward and zone by id and name, and adds a second area name in Gujarati.
 * Every value, ids included, is a string, and each accessor returns or stores its field unchanged.
 * Implementing Serializable lets instances go through Java serialization.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerLocationArea implements Serializable {

    @Expose
    @SerializedName("Area_ID")
    private String Area_ID;
    @Expose
    @SerializedName("Area_Name")
    private String Area_Name;
    @Expose
    @SerializedName("Area_Name_Gujarati")
    private String Area_Name_Gujarati;
    @Expose
    @SerializedName("Ward_ID")
    private String Ward_ID;
    @Expose
    @SerializedName("Ward_Name")
    private String Ward_Name;
    @Expose
    @SerializedName("Zone_ID")
    private String Zone_ID;
    @Expose
    @SerializedName("Zone_Name")
    private String Zone_Name;

    public String getArea_ID() {
        return Area_ID;
    }

    public void setArea_ID(String area_ID) {
        this.Area_ID = area_ID;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public void setArea_Name(String area_Name) {
        this.Area_Name = area_Name;
    }

    /**
     * Returns null when the JSON has no Area_Name_Gujarati; nothing falls back to Area_Name.
     */
    public String getArea_Name_Gujarati() {
        return Area_Name_Gujarati;
    }

    public void setArea_Name_Gujarati(String area_Name_Gujarati) {
        this.Area_Name_Gujarati = area_Name_Gujarati;
    }

    public String getWard_ID() {
        return Ward_ID;
    }

    public void setWard_ID(String ward_ID) {
        this.Ward_ID = ward_ID;
    }

    public String getWard_Name() {
        return Ward_Name;
    }

    public void setWard_Name(String ward_Name) {
        this.Ward_Name = ward_Name;
    }

    public String getZone_ID() {
        return Zone_ID;
    }

    public void setZone_ID(String zone_ID) {
        this.Zone_ID = zone_ID;
    }

    public String getZone_Name() {
        return Zone_Name;
    }

    public void setZone_Name(String zone_Name) {
        this.Zone_Name = zone_Name;
    }
}
