/*
 * Gson model of a single-issue response: a success flag, an optional error, and the record under
 * either the issue or the fieldreport key. Both keys map to InnerIssue; whichever is absent from
 * the JSON stays null, so callers check which one is set.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueDetailsResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("error")
    private InnerError error;

    @Expose
    @SerializedName("issue")
    private InnerIssue issue;

    @Expose
    @SerializedName("fieldreport")
    private InnerIssue fieldreport;

    public InnerIssue getIssue() {
        return issue;
    }

    public void setIssue(InnerIssue issue) {
        this.issue = issue;
    }

    public InnerIssue getFieldreport() {
        return fieldreport;
    }

    public void setFieldreport(InnerIssue fieldreport) {
        this.fieldreport = fieldreport;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }
}
