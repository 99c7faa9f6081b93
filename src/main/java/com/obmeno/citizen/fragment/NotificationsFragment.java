/*
 * Shows a paged, swipe-to-refresh list of news-feed notifications and lets the user open or delete
 * them. Paging state lives in the app-wide Prefs rather than in the fragment. resetPager sets page
 * 1, the adapter's last-row callback advances the page, and loadNotifications runs a
 * GetNewsFeedTask whose result replaces or extends mFeedList. Tapping a non-"general" item opens
 * ComplaintDetailActivity, while tapping an unread "general" item fetches its details in the
 * background. Deletion goes through a confirmation dialog, a slide-out animation, then a
 * DeleteNotificationTask and removal from the list, and the host activity is told through
 * NotificationEventListener.
 */
package com.obmeno.citizen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.ComplaintDetailActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.adapter.NotificationAdapter;
import com.obmeno.citizen.listener.NotificationEventListener;
import com.obmeno.citizen.network.result.InnerNewsFeed;
import com.obmeno.citizen.network.result.NewsFeedResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.DeleteNotificationTask;
import com.obmeno.citizen.task.GetNewsFeedDetailsTask;
import com.obmeno.citizen.task.GetNewsFeedTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose list, adapter and paging all depend on initControls having run from onCreateView
 * before any load or tap callback fires.
 */
public class
NotificationsFragment extends Fragment {
    private Context mContext;
    private ListView lvNotification;
    private TextView tvActionBarTitle, tvNoNotifications;
    /**
     * Host activity cast in onAttach; stays null when the context is not an Activity, so every use
     * checks for null first.
     */
    private NotificationEventListener notificationEvent;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built once in initControls around mFeedList itself, so changes to that list only reach the
     * screen after notifyDataSetChanged.
     */
    private NotificationAdapter mNotificationAdapter;

    /**
     * Shared with the adapter as the same object, which is why loads use clear and addAll and
     * never reassign the field.
     */
    private List<InnerNewsFeed> mFeedList = new ArrayList<InnerNewsFeed>();
    /**
     * Kept in a field so its completion listener can read the task's result through
     * getNewsFeedTask.getResult().
     */
    private GetNewsFeedTask getNewsFeedTask;

    /**
     * resetPager must run before initControls, because initControls ends with loadNotifications,
     * which reads the stored page. Each new view therefore starts from page 1 and shows the
     * refresh spinner.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // On API 21 and above this clears the translucent-status flag on the host window while the
        // fragment's view is created.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mContext = getActivity();
        resetPager();

        initControls(view);

        return view;
    }

    /**
     * Looks up the views, wires the adapter callbacks and the refresh listener, then starts the
     * first load.
     */
    void initControls(View v) {

        tvActionBarTitle = (TextView) v.findViewById(R.id.tvActionBarTitle);
        tvNoNotifications = (TextView) v.findViewById(R.id.tvNoNotifications);
        tvNoNotifications.setVisibility(View.GONE);
        lvNotification = (ListView) v.findViewById(R.id.lvNotification);
        mNotificationAdapter = new NotificationAdapter(mContext, mFeedList);
        lvNotification.setAdapter(mNotificationAdapter);
        // Loads the next page only once a page count is known. While pagesCount is still 0, as
        // resetPager leaves it, nothing is requested. Example: count 3 and page 2 stores page 3
        // and loads it; at page 3 the call does nothing.
        mNotificationAdapter.setLastPageHandler(new IEndlessAdapter() {

            @Override
            public void onLastRowShown() {
                Prefs prefs = UMApp.getApp().getPrefs();
                int page = prefs.getLastQueriedPage();
                int count = prefs.getPagesCount();
                LogTag.v("pageCount " + count);
                if (count > 0) {
                    if (page < count) {
                        page++;
                        prefs.setLastQueriedPage(page);
                        loadNotifications();
                    }
                }
            }
        });
        mNotificationAdapter.setNotificationListener(new NotificationAdapter.NotificationListener() {

            @Override
            public void onDeleteClick(int position) {
                DeleteDialog(position);
            }

            @Override
            public void onNotificationClick(int position) {
                // Non-"general" items open the complaint screen with the parent id as the issue id
                // plus this notification's id. The read flag is set one second later through a
                // Handler on the current looper.
                if (!mFeedList.get(position).getActivityType().equals("general")) {
                    LogTag.v("position " + position);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFeedList.get(position).setIsRead(true);
                            mNotificationAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                    Intent i = new Intent(mContext, ComplaintDetailActivity.class);
                    i.putExtra("is_notification", mFeedList.get(position).getData().isNotification());
                    i.putExtra("extra.issue.id", mFeedList.get(position).getParentId());
                    i.putExtra("extra.issue.notification.id", mFeedList.get(position).getId());
                    startActivity(i);
                } else if (mFeedList.get(position).getActivityType().equals("general") && !mFeedList.get(position).IsRead()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFeedList.get(position).setIsRead(true);
                            mNotificationAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                    // The listener is notified when the details task finishes, whatever its
                    // result, so the host can refresh its unread state.
                    GetNewsFeedDetailsTask task = new GetNewsFeedDetailsTask(mContext, new NetworkTask.NetworkTaskListener() {

                        @Override
                        public void OnTaskCompleted(boolean result, boolean cancelled) {
                            if (notificationEvent != null) {
                                notificationEvent.onNotificationRead();
                            }
                        }
                    }, "", false);
                    // Below Honeycomb plain execute is used; otherwise the thread-pool executor
                    // lets this task run alongside other AsyncTasks.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        task.execute(mFeedList.get(position).getId());
                    else
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mFeedList.get(position).getId());
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) v
                .findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout
                .setColorSchemeResources(R.color.refreshColor);
        // While offline the refresh just stops the spinner. Otherwise paging goes back to page 1,
        // and the page-1 result clears the list in loadNotifications before refilling it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (noInternet()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    resetPager();
                    loadNotifications();
                }
            }
        });

        loadNotifications();
        onChangeLanguage();
    }

    /**
     * Uses typeface index 3 from the app and a fixed title string.
     */
    void onChangeLanguage() {
        Typeface faceActionBar = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(faceActionBar);
        tvActionBarTitle.setText("Notifications");
    }

    public void startViewAnimation(View v, Animation animation) {
        if (v != null) {
            v.startAnimation(animation);
        }
    }

    /**
     * Rows on screen come straight from the ListView's children. Example: first visible position 5
     * with 4 children covers 5 to 8, so pos 7 gives child index 2. Other positions get a fresh
     * adapter view with no convertView, which is not on screen.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Non-cancelable confirmation. On "yes" the row slides out, and the deletion runs after the
     * animation's duration. The position is captured when the dialog opens.
     */
    private void DeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setTitle(R.string.delete_notification);
        builder.setMessage(R.string.delete_this_notification_message)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final Animation animationSlideOut = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
                        // The 500 ms duration is also the delay passed to postDelayed, so removal
                        // starts as the slide-out ends.
                        animationSlideOut.setDuration(500);
                        startViewAnimation(getViewByPosition(position, lvNotification), animationSlideOut);
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ((Activity) mContext).runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        DeleteNotificationTask task = new DeleteNotificationTask(mContext, "", false);
                                        task.setListener(new NetworkTask.NetworkTaskListener() {

                                            @Override
                                            public void OnTaskCompleted(boolean result, boolean cancelled) {
                                                SimpleResult res = task.getResult();
                                                if (!result && res != null && res.getError() != null && res.getError().getCode() == 104 && res.getError().getMessage() != null && isAdded()) {
                                                    String link = res.getError().getMessage();
                                                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                                                        link = "http://" + link;
                                                    }
                                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                                    startActivity(browserIntent);
                                                }
                                                // The analytics event is sent only when the delete
                                                // succeeded and the fragment is still attached; the
                                                // listener is notified in every case.
                                                if (result && isAdded())
                                                    UMApp.getApp().sendEvent("Notification", "Notification Deleted", getActivity());
                                                if (notificationEvent != null) {
                                                    notificationEvent.onNotificationRead();
                                                }
                                            }
                                        });
                                        // The id is sent as a String; the same Honeycomb split as
                                        // the details task picks the executor.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                                            task.execute("" + mFeedList.get(position).getId());
                                        else
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + mFeedList.get(position).getId());

                                        // The item is removed, the adapter refreshed and the
                                        // snackbar shown right after the task starts, without
                                        // waiting for the server's answer. closeItem is given the
                                        // same position.
                                        mFeedList.remove(position);
                                        mNotificationAdapter.notifyDataSetChanged();
                                        mNotificationAdapter.closeItem(position);
                                        Snackbar.make(lvNotification, "Notification has been deleted successfully.", Snackbar.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }, animationSlideOut.getDuration());
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {// Cancel

                    }
                });
        builder.create().show();
    }

    /**
     * Delegates to CheckupUtils with the host activity; both load and refresh check it before any
     * network work.
     */
    protected boolean noInternet() {
        return CheckupUtils.noInternet(getActivity());
    }

    /**
     * Fetches the page stored in Prefs and merges the result into mFeedList.
     */
    private void loadNotifications() {
        if (noInternet()) {
            // Offline, only a running spinner is stopped, and the list is left as it is.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {

            int currentPage = UMApp.getApp().getPrefs().getLastQueriedPage();
            // The spinner is shown only for page 1; later pages load silently. It is posted to the
            // view's queue rather than set directly.
            if (currentPage == 1) {
                mSwipeRefreshLayout.post(new Runnable() {

                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
            getNewsFeedTask = new GetNewsFeedTask(mContext, "", false);
            getNewsFeedTask.setPage(UMApp.getApp().getPrefs().getLastQueriedPage());
            getNewsFeedTask.setListener(new NetworkTask.NetworkTaskListener() {
                @Override
                public void OnTaskCompleted(boolean result, boolean cancelled) {
                    // Every completion, success or failure, stops the spinner first.
                    mSwipeRefreshLayout.setRefreshing(false);

                    NewsFeedResult r = getNewsFeedTask.getResult();

                    // On failure, error code 104 opens the message as a link, 302 shows a dialog
                    // whose OK clears the logged-in flag and starts StartActivity with CLEAR_TOP
                    // and NEW_TASK, and any other error shows its message. Each branch returns
                    // early if the fragment is detached.
                    if (!result) {
                        if (r != null && r.getError() != null) {
                            if (r.getError().getCode() == 104 && r.getError().getMessage() != null) {
                                if (!isAdded())
                                    return;

                                String link = r.getError().getMessage();
                                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                                    link = "http://" + link;
                                }
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                startActivity(browserIntent);
                            } else if (r.getError().getCode() == 302) {
                                if (!isAdded())
                                    return;

                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setCancelable(false);
                                builder.setMessage(r.getError().getMessage())
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                UMApp.getApp().getPrefs().setLogged(false);
                                                Intent i = new Intent(mContext, StartActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(i);
                                            }
                                        });
                                builder.create().show();
                            } else if (r != null && r.getError() != null) {
                                if (!isAdded())
                                    return;

                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setCancelable(false);
                                builder.setMessage(r.getError().getMessage())
                                        .setPositiveButton(mContext.getString(R.string.ok), null);
                                builder.create().show();
                            }
                        }
                    } else {
                        // A result page below 2 replaces the list, and later pages append.
                        // Example: page 1 with 10 items gives 10 rows, and page 2 with 10 more
                        // gives 20.
                        if (r.getPage() < 2) {
                            mFeedList.clear();
                        }
                        mFeedList.addAll(r.getNewsfeeds());
                        // The empty-state text shows only when the whole list is empty after
                        // merging, not when one later page is empty.
                        if (mFeedList.size() == 0) {
                            tvNoNotifications.setVisibility(View.VISIBLE);
                        } else {
                            tvNoNotifications.setVisibility(View.GONE);
                        }
                        mNotificationAdapter.notifyDataSetChanged();
                    }

                }
            });
            // Requests "issue" objects and runs on the thread pool with no string parameters,
            // since the page is already set on the task.
            getNewsFeedTask.setObjectType("issue");
            getNewsFeedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }


    /**
     * These values live in shared Prefs, so they carry over between fragment instances until reset
     * here on view creation or refresh.
     */
    private void resetPager() {
        Prefs prefs = UMApp.getApp().getPrefs();
        prefs.setLastQueriedPage(1);
        prefs.setLastReceivedPage(0);
        prefs.setPagesCount(0);
    }

    /**
     * The cast is inside try so that a host not implementing NotificationEventListener fails at
     * attach with the host's description in the message.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof Activity) {
            Activity a = (Activity) activity;
            try {
                notificationEvent = (NotificationEventListener) a;
            } catch (ClassCastException e) {
                throw new ClassCastException(a.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }
}
