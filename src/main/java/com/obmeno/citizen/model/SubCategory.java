/*
 * ORMLite table and Gson model for a sub category, linked to its parent category through
 * parent_cat_id. It carries a filtered flag that SearchFilter resets and queries, a channel id
 * string, text version bounds and a road-checking switch.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SubCategory {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * Returned by getSubCategoryId. getId returns the generated row id instead.
     */
    @Expose
    @SerializedName("cat_id")
    @DatabaseField(columnName = "cat_id")
    private int cat_id;

    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    /**
     * Exposed as getCategoryId. SearchFilter.loadSubCategories matches this column against
     * Category.getCategoryId().
     */
    @Expose
    @SerializedName("parent_cat_id")
    @DatabaseField(columnName = "parent_cat_id")
    private int parent_cat_id;

    /**
     * Both the JSON key and the column are the singular channel_id, while the field and its
     * accessors use the plural form.
     */
    @Expose
    @SerializedName("channel_id")
    @DatabaseField(columnName = "channel_id")
    private String channel_ids;

    /**
     * Defaults to true, so a newly built sub category counts as selected. SearchFilter only loads
     * rows where this is true.
     */
    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered = true;

    /**
     * The min and max bounds are stored as text, but SearchFilter compares both columns with the
     * integer app version code using le and ge in the query.
     */
    @Expose
    @SerializedName("max_version_300")
    @DatabaseField(columnName = "max_version_300")
    private String max_version_300;

    @Expose
    @SerializedName("min_version_300")
    @DatabaseField(columnName = "min_version_300")
    private String min_version_300;

    /**
     * Starts false when the JSON has no such key or the object is built in code.
     */
    @Expose
    @SerializedName("is_road_checking_enable")
    @DatabaseField(columnName = "is_road_checking_enable")
    private boolean is_road_checking_enable = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubCategoryId() {
        return cat_id;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.cat_id = subCategoryId;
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

    public int getCategoryId() {
        return parent_cat_id;
    }

    public void setCategoryId(int parent_cat_id) {
        this.parent_cat_id = parent_cat_id;
    }

    public boolean isRoadCheckingEnable() {
        return is_road_checking_enable;
    }

    public void setIsRoadCheckingEnable(boolean is_road_checking_enable) {
        this.is_road_checking_enable = is_road_checking_enable;
    }

    public String getChannelIds() {
        return channel_ids;
    }

    public void setChannelIds(String channel_ids) {
        this.channel_ids = channel_ids;
    }

    public String getMaxVersion() {
        return max_version_300;
    }

    public void setMaxVersion(String max_version_300) {
        this.max_version_300 = max_version_300;
    }

    public String getMinVersion() {
        return min_version_300;
    }

    public void setMinVersion(String min_version_300) {
        this.min_version_300 = min_version_300;
    }
}
