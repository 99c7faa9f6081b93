/*
 * Holds one decoded page of elected members, taken from the JSON key "dcs", together with page and
 * total_pages. Callers read the last through getTotalPages. @SerializedName keeps the wire name
 * total_pages however the getter is named.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of elected members, in the same shape as ContentResult.
 */
public class ElectedMemberResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("dcs")
    private List<InnerElectedMembers> dcs;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public List<InnerElectedMembers> getDcs() {
        return dcs;
    }

    public int getPage() {
        return page;
    }

    /**
     * Compare with getPage to decide whether more pages remain.
     */
    public int getTotalPages() {
        return total_pages;
    }

    public InnerError getError() {
        return error;
    }
}
