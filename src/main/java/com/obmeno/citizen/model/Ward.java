/*
 * ORMLite and Gson model of a ward tied to a zone id, with a filtered flag. SearchFilter sets that
 * flag back to true on reset and reads wards where it is true.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Ward {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * getWardId returns this value. setId(String) writes it, while setId(int) writes the generated
     * row id.
     */
    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    /**
     * Read and written as getZoneId and setZoneId.
     */
    @Expose
    @SerializedName("parent_id")
    @DatabaseField(columnName = "parent_id")
    private String parent_id;


    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    /**
     * Defaults to true, so a new ward counts as selected.
     */
    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWardId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public String getZoneId() {
        return parent_id;
    }

    public void setZoneId(String zone_id) {
        this.parent_id = zone_id;
    }
    /**
     * Returns the name, or null if none was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
