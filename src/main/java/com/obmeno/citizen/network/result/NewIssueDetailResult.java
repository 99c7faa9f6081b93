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

    public static class IssueBean {
        @Expose
        @SerializedName("_id")
        private String _id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("landmark")
        private String landmark;
        @Expose
        @SerializedName("manual_address")
        private String manual_address;
        @Expose
        @SerializedName("status_name")
        private String status_name;
        @Expose
        @SerializedName("status_code")
        private int status_code;
        /**
         * "" until the citizen rated the resolution: "Satisfied", "Neutral" or "Dissatisfied".
         */
        @Expose
        @SerializedName("feedback_type")
        private String feedback_type = "";
        /**
         * Epoch seconds.
         */
        @Expose
        @SerializedName("created_at")
        private int created_at;
        @Expose
        @SerializedName("comments_count")
        private int comments_count;
        @Expose
        @SerializedName("votes_count")
        private int votes_count;
        @Expose
        @SerializedName("is_voted")
        private boolean is_voted;
        @Expose
        @SerializedName("image_url")
        private InnerImage image_url;
        @Expose
        @SerializedName("user")
        private NewIssuesResult.UserBean user;
        @Expose
        @SerializedName("comments")
        private List<CommentsBean> comments;
        @Expose
        @SerializedName("votes")
        private List<VotesListResult.VotesBean> votes;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getManual_address() {
            return manual_address;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getFeedback_type() {
            return feedback_type;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getComments_count() {
            return comments_count;
        }

        public int getVotes_count() {
            return votes_count;
        }

        public boolean isIs_voted() {
            return is_voted;
        }

        public InnerImage getImage_url() {
            return image_url;
        }

        public NewIssuesResult.UserBean getUser() {
            return user;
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

        public int getCreated_at() {
            return created_at;
        }

        public NewIssuesResult.UserBean getUser() {
            return user;
        }
    }
}
