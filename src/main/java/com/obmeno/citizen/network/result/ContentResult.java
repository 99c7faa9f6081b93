/*
 * Holds one page of content items under the key dcs plus paging numbers and an error, all bound by
 * Gson through @SerializedName. The class stores these values exactly as received and does no
 * paging arithmetic itself; callers use page, per_page, total_count and total_pages to decide
 * whether more pages follow.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * Read through getContentList() but written through setDcs(), so the two accessors differ in
     * name; a missing key leaves the list null.
     */
    @Expose
    @SerializedName("dcs")
    private List<InnerContent> dcs;

    /**
     * Nothing here relates the paging numbers, so total_count 45 with per_page 20 gives whatever
     * total_pages the JSON carried.
     */
    @Expose
    @SerializedName("total_count")
    private int total_count;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("per_page")
    private int per_page;

    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    public List<InnerContent> getContentList() {
        return dcs;
    }

    public void setDcs(List<InnerContent> dcs) { this.dcs = dcs; }

    public int getTotalCount() {
        return total_count;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerPage() {
        return per_page;
    }

    public void setPerPage(int per_page) {
        this.per_page = per_page;
    }

    public int getTotalPages() {
        return total_pages;
    }

    public void setTotalPages(int total_pages) {
        this.total_pages = total_pages;
    }
}
