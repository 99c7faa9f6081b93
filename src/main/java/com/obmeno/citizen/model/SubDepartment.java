/*
 * Persistent, Gson-mapped record of a sub department, linked to a parent department id and
 * carrying a filtered flag that starts true. It implements Serializable, so instances can also
 * pass through Java serialization.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SubDepartment implements Serializable {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    @Expose
    @SerializedName("parent_id")
    @DatabaseField(columnName = "parent_id")
    private String parent_id;


    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;


    public SubDepartment() {

    }
    /**
     * The two setId overloads write different fields. This int one sets the generated row id,
     * while setId(String) sets _id, which is what getId returns.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getId() {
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

    /**
     * Reads parent_id, the department this sub department belongs to.
     */
    public String getDepartmentId() {
        return parent_id;
    }

    public void setDepartmentId(String parent_id) {
        this.parent_id = parent_id;
    }
    /**
     * Returns the name, so string conversion shows it, or null if no name was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
