/*
 * Serves both as a Gson model and as an ORMLite table row for one category. Each column name
 * doubles as its JSON key. subcategories is the exception: it exists only in JSON.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * With no tableName given, ORMLite derives the table name from the class name.
 */
@DatabaseTable
public class Category {

    /**
     * With generatedId set, the database assigns id when the row is created, replacing any id read
     * from JSON. cat_id keeps the server's category number separately.
     */
    @Expose
    @SerializedName(value = "id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @Expose
    @SerializedName("cat_id")
    @DatabaseField(columnName = "cat_id")
    private int cat_id;

    @Expose
    @SerializedName(value = "name")
    @DatabaseField(columnName = "name")
    private String name;

    /**
     * Defaults to true and keeps that value when "filtered" is missing from the JSON, since Gson
     * builds the object through the no-argument constructor.
     */
    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;

    @Expose
    @SerializedName("pin_url")
    @DatabaseField(columnName = "pin_url")
    private String pin_url;

    @Expose
    @SerializedName("main_url")
    @DatabaseField(columnName = "main_url")
    private String main_url;

    @Expose
    @SerializedName("info_url")
    @DatabaseField(columnName = "info_url")
    private String info_url;

    /**
     * The JSON keys and columns end in _300, while the accessors are named getMaxVersion and
     * getMinVersion. Both hold strings, not numbers.
     */
    @Expose
    @SerializedName("max_version_300")
    @DatabaseField(columnName = "max_version_300")
    private String max_version_300;

    @Expose
    @SerializedName("min_version_300")
    @DatabaseField(columnName = "min_version_300")
    private String min_version_300;

    @Expose
    @SerializedName("user_role_str")
    @DatabaseField(columnName = "user_role_str")
    private String user_role_str;

    @Expose
    @SerializedName("subcategories")
    private List<SubCategory> subcategories;


    public Category() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns cat_id, not the database-generated id.
     */
    public int getCategoryId() {
        return cat_id;
    }

    public void setCategoryId(int cat_id) {
        this.cat_id = cat_id;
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

    public String getPinUrl() {
        return pin_url;
    }

    public void setPinUrl(String pin_url) {
        this.pin_url = pin_url;
    }

    public String getMainUrl() {
        return main_url;
    }

    public void setMainUrl(String main_url) {
        this.main_url = main_url;
    }

    public String getInfoUrl() {
        return info_url;
    }

    public void setInfoUrl(String info_url) {
        this.info_url = info_url;
    }

    public List<SubCategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<SubCategory> subcategories) {
        this.subcategories = subcategories;
    }

    public String getMaxVersion() {
        return max_version_300;
    }

    public void setMaxVersion(String max_version) {
        this.max_version_300 = max_version;
    }

    public String getMinVersion() {
        return min_version_300;
    }

    public void setMinVersion(String min_version) {
        this.min_version_300 = min_version;
    }

    public String getUserRoleStr() {
        return user_role_str;
    }

    public void setUserRoleStr(String user_role_str) {
        this.user_role_str = user_role_str;
    }

}
