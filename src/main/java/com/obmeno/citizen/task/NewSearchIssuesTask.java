/*
 * Runs one page of an issue search through WebService.newsearchIssues, filtered by the type,
 * location, keyword, complaint number and channel id set beforehand. On success it records the
 * server's total page count and the page just fetched in the shared Prefs.
 * SearchDynamicContentTask writes the same two values, so whichever search succeeded last decides
 * what they hold. The reply is kept for getResult, and the listener is attached through
 * setListener.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.widget.ProgressBar;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.utils.Prefs;
import com.google.android.gms.maps.model.LatLng;

public class NewSearchIssuesTask extends NetworkTask {

    private NewIssuesResult result;
    private String channelId;
    private String type;
    private String keyword;
    /**
     * Pages start at 1; the caller sets a later page to fetch more results.
     */
    private int page = 1;
    private boolean isReport = false;
    private boolean isShowMap = false;
    private LatLng latLng;
    private String SearchComplainNo;

    public NewSearchIssuesTask(Context context, String header, boolean loadingIndicator, ProgressBar bar) {
        super(context, header, null, loadingIndicator, bar);
        this.context = context;
    }

    public void setListener(NetworkTaskListener listener) {
        this.networkTaskListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... values) {
        Boolean success = false;
        try {
            WebService service = new WebService();
            // Every filter that was not set is passed to the service as null.
            result = service.newsearchIssues(type, latLng, keyword, page,SearchComplainNo,channelId);

            if (result != null && result.isSuccess()) {
                success = true;
                Prefs prefs = UMApp.getApp().getPrefs();
                // Written only on success, so a failed page leaves the previous counts in place.
                prefs.setPagesCount(result.getTotal_pages());
                prefs.setLastReceivedPage(page);
            } else {
                success = false;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean isReport) {
        this.isReport = isReport;
    }

    public boolean isShowMap() {
        return isShowMap;
    }

    /**
     * Passed straight to the search; stays null when never set.
     */
    public void setLocation(LatLng latLng) {
        this.latLng = latLng;
    }

    public NewIssuesResult getResult() {
        return result;
    }

    public String getSearchComplainNo() {
        return SearchComplainNo;
    }

    public void setSearchComplainNo(String searchComplainNo) {
        SearchComplainNo = searchComplainNo;
    }
}
