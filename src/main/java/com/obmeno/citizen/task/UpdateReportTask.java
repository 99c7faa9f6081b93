/*
 * Loads one page of issues or field reports with the chosen filters and turns each server item
 * into an Issue model. doInBackground calls WebService.searchIssues, and on success records paging
 * in Prefs and on the task, clears listIssues and refills it from either the field-report list or
 * the issue list depending on isReport. Missing user, zone, ward and image data get fixed
 * fallbacks during the conversion. On an unsuccessful response the server's error is kept, and the
 * outcome reaches the listener from onPostExecute or onCancelled.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.location.Location;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Issue;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.InnerError;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.network.result.IssuesResult;
import com.obmeno.citizen.utils.Prefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateReportTask extends NetworkTask {

    private InnerError error;
    private IssuesResult result;
    private String type;
    private String sort;
    private String user_id;
    private boolean isAssignedToMe;
    private String status;
    private Location location;
    /**
     * An int radius here, 750 unless setRadius is called; page likewise starts at 1.
     */
    private int radius = 750;
    private String end_date;
    private String start_date;
    private String show_citizen_issue;
    private int page = 1;
    private String keyword;
    private List<Integer> subCategories;
    private List<Integer> categories;
    private boolean isReport = false;
    private boolean isShowMap = false;
    /**
     * Created once and reused: each successful run clears and refills this same list, so a
     * reference obtained earlier from getListIssues sees the new contents.
     */
    private List<Issue> listIssues = new ArrayList<>();

    private String priorityCode;
    private List<String> issueChannels;

    private List<String> zones;
    private int totalCount = 0;
    private int totalPageCount;
    private int lastReceivedPage;


    public UpdateReportTask(Context context) {
        // Built with an empty URL, no listener and no progress display; setListener supplies the
        // listener that onPostExecute and onCancelled notify.
        super(context, "", null, false);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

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

            // Positional arguments for this searchIssues overload; unset filters go as null,
            // radius as 750 and page as 1.
            result = webService.searchIssues(type, sort, status, location, radius, start_date, end_date, categories, subCategories, keyword, page, show_citizen_issue, isReport, isShowMap, zones, user_id, isAssignedToMe, priorityCode, issueChannels);

            if (result != null && result.isSuccess()) {
                UMApp app = UMApp.getApp();
                Prefs prefs = app.getPrefs();
                // The pages count is written before conversion, while the last received page is
                // written only after every item converts, so an exception during conversion leaves
                // Prefs with the new count but the old page.
                prefs.setPagesCount(result.getTotalPages());
                this.totalPageCount = result.getTotalPages();
                this.lastReceivedPage = result.getPage();

                listIssues.clear();
                List<InnerIssue> listIssues_t = new ArrayList<>();
                // isReport picks which list of the response is converted; a null list makes addAll
                // throw, which the catch below turns into false.
                if (this.isReport) {
                    listIssues_t.addAll(result.getFieldReports());
                }
                else {
                    listIssues_t.addAll(result.getIssues());
                }
                // Every item becomes a new Issue in the response's order; fields are copied as
                // they are unless a fallback is coded below.
                for (InnerIssue issue : listIssues_t) {
                    String issueId = issue.getId();
                    Issue _issue = new Issue();
                    _issue.setIssueId(issue.getId());
                    _issue.setDescription(issue.getDescription());
                    _issue.setTitle(issue.getTitle());
                    _issue.setCategory(issue.getCategoryName());
                    _issue.setSubCategory(issue.getSubCategoryName());
                    // Items with no user get fixed placeholders: empty avatar, author UnknownUser,
                    // user id 0 and role 5.
                    if (issue.getUser() == null) {
                        _issue.setAvatar("");
                        _issue.setAuthor("UnknownUser");
                        _issue.setUserId("0");
                        _issue.setUserRole(5);
                    }
                    else {
                        // A user without an avatar gets an empty avatar, and a missing first or
                        // last name is left out of the author.
                        _issue.setAvatar(issue.getUser().getAvatarUrl() == null ? "" : issue.getUser().getAvatarUrl().getThumb());
                        String firstName = issue.getUser().getFirstName();
                        String lastName = issue.getUser().getLastName();
                        // Each name part is trimmed and passed to UMApp.capitalize, then joined by
                        // a space that is always present: a first name of "ann " with a null last
                        // name gives the capitalize output for "ann" followed by one space, and
                        // both null give a single space.
                        _issue.setAuthor((firstName == null ? "" : UMApp.capitalize(firstName.trim())) + " " + (lastName == null ? "" : UMApp.capitalize(lastName.trim())));
                        _issue.setUserId(issue.getUser().getId());
                        _issue.setUserRole(issue.getUser().getUserRole());
                    }
                    _issue.setAddress(issue.getAddress());
                    _issue.setZoneId(issue.getZoneId());
                    // Zone and ward names fall back to the literal 00-Others when absent; their
                    // ids are copied without a fallback.
                    _issue.setZoneName(issue.getZoneName() == null ? "00-Others" : issue.getZoneName());
                    _issue.setWardId(issue.getWardId());
                    _issue.setWardName(issue.getWardName() == null ? "00-Others" : issue.getWardName());
                    _issue.setLatitude(issue.getLatitude());
                    _issue.setLongitude(issue.getLongitude());
                    _issue.setCategoryId(issue.getCatId());
                    _issue.setCatInfoImage(issue.getCatInfoImage());
                    _issue.setCatMainImage(issue.getCatMainImage());
                    _issue.setCatPinImage(issue.getCatPinImage());
                    _issue.setSubCategoryId(issue.getSubCatId());
                    _issue.setClosed(issue.isClosed());
                    int time = issue.getCreatedAt();
                    // createdAt counts seconds, and widening to long before multiplying by 1000
                    // keeps large values from overflowing int: 1,500,000,000 times 1000 is far
                    // beyond the int maximum of 2,147,483,647.
                    Date date = new Date((long) time * 1000);
                    _issue.setDate(date);
                    // An item without an image url gets no original image url.
                    _issue.setImageOriginalUrl(issue.getImageUrl() == null ? null : issue.getImageUrl().getOriginal());

                    listIssues.add(_issue);

                }

                // Stores the requested page, not the one the response reported, which went to
                // lastReceivedPage above.
                prefs.setLastReceivedPage(this.page);
                setListIssues(listIssues);
                return true;
            }
            else {
                // Only a response that carries an error updates the field; after an exception it
                // keeps its earlier value.
                if (this.result != null && this.result.getError() != null) {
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
        // A cancelled run reports failure with the cancelled flag set to true.
        if (networkTaskListener != null) {
            networkTaskListener.OnTaskCompleted(false, true);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (networkTaskListener != null) {
            // Passes the background result together with the superclass's canceled flag.
            networkTaskListener.OnTaskCompleted(result, canceled);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<Integer> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Integer> subCategories) {
        this.subCategories = subCategories;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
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

    public List<Issue> getListIssues() {
        return listIssues;
    }

    public void setListIssues(List<Issue> listIssues) {
        this.listIssues = listIssues;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public boolean isAssignedToMe() {
        return isAssignedToMe;
    }

    public void setAssignedToMe(boolean assignedToMe) {
        isAssignedToMe = assignedToMe;
    }

    public IssuesResult getResult() {
        return result;
    }

    public void setResult(IssuesResult result) {
        this.result = result;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public String getPriorityCode() {
        return priorityCode;
    }

    public void setPriorityCode(String priorityCode) {
        this.priorityCode = priorityCode;
    }

    public void setIssueChannels(List<String> channels) {
        this.issueChannels = channels;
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

    public void setLocation(Location location) {
        this.location = location;
    }
}
