/*
 * Carries one area record, an id plus a name and a second-language name, each bound through Gson
 * @SerializedName to a key that differs from the field name; Serializable lets instances be
 * written with Java object serialization.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaLocationResult implements Serializable {

    @SerializedName("AREAID")
    private String AREAID;
    /**
     * The JSON key AREA_NAME keeps its underscore while the field drops it, so renaming the field
     * leaves binding unchanged.
     */
    @SerializedName("AREA_NAME")
    private String AREANAME;
    @SerializedName("HINDI_AREANAME")
    private String HINDIAREANAME;

    public String getHINDIAREANAME() {
        return HINDIAREANAME;
    }

    public void setHINDIAREANAME(String HINDIAREANAME) {
        this.HINDIAREANAME = HINDIAREANAME;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }
}
