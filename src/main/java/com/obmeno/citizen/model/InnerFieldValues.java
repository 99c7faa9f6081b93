package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings of one input field of the complaint form (see Complain): hint, preset value, whether it
 * is shown and editable, and for the location field a preset position.
 */
public class InnerFieldValues implements Serializable {
    @Expose
    @SerializedName("hint")
    private String hint;

    @Expose
    @SerializedName("default_value")
    private String defaultValue;

    @Expose
    @SerializedName("editable")
    private boolean editable = true;

    @Expose
    @SerializedName("visible")
    private boolean visible = true;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getHint() {
        return hint;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
