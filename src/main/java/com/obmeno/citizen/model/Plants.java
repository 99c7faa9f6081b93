/*
 * Holds one plant entry with a name, a count and a checked flag, mapped for Gson JSON only, with
 * no ORMLite table behind it.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plants implements Serializable {

    @Expose
    @SerializedName("plant_name")
    private String plant_name;

    /**
     * The count is text, so callers must convert it before any arithmetic.
     */
    @Expose
    @SerializedName("plant_count")
    private String plant_count;

    /**
     * Every new entry starts unchecked until setChecked is called.
     */
    @Expose
    @SerializedName("isChecked")
    private boolean isChecked = false;

    public String getPlant_name() {
        return plant_name;
    }

    public void setPlant_name(String plant_name) {
        this.plant_name = plant_name;
    }

    public String getPlant_count() {
        return plant_count;
    }

    public void setPlant_count(String plant_count) {
        this.plant_count = plant_count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
