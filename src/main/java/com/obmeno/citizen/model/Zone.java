/*
 * ORMLite and Gson model of a zone with its id string, name and filtered flag. Gson can also fill
 * a nested ward list, but that list is not a database column. SearchFilter resets the filtered
 * flag to true and loads zones where it is true.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class Zone {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;
    
    /**
     * Exposed to Gson but not a DatabaseField, so it is not stored. A Zone read from the database
     * has wards null unless setWards is called.
     */
    @Expose
    @SerializedName("wards")
    private List<Ward> wards;

    private boolean subCategoryFiltered;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns _id, not the generated row id that getId returns.
     */
    public String getZoneId() {
        return _id;
    }

    public void setZoneId(String zoneId) {
        this._id = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Ward> getWards() {
        return wards;
    }

    public void setWards(List<Ward> wards) {
        this.wards = wards;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

	public boolean isSubCategoryFiltered() {
		return subCategoryFiltered;
	}

	public void setSubCategoryFiltered(boolean subCategoryFiltered) {
		this.subCategoryFiltered = subCategoryFiltered;
	}
    /**
     * Returns the name, so string conversion shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}
