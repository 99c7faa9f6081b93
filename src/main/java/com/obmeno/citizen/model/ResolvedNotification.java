package com.obmeno.citizen.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A push notice that an issue was resolved, kept until the issue is closed or reopened (at most
 * one row per issueId).
 */
@DatabaseTable
public class ResolvedNotification {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "issueId")
    private String issueId;

    @DatabaseField(columnName = "notificationId")
    private String notificationId;

    @DatabaseField(columnName = "code")
    private int code;

    @DatabaseField(columnName = "message")
    private String message;

    public ResolvedNotification() {
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
