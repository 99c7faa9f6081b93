/*
 * Fetches birth or death records through WebService using a filled-in RequestParams, then rewrites
 * gender codes in those records into words. The caller creates a RequestParams (an inner class, so
 * it needs an instance of this task), sets it and the listener, then runs the task. After a
 * successful response, setGender walks the record list and converts the field chosen by the
 * request type. The background step returns true only when a response exists and reports success.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GetRBDRequestResult;
import com.obmeno.citizen.network.result.InnerRBD;

import java.util.ArrayList;
import java.util.List;

public class GetRDBTask extends NetworkTask {

    private RequestParams requestParams;
    private GetRBDRequestResult result;

    public GetRDBTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }
    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        WebService webService;

        try {

            webService = new WebService();
            result = webService.getRDBDetails(requestParams);

            if (result != null && result.isSuccess()) {
                // Runs only on a successful response, so records in a failed response keep their
                // raw codes.
                setGender();
            }

        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is evaluated after the try. An exception thrown inside setGender after a good
        // response still yields true, with the records only partly converted.
        return result != null && result.isSuccess();
    }

    // Replaces the numeric gender codes with readable text for birth ("B") or death ("D") records
    private void setGender() {
        if (result != null && result.getGetRBDResult() != null
                && result.getGetRBDResult().getInnerRBDData() != null) {
            if (requestParams != null && requestParams.getRequestType() != null) {

                // The records are copied into a new list, edited, and stored back. The InnerRBD
                // objects themselves are shared, so the edits also reach the original list.
                List<InnerRBD> list = new ArrayList<>();
                list.addAll(result.getGetRBDResult().getInnerRBDData());

                for (int i = 0; i < list.size(); i++) {
                    InnerRBD rbd = list.get(i);

                    // Request types other than B or D (matched ignoring case) leave every record
                    // unchanged.
                    if (requestParams.getRequestType() != null && requestParams.getRequestType().equalsIgnoreCase("B"))
                        rbd.setGender(getGender(rbd.getGender()));
                    else if (requestParams.getRequestType() != null && requestParams.getRequestType().equalsIgnoreCase("D"))
                        rbd.setDeceasedSex(getGender(rbd.getDeceasedSex()));
                }

                result.getGetRBDResult().setInnerRBDData(list);
            }
        }
    }

    private String getGender(String gender) {
        // For example, "0" gives Male and "1" gives Female. Null, "" or any other code such as "2"
        // gives "-".
        String sex = "-";

        if (gender != null && !gender.isEmpty()) {
            if (gender.equalsIgnoreCase("0"))
                sex = "Male";
            else if (gender.equalsIgnoreCase("1"))
                sex = "Female";
        }

        return sex;
    }

    public GetRBDRequestResult getResult() {
        return result;
    }

    public void setResult(GetRBDRequestResult result) {
        this.result = result;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Holds the query values passed to getRDBDetails. In this class only requestType is read, to
     * pick which gender field to convert.
     */
    public class RequestParams {
        private String requestType;
        private String regNumber;
        private String dob;
        private String sex;

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getRegNumber() {
            return regNumber;
        }

        public void setRegNumber(String regNumber) {
            this.regNumber = regNumber;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

}
