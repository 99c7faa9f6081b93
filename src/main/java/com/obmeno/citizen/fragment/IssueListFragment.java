/*
 * A fragment that shows a paged, swipe-refreshable list of issues loaded by SearchIssuesTask,
 * built either from the app-wide SearchFilter or from phone and complaint numbers set by the host.
 * The host activity implements IssueListListener: it gets the loaded list for its map through
 * setMapData, gets onError after a failed load, and is asked to show a login dialog when a
 * logged-out user taps an issue. The first load runs only once the fragment is both visible to the
 * user and has its view, whichever of setUserVisibleHint and onCreateView happens second. Further
 * pages are fetched when the adapter reports its last row shown. The setters store state that is
 * read by the next searchIssue call, and applyFilter restarts from page 1.
 */
package com.obmeno.citizen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.IssueDetailActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.adapter.IssueAdapter;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerComment;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.network.result.IssuesResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SearchIssuesTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IssueListFragment extends Fragment {

  /**
   * Backing list shared with IssueAdapter and handed to the listener; it is cleared and refilled
   * in place, so all of them keep seeing the same instance, and click positions index into it.
   */
  private List<InnerIssue> mIssueList = new ArrayList<>();

  private TextView tvNoIssues;
  private ListView lvIssue;
  private SwipeRefreshLayout mSwipeRefreshLayout;

  private IssueAdapter mIssueAdapter;

  private Context mContext;

  private IssueListListener mIssueListListener;

  /**
   * One-based page of the most recent request; pageCount stays 0 until a page has loaded after a
   * reset, and while it is 0 the endless loader asks for nothing.
   */
  private int lastQueriedPage = 1;
  private int pageCount = 0;

  /**
   * 0 means no status filter; any other value is sent as a one-element status list and passed back
   * to the listener with the data.
   */
  private int statusCode = 0;

  /**
   * Locale.US keeps the query dates in ASCII digits whatever the device locale is.
   */
  private DateFormat dateQueryFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  /**
   * Set after the first successful load and never cleared here, so later visibility changes
   * re-send the list to the listener instead of reloading it.
   */
  private boolean isDataLoaded = false;

  private boolean isVisibleToUser = false;

  private boolean isViewCreated = false;

  private LatLng latLng;
  private boolean isMapVisible = false;

  /**
   * Only used, together with latLng, when it is non-zero; then the request becomes a "nearby"
   * query.
   */
  private double radius;

  /**
   * Empty means a filter-driven search; "search" means a search by phone and complaint number; any
   * other non-empty value sends neither set of parameters.
   */
  private String isFrom = "";

  private InnerAccessMenu menu;

  private String SearchComplainNo;
  private String SearchPhoneNo;

    private String channelIds;

  /**
   * Position tapped while logged out, kept for handleLoginResponse; -1 means none.
   */
  private int pos = -1;

  /**
   * Called by the host after a login; opens the issue remembered in pos. pos keeps its value
   * afterwards.
   */
  public void handleLoginResponse(){
      if(pos != -1){
          mIssueAdapter.notifyDataSetChanged();
          Intent intent = new Intent(mContext, IssueDetailActivity.class)
                  .putExtra("issue_detail", mIssueList.get(pos));
          startActivity(intent);
      }
  }

    public void setMenu(InnerAccessMenu menu) {
        this.menu = menu;
    }

    public InnerAccessMenu getMenu() {
        return menu;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public String getChannelIds() {
        return channelIds;
    }

    /**
     * Callbacks the host activity must implement; onAttach casts the activity to this type.
     */
    public interface IssueListListener {
    public void setMapData(List<InnerIssue> mIssueList, int statusMode);

        public void onError();

      public void showLoginDialog();

  }

  @Override
  public void onAttach(Context activity) {

    super.onAttach(activity);

    // A non-Activity context leaves the listener null, which is why its uses below check for null.
    if (activity instanceof Activity){
      Activity act = (Activity) activity;

      try
      {
        mIssueListListener = (IssueListListener)act;
      }
      catch (ClassCastException e)
      {
        throw new ClassCastException(act.toString() + " must implement OnHeadlineSelectedListener");
      }

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fragment_issue_list, container, false);

    // mContext is only set here, so searchIssue and noInternet need the view to exist first;
    // noInternet casts it to Activity.
    mContext = getActivity();

    // Set before initControls so that the visibility check at the end of it can start the first
    // load.
    isViewCreated = true;

    initControls(v);

    return v;
  }



    void initControls(View parentView) {
        
        lvIssue = (ListView) parentView.findViewById(R.id.lvIssue);
                
        // The adapter wraps mIssueList itself, so changes to the list show after
        // notifyDataSetChanged.
        mIssueAdapter = new IssueAdapter(mContext, mIssueList);
        
    mIssueAdapter.setLastPageHandler(new IEndlessAdapter() {
      @Override
      public void onLastRowShown() {
        // With pageCount 3, pages 2 and 3 are requested in turn; at lastQueriedPage 3 nothing more
        // is asked for.
        if (pageCount > 0 && lastQueriedPage < pageCount) {
          // The page number is bumped before the request and stepped back if the request
          // fails.
          lastQueriedPage++;
          searchIssue();
        }
      }
    });
        
        lvIssue.setAdapter(mIssueAdapter);
 
    lvIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

          if(UMApp.getApp().getPrefs().isLogged()){
              Intent intent = new Intent(mContext, IssueDetailActivity.class)
                      .putExtra("issue_detail", mIssueList.get(position));
              startActivity(intent);
          }else{
              // The tap is remembered so the detail screen can open once the login finishes.
              pos = position;
              mIssueListListener.showLoginDialog();
          }
      }
    });
        
        tvNoIssues = (TextView) parentView.findViewById(R.id.tvNoIssues);
        tvNoIssues.setVisibility(View.GONE);
        

        mSwipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
        
                // Offline, the spinner is stopped and the pager is left as it was, so the list
                // keeps its current pages.
                if (!noInternet()) {
                    resetPager();
                    searchIssue();
                    
        } else {

          mSwipeRefreshLayout.setRefreshing(false);
        }
      }
    });
        
        LogTag.v("initControls isVisibleToUser " + isVisibleToUser + " statusCode "  + statusCode + " isDataLoaded " +
        isDataLoaded + " isViewCreated " + isViewCreated);
        
        // Same rule as in setUserVisibleHint: whichever of the two runs last with the fragment
        // visible starts the load, and if the data is already there it is only re-sent to the map.
        if (isVisibleToUser && !isDataLoaded && isViewCreated) {

      searchIssue();

    } else if (isVisibleToUser && isDataLoaded) {
        
      if (mIssueListListener!=null) {
        mIssueListListener.setMapData(mIssueList, statusCode);
      }
    }

    // Both actions are delivered to mReceiver, which is unregistered in onDestroyView, so
    // registration follows the view's lifetime.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("comment_added"));
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("notification_added"));

  }
    
    /**
     * May run before onCreateView; then only the flag is stored, and initControls starts the load
     * later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        
        super.setUserVisibleHint(isVisibleToUser);
        
        this.isVisibleToUser = isVisibleToUser;
        
        LogTag.v("setUserVisibleHint isVisibleToUser " + isVisibleToUser + " statusCode "  + statusCode + " isDataLoaded " +
        isDataLoaded + " isViewCreated " + isViewCreated);
        if (mIssueList != null) {
            LogTag.v("setUserVisibleHint statusCode "  + statusCode +  "List Size " + mIssueList.size());
        }
        
        if (isVisibleToUser && !isDataLoaded && isViewCreated) {

      searchIssue();

    } else if (isVisibleToUser && isDataLoaded) {
        
      if (mIssueListListener!=null) {
          mIssueListListener.setMapData(mIssueList, statusCode);
       }
    }

  }

  @Override
  public void onDestroyView() {

    // Unregistered before super so getActivity is still available to look up the manager.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    super.onDestroyView();
  }

  private BroadcastReceiver mReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {

      // The first issue whose id matches gets the new comment put at the top and its count raised
      // by one; if no issue matches, nothing changes.
      if (intent.getAction().equalsIgnoreCase("comment_added")) {

        String issueId = intent.getStringExtra("issue_id");

        if (mIssueList != null && mIssueList.size() > 0) {

          for (InnerIssue issue : mIssueList) {

            if (issue.getId().equals(issueId)) {

              InnerComment comment = intent.getParcelableExtra("comment_detail");
              if (issue.getComments() == null) {
                issue.setComments(new ArrayList<InnerComment>());
              }
              issue.getComments().add(0, comment);
              issue.setCommentsCount(issue.getCommentsCount() + 1);

              mIssueAdapter.notifyDataSetChanged();

              break;
            }
          }
        }
      }
    }
  };

  /**
   * Restarts at page 1, so the success handler clears the list before adding the new results.
   */
  public void applyFilter() {

    LogTag.v("applyFilter");

    resetPager();
    searchIssue();
  }

  /**
   * Builds one request from the current fields and the shared filter, then runs it on a thread
   * pool; the listener updates the list, pager and host when it finishes.
   */
  void searchIssue() {

      LogTag.v("searchIssue statusCode " + statusCode);

      // The task is created before the offline check and is simply dropped when offline.
      final SearchIssuesTask task = new SearchIssuesTask(mContext,
              getString(R.string.progress_issue_list), false, null);

      // no internet -> stop the refreshing icon run
      if (noInternet()) {

          // Undoes the increment made by onLastRowShown, so the same page is asked for again
          // later, for example 3 back to 2.
          if (lastQueriedPage > 1)
              lastQueriedPage--;

          if (mSwipeRefreshLayout.isRefreshing()) {

              mSwipeRefreshLayout.setRefreshing(false);
          }
          return;
      }

      // display the refreshing icon
      if (lastQueriedPage == 1) {

          mSwipeRefreshLayout.post(new Runnable() {

              @Override
              public void run() {

                  mSwipeRefreshLayout.setRefreshing(true);
              }
          });
      }

      task.setPage(lastQueriedPage);

      if (TextUtils.isEmpty(isFrom)) {

          SearchFilter filter = UMApp.getApp().getSearchFilter();

          if (statusCode != 0) {

              List<Integer> listStatus = new ArrayList<Integer>();
              listStatus.add(statusCode);

              task.setListStatus(listStatus);

          }

          // Both branches set the same parameters, so the map's visibility does not change the
          // request.
          if (!isMapVisible) {

              // Nearby needs a non-null latLng, both coordinates non-zero and a non-zero radius. A
              // point with latitude exactly 0 falls through to the sort branch.
              if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0 &&
                      radius != 0) {

                  task.setLocation(latLng);
                  task.setType("nearby");
                  task.setRadius(radius);

              } else {

                  // sort type 2: sort by distance
                  if (filter.getSortType() == 2) {

                      // latLng is null until the host's first location fix, and it is passed on
                      // to the task as it is.
                      task.setSort("distance");
                      task.setLocation(latLng);

                  } else {

                      // recent issues
                      task.setSort("recent");
                  }
              }

            } else {

                if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0 &&
                        radius != 0) {

                    task.setLocation(latLng);
                    task.setType("nearby");
                    task.setRadius(radius);

                } else {

                    // sort type 2: sort by distance
                    if (filter.getSortType() == 2) {

                        task.setSort("distance");
                        task.setLocation(latLng);

                    } else {

                        // recent issues
                        task.setSort("recent");
                    }
                }
            }

            if (latLng != null)
                LogTag.v("Fragment Latlng " + latLng.latitude + " " + latLng.longitude);
            else
                LogTag.v("Fragment Latlng null");

            if(channelIds != null){
                task.setChannelIds(channelIds);
            }

            // other params
            task.setShowCitizenIssue("1");

            // A missing bound resets the range to the last 7 days ending now, and this is written
            // back into the shared filter, so later searches reuse it.
            if (filter.getDateStart() == null || filter.getDateEnd() == null) {

                Calendar calendar = Calendar.getInstance();
                filter.setDateEnd(calendar.getTime());

                calendar.add(Calendar.DATE, -7);
                filter.setDateStart(calendar.getTime());
            }

        // reorder date if needed
        Date startDate = filter.getDateStart();
        Date endDate = filter.getDateEnd();

        // The range is swapped locally when it is reversed, for example start 10th and end 3rd
        // becomes 3rd to 10th; the filter itself keeps its order.
        if (startDate.after(endDate)) {

          Date temp = startDate;
          startDate = endDate;
          endDate = temp;
        }

        task.setStart_date(dateQueryFormat.format(startDate));
        task.setEnd_date(dateQueryFormat.format(endDate));

        // categories filters
        if (filter.isCategoryFiltered()) {

          List<Integer> cats = new ArrayList<Integer>();
          for (Category cat : filter.getCategories()) {

            cats.add(cat.getCategoryId());
          }

          List<Integer> subCats = new ArrayList<Integer>();
          for (SubCategory subCat : filter.getSubCategories()) {

            subCats.add(subCat.getSubCategoryId());
          }

          task.setCategories(cats);
          task.setSubCategories(subCats);
        }

          // zone filters
          if (filter.isZoneFiltered()) {

              // Zone and ward ids share one list of strings, zones first.
              List<String> listZoneWard = new ArrayList<>();

              for (Zone zone : filter.getZones()) {

                  listZoneWard.add(zone.getZoneId());
              }

              // ward ids go into the same list
              for (Ward ward : filter.getWards()) {

                  listZoneWard.add(ward.getWardId());
              }

              task.setZones(listZoneWard);
          }
      } else {

          // The search branch sends neither dates, status, location nor categories, only the
          // recent sort and the two numbers.
          if (isFrom.equals("search")) {
              task.setSort("recent");
              task.setShowCitizenIssue("1");


              task.setSearchPhoneNo(SearchPhoneNo);
              task.setSearchComplainNo(SearchComplainNo);

          }
      }

      // Applied in both branches whenever the menu carries a complaintFor tag.
      if (menu != null && menu.getTags() != null && menu.getTags().getComplaintFor() != null) {
          task.setComplaintFor(menu.getTags().getComplaintFor());
        }

        task.setListener(new NetworkTask.NetworkTaskListener() {

            @Override
            public void OnTaskCompleted(boolean success, boolean needRetry) {

                // Stops the spinner on every outcome, including the load of a later page.
                mSwipeRefreshLayout.setRefreshing(false);

                IssuesResult result = task.getResult();

                if (!success) {

                    // Rolls back only if no newer request has moved lastQueriedPage since this one
                    // began; for example, a failed page 4 while lastQueriedPage is still 4 leaves
                    // 3.
                    if (task.getPage() > 1 && lastQueriedPage == task.getPage())
                        lastQueriedPage--;

                    if (result != null && result.getError() != null) {

                        if(result.getError().getCode() == 104){//link to open in browser

                            String url = result.getError().getMessage();

                            if(!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } else if (result.getError().getCode() == 302) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setMessage(task.getResult().getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            UMApp.getApp().getPrefs().setLogged(false);

                                            Intent intent = new Intent(mContext, StartActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {

                            // show alert
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                    } else {

                        // When the fragment is detached, it returns before the dialog and before
                        // onError.
                        if (getActivity() == null)
                            return;

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(getString(R.string.error_unknown))
                                .setPositiveButton(getString(R.string.ok), null);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                    if (mIssueListListener!=null)
                        mIssueListListener.onError();

                } else {
                    // Total pages from the server bound the endless loading in onLastRowShown.
                    pageCount = result.getTotalPages();
                    int loadedPageNo = task.getPage();

                    for (InnerIssue postInfo : result.getIssues()) {

                        // createdAt is in seconds; it is widened to long before multiplying,
                        // because 1,700,000,000 × 1000 would overflow an int.
                        int createdAt = postInfo.getCreatedAt();

                        Date date = new Date(((long) createdAt) * 1000);

                        String strDate = UMApp.getApp().getStandardDate(date, true);

                        // The split assumes the formatted string has a date line and a time line;
                        // with no newline, timeArr[1] throws.
                        String[] timeArr = strDate.split("\n");

                        postInfo.setDate(timeArr[0]);
                        postInfo.setTime(timeArr[1]);
                    }

                    isDataLoaded = true;

                    // A first page replaces the list, so a refresh or a new filter does not append
                    // to old results.
                    if (task.getPage() == 1) {

                        mIssueList.clear();
                        mIssueAdapter.notifyDataSetChanged();
                    }

                    mIssueList.addAll(result.getIssues());

                    if (mIssueListListener != null) {
                        mIssueListListener.setMapData(mIssueList, statusCode);
                    }

                    // The adapter gets the page state, presumably to decide when to call
                    // onLastRowShown again.
                    mIssueAdapter.setLastPage(lastQueriedPage);
                    mIssueAdapter.setPageCount(pageCount);
                    mIssueAdapter.notifyDataSetChanged();

                    // The empty message reflects the whole list, not only the page just loaded.
                    if (mIssueList.size() == 0) {

                        tvNoIssues.setVisibility(View.VISIBLE);

                    } else {

                        tvNoIssues.setVisibility(View.GONE);
                    }
                }
            }
        });
      // Runs on the thread pool instead of the default serial executor, so it is not queued behind
      // other AsyncTasks.
      task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    
  }

  /**
   * pageCount 0 stops endless loading until the next successful load.
   */
  private void resetPager() {

    lastQueriedPage = 1;
    pageCount = 0;
  }

  protected boolean noInternet() {

    // Needs mContext, which is set in onCreateView, to be an Activity.
    return CheckupUtils.noInternet((Activity) mContext);
  }
  
  public int getStatusCode() {
      
    return statusCode;
  }
        
    /**
     * Takes effect on the next searchIssue; it does not trigger a reload.
     */
    public void setStatusCode(int code) {
       
        statusCode = code;
    }

  public LatLng getLatLng(){
        
        return latLng;
    }
    
    /**
     * Read as it is by the next search; null or zero coordinates turn off the nearby query.
     */
    public void setLatLng(LatLng data){
       
        latLng = data;
    }
    
    public boolean isMapVisible(){
        
        return isMapVisible;
    }
    
    /**
     * Stored only; searchIssue builds the same request either way.
     */
    public void setIsMapVisible(boolean data){
       
        isMapVisible = data;
    }

  public double getRadius() {

    return radius;
  }

  public void setRadius(double radius) {

    this.radius = radius;
  }

  public String getSearchComplainNo() {
      return SearchComplainNo;
  }

  public void setSearchComplainNo(String searchComplainNo) {
      SearchComplainNo = searchComplainNo;
  }

  public String getSearchPhoneNo() {
      return SearchPhoneNo;
  }

  public void setSearchPhoneNo(String searchPhoneNo) {
      SearchPhoneNo = searchPhoneNo;
  }

  public String getIsFrom() {
      return isFrom;
  }

  /**
   * Changes which branch of searchIssue builds the request on its next call.
   */
  public void setIsFrom(String isFrom) {
      this.isFrom = isFrom;
  }
}
