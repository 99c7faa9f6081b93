/*
 * Holds one decoded page of comments with its page and total_pages. A caller can compare the two
 * to decide whether to ask for another page. On failure, success is false and error carries the
 * server's reason.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of an issue's comments (or of its notifications, which come in the same shape).
 */
public class CommentListResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    /**
     * Null if the key is absent, so check it before iterating or appending to an earlier page.
     */
    @Expose
    @SerializedName("comments")
    private List<InnerComment> comments;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<InnerComment> getComments() {
        return comments;
    }

    public InnerError getError() {
        return error;
    }
}
