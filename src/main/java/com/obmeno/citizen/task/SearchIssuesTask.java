/*
 * Runs an issue search as a background task: the caller fills the filter fields through the
 * setters, attaches a listener with setListener, and executes the task. doInBackground hands every
 * filter to WebService.searchIssues in one call and keeps the returned IssuesResult for getResult.
 * On a successful result it writes the server's total page count and the requested page number
 * into the app-wide Prefs before returning true. A null or unsuccessful result, or any exception,
 * yields false and leaves Prefs untouched.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.widget.ProgressBar;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.IssuesResult;
import com.obmeno.citizen.utils.Prefs;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SearchIssuesTask extends NetworkTask {

    private String type;
    private String sort;
    private LatLng latLng;
    private double radius = 750;
    private String end_date;
    private String start_date;
    private String show_citizen_issue;
    /**
     * Pages start at 1; on success this requested number, not one read from the response, is what
     * Prefs stores as the last received page.
     */
    private int page = 1;
    private String keyword;
    private List<Integer> subCategories;
    private List<Integer> categories;
    private List<Integer> listStatus;
    private boolean isReport = false;
    private boolean isShowMap = false;
    private List<String> zones;

    private String SearchPhoneNo;
    private String SearchComplainNo;

    private String complaintFor;

    private String channelIds;

    /**
     * The superclass gets a null listener; setListener is how one is attached to this task.
     */
    public SearchIssuesTask(Context context, String url, boolean showProgress, ProgressBar progressBar) {
        super(context, url, null, showProgress, progressBar);
        this.context = context;
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    /**
     * Stays null until a call returns, and it keeps an unsuccessful response too, so getResult can
     * hold a failed result after doInBackground returned false.
     */
    private IssuesResult result;

    /**
     * Everything from here will run in background thread, and when done, network
     * task listener will be called to handle result.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {

            WebService webService = new WebService();
            // Arguments are positional and must stay in the order WebService.searchIssues
            // declares; the third is always null here, and any filter never set goes as null or
            // its field default (radius 750, page 1, flags false).
            result = webService.searchIssues(type, sort, null, getListStatus(), latLng, radius, start_date, end_date, categories, subCategories, keyword, page, show_citizen_issue, isReport, isShowMap, zones, SearchPhoneNo,SearchComplainNo, complaintFor, channelIds);
            // The null check comes first so a missing response returns false instead of throwing
            // on isSuccess.
            if (this.result != null && this.result.isSuccess()) {
                UMApp app = UMApp.getApp();
                Prefs prefs = app.getPrefs();
                // Example: asking for page 3 of a 7-page result stores a pages count of 7 and a
                // last received page of 3.
                prefs.setPagesCount(this.result.getTotalPages());
                prefs.setLastReceivedPage(page);
                return true;
            }
            else {
                return false;
            }
        } catch (NetworkException e) {
            // Failures are only logged and control falls through to the final return false; a
            // throw from searchIssues leaves result as it was before the call.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    public List<Integer> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Integer> subCategories) {
        this.subCategories = subCategories;
    }

    public String getShowCitizenIssue() {
        return show_citizen_issue;
    }

    public void setShowCitizenIssue(String show_citizen_issue) {
        this.show_citizen_issue = show_citizen_issue;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public boolean isShowMap() {
        return isShowMap;
    }

    public void setShowMap(boolean showMap) {
        isShowMap = showMap;
    }

    public List<String> getZones() {
        return zones;
    }

    public void setZones(List<String> zones) {
        this.zones = zones;
    }

    public List<Integer> getListStatus() {
        return listStatus;
    }

    public void setListStatus(List<Integer> listStatus) {
        this.listStatus = listStatus;
    }

    public void setLocation(LatLng location) {
        this.latLng = location;
    }

    public IssuesResult getResult() {
        return result;
    }

    public String getSearchPhoneNo() {
        return SearchPhoneNo;
    }

    public void setSearchPhoneNo(String searchPhoneNo) {
        SearchPhoneNo = searchPhoneNo;
    }

    public String getSearchComplainNo() {
        return SearchComplainNo;
    }

    public void setSearchComplainNo(String SearchComplainNo) {
        this.SearchComplainNo = SearchComplainNo;
    }

    public void setComplaintFor(String complaintFor) {
        this.complaintFor = complaintFor;
    }

    public String getComplaintFor() {
        return complaintFor;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public String getChannelIds() {
        return channelIds;
    }
}
