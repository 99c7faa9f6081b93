/*
 * Combines the three execute arguments with the department fields from the setters into one
 * WebService.writeFeedback call, and keeps the SimpleResult for getResult. Success reaches the
 * listener only when the server marks the answer successful.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

/**
 * Sends feedback to a department. Run with the comment, e-mail and mobile number as the three
 * execute arguments; the department comes through the setters.
 */
public class WriteFeedbackTask extends NetworkTask {

    private SimpleResult result;
    /**
     * Department and sub-department ids and names, plus the category name. Any left unset are
     * passed on as null.
     */
    private String departmentId, subDepartmentId, departmentName, subDepartmentName, feedbackCatagoryName;

    public WriteFeedbackTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // execute must get at least three arguments. With fewer, an
            // ArrayIndexOutOfBoundsException is thrown, and the generic catch turns it into a
            // plain failure.
            result = new WebService().writeFeedback(params[0], params[1], params[2], departmentId, subDepartmentId,
                    departmentName, subDepartmentName, feedbackCatagoryName);
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public SimpleResult getResult() {
        return result;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setSubDepartmentId(String subDepartmentId) {
        this.subDepartmentId = subDepartmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setSubDepartmentName(String subDepartmentName) {
        this.subDepartmentName = subDepartmentName;
    }

    public void setFeedbackCatagoryName(String feedbackCatagoryName) {
        this.feedbackCatagoryName = feedbackCatagoryName;
    }
}
