/*
 * Holds the decoded hall list with its success flag, page and InnerError. The JSON key is fixed by
 * @SerializedName, not by the field name. So renaming the field or the getCommunityHalls getter
 * leaves parsing unchanged.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The community halls that can be booked.
 */
public class CommunityHallResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("page")
    private int page;

    /**
     * Null when the key is absent, so check it before use.
     */
    @Expose
    @SerializedName("community_halls")
    private List<InnerCommunityHall> community_halls;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public int getPage() {
        return page;
    }

    public List<InnerCommunityHall> getCommunityHalls() {
        return community_halls;
    }

    public InnerError getError() {
        return error;
    }
}
