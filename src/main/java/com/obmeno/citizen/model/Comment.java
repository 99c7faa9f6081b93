package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Local comment row of an issue, keyed by a generated id; the server comment id is kept in _id.
 */
@DatabaseTable
public class Comment {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    @Expose
    @SerializedName("issue_id")
    @DatabaseField(columnName = "issue_id")
    private String issue_id;

    @Expose
    @SerializedName("content")
    @DatabaseField(columnName = "content")
    private String content;

    @Expose
    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at")
    private int created_at;

    public Comment() {
    }
}
