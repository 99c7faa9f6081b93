/*
 * Gson model of one search page: success, the page's IssuesBean list, total_pages and an error.
 * IssuesBean describes one complaint with its status, counts, image and author as a UserBean; the
 * detail and vote results reuse both nested classes. votes_count and is_voted are the only fields
 * with setters, so they are the only ones that can change after parsing.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of complaints of the complaint search (nearby, city, mine, by keyword or number).
 */
public class NewIssuesResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @Expose
    @SerializedName("issues")
    private List<IssuesBean> issues;

    /**
     * Page count of the whole search, not the number of items in issues; 0 when the key is absent.
     */
    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public List<IssuesBean> getIssues() {
        return issues;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public InnerError getError() {
        return error;
    }

    public static class IssuesBean {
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
        /**
         * Status arrives twice: status_name as text to show and status_code as a number to branch
         * on. Both are parsed independently, and nothing here keeps them in step.
         */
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
        private UserBean user;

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

        public String getStatus_name() {
            return status_name;
        }

        public int getStatus_code() {
            return status_code;
        }

        /**
         * Returns "" rather than null only when the key is absent, because Gson then keeps the
         * field initializer. An explicit JSON null still overwrites it with null.
         */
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

        /**
         * The setters let the count and the flag change after parsing, e.g. 4 to 5 with is_voted
         * set true. Nothing ties the two together, so both must be updated.
         */
        public void setVotes_count(int votes_count) {
            this.votes_count = votes_count;
        }

        /**
         * The getter is named after the field, is_voted(), not isIs_voted(); the detail subclass
         * adds that second name as an alias.
         */
        public boolean is_voted() {
            return is_voted;
        }

        public void setIs_voted(boolean is_voted) {
            this.is_voted = is_voted;
        }

        public InnerImage getImage_url() {
            return image_url;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * The citizen shown with a complaint, a vote or a comment.
     */
    public static class UserBean {
        @Expose
        @SerializedName("_id")
        private String _id;
        @Expose
        @SerializedName("first_name")
        private String first_name;
        @Expose
        @SerializedName("last_name")
        private String last_name;
        /**
         * Nested image object mapped to InnerImage; null when the user has no avatar_url key.
         */
        @Expose
        @SerializedName("avatar_url")
        private InnerImage avatar_url;

        public String get_id() {
            return _id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public InnerImage getAvatar_url() {
            return avatar_url;
        }
    }
}
