package com.obmeno.citizen.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Link row between a SubCategory and one of the channels in its comma-separated channel_id, so
 * subcategories can be joined and filtered by channel.
 */
@DatabaseTable
public class SubCategoryChannel {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "sub_category_id", foreign = true)
    private SubCategory subCategory;

    @DatabaseField(columnName = "channel_id")
    private String channelId;

    public SubCategoryChannel() {
    }

    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
