/*
 * Describes one service type that Gson can fill from JSON and ORMLite can store, with a charge,
 * English and Hindi names, a master id and a parent id. toString returns the name that matches the
 * current app language, so the object can be handed straight to a spinner adapter.
 */
package com.obmeno.citizen.model;

import com.obmeno.citizen.UMApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A paid service under a LicenseType (its sub_entities), stored with ORMLite. The local id is
 * generated on insert, while _id holds the server value.
 */
@DatabaseTable
public class SasulkSevaTypes implements Serializable {

    @DatabaseField
    @Expose
    @SerializedName("_id")
    private String _id;

    @DatabaseField(columnName = "app_master_id")
    @Expose
    @SerializedName("app_master_id")
    private String appMasterId;

    /**
     * A primitive int, so a record without a charge reads as 0.
     */
    @DatabaseField
    @Expose
    @SerializedName("charge")
    private int charge;

    @Expose
    @SerializedName("id")
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;

    @DatabaseField(columnName = "name_hi")
    @Expose
    @SerializedName("name_hi")
    private String nameHi;

    @DatabaseField(columnName = "parent_id")
    @Expose
    @SerializedName("parent_id")
    private String parentId;

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getCharge() {
        return charge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    /**
     * Spinner text follows the app language, as in LicenseType.
     */
    @Override
    public String toString() {
        // The language is read from prefs on every call, so a change of language shows up the next
        // time the list text is drawn.
        String language = UMApp.getApp().getPrefs().getLanguage();
        // Only hi, in any letter case, picks nameHi. For example, HI gives nameHi and en gives
        // name.
        return language.equalsIgnoreCase("hi") ? nameHi : name;
    }
}
