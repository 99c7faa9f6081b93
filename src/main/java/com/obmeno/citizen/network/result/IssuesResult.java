/*
 * Gson model of a paged list response that returns issues, field reports, or both as InnerIssue
 * lists, with paging counters and an optional error.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssuesResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("issues")
    private List<InnerIssue> issues;

    /**
     * Field reports use the same InnerIssue type as issues but come under the separate
     * fieldreports key; either list is null when its key is absent.
     */
    @Expose
    @SerializedName("fieldreports")
    private List<InnerIssue> fieldReports;

    /**
     * The paging counters are primitives, so a counter missing from the JSON reads as 0 rather
     * than null, which a caller cannot tell apart from an empty result.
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

    public List<InnerIssue> getIssues() {
        return issues;
    }

    public void setIssues(List<InnerIssue> issues) {
        this.issues = issues;
    }

    public List<InnerIssue> getFieldReports() {
        return fieldReports;
    }

    public void setFieldReports(List<InnerIssue> fieldReports) {
        this.fieldReports = fieldReports;
    }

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


    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }
}
