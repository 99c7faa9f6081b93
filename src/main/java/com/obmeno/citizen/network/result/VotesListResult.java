/*
 * Gson model of one page of a complaint's votes: success, page, the VotesBean list and an error.
 * Each VotesBean holds when the vote was cast, the voter's complaint count and the voter as a
 * NewIssuesResult.UserBean. NewIssueDetailResult reuses VotesBean for the votes embedded in a
 * complaint.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The votes given to a complaint, with each voter.
 */
public class VotesListResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * No total_pages key is mapped here, so this answer alone does not tell how many pages follow.
     */
    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("votes")
    private List<VotesBean> votes;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public int getPage() {
        return page;
    }

    public List<VotesBean> getVotes() {
        return votes;
    }

    public InnerError getError() {
        return error;
    }

    public static class VotesBean {
        /**
         * Epoch seconds.
         */
        @Expose
        @SerializedName("created_at")
        private int created_at;
        /**
         * How many complaints the voter has filed.
         */
        @Expose
        @SerializedName("total_complaints")
        private int total_complaints;
        @Expose
        @SerializedName("user_info")
        private NewIssuesResult.UserBean user_info;

        public int getCreated_at() {
            return created_at;
        }

        public int getTotal_complaints() {
            return total_complaints;
        }

        public NewIssuesResult.UserBean getUser_info() {
            return user_info;
        }
    }
}
