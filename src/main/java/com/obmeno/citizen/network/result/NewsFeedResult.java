/*
 * Gson model of one feed page: success, page and total_pages for paging, total_count, the list of
 * InnerNewsFeed items, and an error.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's notification feed; asked with type "count", only total_count (the
 * unread badge) matters.
 */
public class NewsFeedResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    @Expose
    @SerializedName("total_count")
    private int total_count;

    /**
     * Null, not empty, if the key is absent.
     */
    @Expose
    @SerializedName("newsfeeds")
    private List<InnerNewsFeed> newsfeeds;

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

    /**
     * The getter drops the snake case of its key. A missing key reads as 0, the same as a count of
     * zero.
     */
    public int getTotalCount() {
        return total_count;
    }

    public List<InnerNewsFeed> getNewsfeeds() {
        return newsfeeds;
    }

    public InnerError getError() {
        return error;
    }
}
