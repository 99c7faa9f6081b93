package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Department row; _id is the server id that SubDepartment rows name in parent_id. The
 * subdepartments come only with the JSON and are stored in their own table.
 */
@DatabaseTable
public class Department implements Serializable {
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

    /**
     * Starts true, so new rows count as selected.
     */
    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;

    /**
     * Not a column: filled by Gson only.
     */
    @Expose
    @SerializedName("subdepartments")
    private List<SubDepartment> subdepartments;

    public Department() {
    }

    public String getDepartmentId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public List<SubDepartment> getSubdepartments() {
        return subdepartments;
    }

    @Override
    public String toString() {
        return name;
    }
}
