/*
 * Describes one channel an issue can be posted to, stored as an ORMLite row and filled from Gson
 * JSON. Each row has a local generated id, a separate server id and a boolean filtered flag.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class IssueChannel {

    @Expose
    @SerializedName("id")
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @Expose
    @SerializedName("app_master_id")
    @DatabaseField(columnName = "app_master_id")
    private String app_master_id;

    /**
     * Server-side key, distinct from the local id. ORMLite refuses to insert a row where it is
     * null, and the index speeds up lookups by this value.
     */
    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id", canBeNull = false, index = true)
    private String _id;

    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    /**
     * Starts true for every new object, including one Gson builds through the implicit constructor
     * when the JSON lacks this key.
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

    public String getServerId() {
        return _id;
    }

    public void setServerId(String _id) {
        this._id = _id;
    }

    public String getAppMasterId() {
        return app_master_id;
    }

    public void setAppMasterId(String app_master_id) {
        this.app_master_id = app_master_id;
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

}
