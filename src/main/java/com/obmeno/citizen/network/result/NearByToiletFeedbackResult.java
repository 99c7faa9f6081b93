/*
 * Gson maps the answer's data object into DataBean. It carries the mean rating and a list of
 * CommentsBean, each a comment text with its creation time kept as a string.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The feedback given on one toilet: its average rating and the comments.
 */
public class NearByToiletFeedbackResult {

    @Expose
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @Expose
        @SerializedName("rating")
        private double rating;
        /**
         * Null, not an empty list, when the answer has no comments key.
         */
        @Expose
        @SerializedName("comments")
        private List<CommentsBean> comments;

        public double getRating() {
            return rating;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            @Expose
            @SerializedName("comment")
            private String comment;
            @Expose
            @SerializedName("createdAt")
            private String createdAt;

            public String getComment() {
                return comment;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
