/*
 * Fetches one page of elected members filtered by zones and search text through
 * WebService.searchElectedMember, with an empty URL and no progress display. On success it stores
 * the server's page count and page number on the task and in Prefs; on an unsuccessful response it
 * keeps the server's error for getError. It reports its own outcome to the listener from
 * onPostExecute, with the superclass's canceled flag, or from onCancelled, with true.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.ElectedMemberResult;
import com.obmeno.citizen.network.result.InnerError;
import com.obmeno.citizen.utils.Prefs;

import java.util.List;

public class UpdateElectedMemberTask extends NetworkTask {

    private InnerError error;
    private ElectedMemberResult result;
    private List<String> zones;
    private String searchText;
    private int totalCount = 0;
    private int totalPageCount;
    private int lastReceivedPage;

    /**
     * Package-visible and left at 0 unless setPage is called, unlike the tasks whose page starts
     * at 1.
     */
    int page;

    public UpdateElectedMemberTask(Context context) {
        super(context, "", null, false);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    /**
     * Overridden with an empty body, so the superclass's pre-execute step does not run for this
     * task.
     */
    @Override
    protected void onPreExecute() {
    }

    /**
     * Everything from here will run in background thread, and when done, network
     * task listener will be called to handle result.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.searchElectedMember(page, zones,searchText);

            if(this.result != null && this.result.isSuccess()){
                UMApp app = UMApp.getApp();
                Prefs prefs = app.getPrefs();
                prefs.setPagesCount(this.result.getTotalPages());
                // The task's page fields come from the response while Prefs gets the requested
                // page: asking for page 2 and getting page 2 of 5 sets totalPageCount 5,
                // lastReceivedPage 2 and the Prefs last page 2; a response reporting another page
                // would make the two differ.
                this.totalPageCount = result.getTotalPages();
                this.lastReceivedPage = result.getPage();
                prefs.setLastReceivedPage(this.page);

                return true;
            }
            else {
                // The error is kept only when a response came back carrying one; after an
                // exception the field keeps its earlier value.
                if(this.result != null && this.result.getError() != null){
                    error = this.result.getError();
                }
                return false;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A cancelled run reports failure with the cancelled flag set.
        if (networkTaskListener != null) {
            networkTaskListener.OnTaskCompleted(false, true);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (networkTaskListener != null) {
            networkTaskListener.OnTaskCompleted(result, canceled);
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    public List<String> getZones() {
        return zones;
    }

    public void setZones(List<String> zones) {
        this.zones = zones;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getLastReceivedPage() {
        return lastReceivedPage;
    }

    public void setLastReceivedPage(int lastReceivedPage) {
        this.lastReceivedPage = lastReceivedPage;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public ElectedMemberResult getResult() {
        return result;
    }

    public void setResult(ElectedMemberResult result) {
        this.result = result;
    }
}
