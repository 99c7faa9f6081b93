/*
 * Gson answer for a single complaint: success and error as in the other results, plus issue. issue
 * is an IssueBean that inherits every field of NewIssuesResult.IssuesBean and adds the free-text
 * address, the full comment list and the votes. Comments reuse NewIssuesResult.UserBean, and votes
 * reuse VotesListResult.VotesBean, so one user shape serves the list, detail and vote answers.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One complaint in full, with its comments and votes.
 */
public class NewIssueDetailResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("issue")
    private IssueBean issue;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public IssueBean getIssue() {
        return issue;
    }

    public InnerError getError() {
        return error;
    }

    /** A listed complaint (same keys) with its free-text address, comments and votes. */
    public static class IssueBean extends NewIssuesResult.IssuesBean {
        @Expose
        @SerializedName("manual_address")
        private String manual_address;
        @Expose
        @SerializedName("comments")
        private List<CommentsBean> comments;
        @Expose
        @SerializedName("votes")
        private List<VotesListResult.VotesBean> votes;

        public String getManual_address() {
            return manual_address;
        }

        /**
         * Bean-style alias for the inherited is_voted(), which reads the parent's private field,
         * so a change made through setIs_voted shows here too.
         */
        public boolean isIs_voted() {
            return is_voted();
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<VotesListResult.VotesBean> getVotes() {
            return votes;
        }
    }

    public static class CommentsBean {
        @Expose
        @SerializedName("content")
        private String content;
        /**
         * Epoch seconds.
         */
        @Expose
        @SerializedName("created_at")
        private int created_at;
        @Expose
        @SerializedName("user")
        private NewIssuesResult.UserBean user;

        public String getContent() {
            return content;
        }

        /**
         * Seconds fit in an int; convert with created_at * 1000L, since an int product such as
         * 1600000000 * 1000 overflows.
         */
        public int getCreated_at() {
            return created_at;
        }

        public NewIssuesResult.UserBean getUser() {
            return user;
        }
    }
}
