/*
 * Fetches one page of dynamic content through WebService.searchDynamicContent, filtered by the
 * sort order, location, radius, topic, subtopic and search text set beforehand. A successful reply
 * stores its total page count and the requested page in the shared Prefs, overwriting what
 * NewSearchIssuesTask last wrote there. The reply is kept for getResult, and the listener is
 * attached through setListener.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.location.Location;
import android.widget.ProgressBar;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.ContentResult;
import com.obmeno.citizen.utils.Prefs;

public class SearchDynamicContentTask extends NetworkTask {

    private ContentResult result;
    private String type, sort;
    private Location location;
    /**
     * Starts at 0 and is sent unchanged unless setRadius changes it; page likewise starts at 1.
     */
    private int radius = 0;
    private int page = 1;
    private String topicId, subTopicId;
    private String searchText;

    public SearchDynamicContentTask(Context context, String header, boolean loadingIndicator, ProgressBar bar) {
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
            // Unset string filters and an unset location go to the service as null.
            result = service.searchDynamicContent(sort, location, page, topicId, subTopicId, radius, searchText);

            if (result != null && result.isSuccess()) {
                success = true;
                Prefs prefs = UMApp.getApp().getPrefs();
                // The total comes from the reply's getTotalPages, and the page number from this
                // task's own page field.
                prefs.setPagesCount(result.getTotalPages());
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

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public ContentResult getResult() {
        return result;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setSubTopicId(String subTopicId) {
        this.subTopicId = subTopicId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
