/*
 * Holds one feed entry parsed by Gson: an id, a created_at number, an activity type string, a read
 * flag, parent and source ids with a parent type, a user from the user_info key, and a nested
 * InnerData carrying title, content and a notification flag. Accessors store and return fields
 * unchanged. getUser and setUser work on user_info, and the read flag is read through IsRead.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerNewsFeed {

    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("created_at")
    private int created_at;
    @Expose
    @SerializedName("activity_type")
    private String activity_type;
    /**
     * Primitive, so a missing is_read key leaves it false.
     */
    @Expose
    @SerializedName("is_read")
    private boolean is_read;
    @Expose
    @SerializedName("parent_id")
    private String parent_id;
    @Expose
    @SerializedName("parent_type")
    private String parent_type;
    @Expose
    @SerializedName("source_id")
    private String source_id;
    @Expose
    @SerializedName("data")
    private InnerData data;
    @Expose
    @SerializedName("user_info")
    private InnerUser user_info;

    public String getId() {
        return _id;
    }
    public void setId(String id) {
        this._id = id;
    }
    public int getCreatedAt() {
        return created_at;
    }
    public void setCreatedAt(int created_at) {
        this.created_at = created_at;
    }
    public String getActivityType() {
        return activity_type;
    }
    public void setActivityType(String activity_type) {
        this.activity_type = activity_type;
    }
    /**
     * Returns the object parsed from the user_info key; null when the JSON lacks it.
     */
    public InnerUser getUser() {
        return user_info;
    }
    public void setUser(InnerUser user) {
        this.user_info = user;
    }
    public boolean IsRead() {
        return is_read;
    }
    public void setIsRead(boolean is_read) {
        this.is_read = is_read;
    }

    public String getParentId() {
        return parent_id;
    }

    public void setParentId(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParentType() {
        return parent_type;
    }

    public void setParentType(String parent_type) {
        this.parent_type = parent_type;
    }

    public String getSourceId() {
        return source_id;
    }

    public void setSourceId(String source_id) {
        this.source_id = source_id;
    }

    public InnerData getData() {
        return data;
    }

    public void setData(InnerData data) {
        this.data = data;
    }


    /**
     * Declared as a non-static inner class, so code that creates one with new needs an enclosing
     * InnerNewsFeed instance, as in feed.new InnerData().
     */
    public class InnerData {

        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Primitive flag; it stays false when the data object lacks is_notification.
         */
        @Expose
        @SerializedName("is_notification")
        private boolean is_notification;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isNotification() {
            return is_notification;
        }

        public void setIsNotification(boolean is_notification) {
            this.is_notification = is_notification;
        }
    }
}
