/*
 * Shows a paged list of comments for the issue id passed in the launching intent, fetched by
 * GetNotificationsTask and drawn by CommentAdapter. Paging state lives in shared Prefs: resetPager
 * sets page 1, initControls wires the views and starts the first load, and the adapter's last-row
 * callback advances the stored page and loads again. Each load's callback formats dates and user
 * names before putting the comments into mCommentList, the list the adapter displays. Deleting
 * goes through a confirmation dialog, a slide-out animation and then DeleteCommentTask, and the
 * row is removed only after the task reports success.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.CommentAdapter;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.network.result.CommentListResult;
import com.obmeno.citizen.network.result.CommentResult;
import com.obmeno.citizen.network.result.InnerComment;
import com.obmeno.citizen.network.result.InnerUser;
import com.obmeno.citizen.task.DeleteCommentTask;
import com.obmeno.citizen.task.GetNotificationsTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.Prefs;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationListActivity extends AppCompatActivity {
	private TextView tvActionBarTitle;
	private ListView lvNotification;
	/**
	 * This same list instance is handed to CommentAdapter, so changing it and then calling
	 * notifyDataSetChanged is how the screen is updated.
	 */
	private List<InnerComment> mCommentList = new ArrayList<>();
	private CommentAdapter mCommentAdapter;
	private TextView tvNoNotifications;
	private GetNotificationsTask getNotificationsTask;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Stays null when the intent has no extras, and is passed as is to both the list and delete
	 * tasks.
	 */
	private String issueId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_list);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			issueId = b.getString("issue_id");
		}
		// Must run before initControls, because initControls ends with loadComments, which reads
		// the stored page; page 1 makes that first load show the spinner and replace the list.
		resetPager();
		initControls();
		UMApp.getApp().sendScreenView(getString(R.string.title_activity_notification_list), this);

	}

	void initControls() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		// The toolbar's own title is hidden because tvActionBarTitle shows it instead, set in
		// onChangeLanguage.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		lvNotification = (ListView) findViewById(R.id.lvNotification);
		mCommentAdapter = new CommentAdapter(this, mCommentList);
		lvNotification.setAdapter(mCommentAdapter);
		tvNoNotifications = (TextView) findViewById(R.id.tvNoNotifications);
		tvNoNotifications.setVisibility(View.GONE);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh calls loadComments without resetting paging, so it reloads whatever page
				// Prefs currently holds.
				if (!noInternet()) {
					loadComments();
				} else {
					mSwipeRefreshLayout.setRefreshing(false);
				}
			}
		});

		mCommentAdapter.setLastPageHandler(new IEndlessAdapter() {
			@Override
			public void onLastRowShown() {
				Prefs prefs = UMApp.getApp().getPrefs();
				int lastQueriedPage = prefs.getLastQueriedPage();
				int pagesCount = prefs.getPagesCount();
				// Loads the next page only while pages remain: with pagesCount 3 and
				// lastQueriedPage 2 it asks for page 3, and with lastQueriedPage 3 it stops. After
				// resetPager the count is 0, so nothing more is requested until that count is set.
				if (pagesCount > 0 && lastQueriedPage < pagesCount) {
					lastQueriedPage++;
					// The page is stored before loading because loadComments reads it back from
					// Prefs rather than taking a parameter.
					prefs.setLastQueriedPage(lastQueriedPage);
					loadComments();
				}
			}
		});

		mCommentAdapter.setCommentListener(
				new CommentAdapter.CommentListener() {
					@Override
					public void onDeleteClick(int position) {
						DeleteDialog(position);
					}
				}
		);
		onChangeLanguage();
		loadComments();
	}

	void onChangeLanguage() {
		Typeface typeface = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(typeface);
		tvActionBarTitle.setText(getString(R.string.title_activity_notification_list));
	}

	protected boolean noInternet() {
		return CheckupUtils.noInternet(this);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow acts like the back button.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void loadComments() {
		if (noInternet()) {
			if (mSwipeRefreshLayout.isRefreshing())
				mSwipeRefreshLayout.setRefreshing(false);
			return;
		}
		// The spinner is shown only for page 1; later pages load without it. It is posted so it
		// runs on the view's queue rather than immediately.
		if (UMApp.getApp().getPrefs().getLastQueriedPage() == 1) {
			mSwipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {
					mSwipeRefreshLayout.setRefreshing(true);
				}
			});
		}
		// The listener is created inside the task's constructor call, before the task exists in a
		// variable, so it reaches the task through this one-slot array, filled just before
		// execution.
		final GetNotificationsTask[] taskHolder = new GetNotificationsTask[1];
		getNotificationsTask = new GetNotificationsTask(this, new NetworkTask.NetworkTaskListener() {
			@Override
			public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
				// Stopped on every completion, cancelled ones included.
				mSwipeRefreshLayout.setRefreshing(false);
				if (isCancelled) {
					return;
				}
				CommentListResult result = taskHolder[0].getResult();
				if (isSuccess && taskHolder[0].getResult() != null) {
					// A page-1 result replaces the list; any later page is appended to it.
					if (taskHolder[0].getPage() == 1) {
						//Clears the existing comment list
						mCommentList.clear();
					}
					for (InnerComment comment : result.getComments()) {
						int unixTimeStamp = comment.getCreatedAt();
						// createdAt is in seconds; casting to long before multiplying by 1000
						// keeps the millisecond value from overflowing int, since for example
						// 1,500,000,000 times 1000 exceeds the int range.
						Date date = new Date((long) unixTimeStamp * 1000);
						// Date and time are expected as two lines of this formatted text: part 0
						// becomes the date, part 1 the time.
						String[] dateTime = UMApp.getApp().getStandardDate(date, true).split("\n");
						comment.setDate(dateTime[0]);
						comment.setTime(dateTime[1]);

						InnerUser user = comment.getUser();
						if (user != null) {
							// Users with role 6 keep their own names, capitalized; any other role
							// is shown under the governmentuser string with an empty last name.
							if (user.getUserRole() == 6) {
								user.setFirstName(UMApp.capitalize(user.getFirstName()));
								user.setLastName(UMApp.capitalize(user.getLastName()));
							} else {
								user.setFirstName(getString(R.string.governmentuser));
								user.setLastName("");
							}
						}
						mCommentList.add(comment);
					}
					// The empty label follows only this batch's size, not the whole accumulated
					// list.
					if (result.getComments().size() == 0) {
						tvNoNotifications.setVisibility(View.VISIBLE);
					} else {
						tvNoNotifications.setVisibility(View.GONE);
					}
					mCommentAdapter.notifyDataSetChanged();
				} else {
					//Show server error
					if (result != null && result.getError() != null) {
						if (result.getError().getCode() == 104) {
							// The error message carries a URL to open in the browser
							String url = result.getError().getMessage();
							if (!url.startsWith("http://") && !url.startsWith("https://"))
								url = "https://" + url;
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(browserIntent);
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
							builder.setCancelable(false);
							builder.setMessage(result.getError().getMessage())
									.setPositiveButton(getString(R.string.ok), null);
							builder.create().show();
						}
					} else {
						// Failure without a server error body, including a null result, falls back
						// to the generic unknown-error text.
						AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
						builder.setCancelable(false);
						builder.setMessage(getString(R.string.error_unknown))
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
					}
				}
			}
		}, "", false);

		taskHolder[0] = getNotificationsTask;
		// The task records the page it asked for, and the callback checks that value to decide
		// whether to clear the list.
		getNotificationsTask.setPage(UMApp.getApp().getPrefs().getLastQueriedPage());
		getNotificationsTask.setIssueId(issueId);
		getNotificationsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void startViewAnimation(View view, Animation animation) {
		if (view != null) {
			view.startAnimation(animation);
		}
	}

	/**
	 * Visible rows are taken from the ListView's children by offset; others are built fresh from
	 * the adapter with no recycled view, so animating them changes nothing on screen. Example:
	 * first visible 5 with 4 children covers 5 to 8, and position 7 maps to child 2.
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
	 * Asks for confirmation, slides the row out, then sends the deletion; choosing no does
	 * nothing.
	 */
	private void DeleteDialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
		builder.setCancelable(false);
		builder.setTitle(R.string.delete_notification);
		builder.setMessage(R.string.delete_this_notification_message)
				.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Animation animation = AnimationUtils.loadAnimation(NotificationListActivity.this,
								android.R.anim.slide_out_right);
						// The delete task is posted after this same duration, so the row finishes
						// sliding before the request starts.
						animation.setDuration(500);
						View rowView = getViewByPosition(position, lvNotification);
						startViewAnimation(rowView, animation);

						new Handler().postDelayed(
								new Runnable() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {

												final DeleteCommentTask task = new DeleteCommentTask(NotificationListActivity.this, "", false);
												task.setListener(new NetworkTask.NetworkTaskListener() {
													@Override
													public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
														CommentResult result = task.getResult();
														// Code 104 opens the message as a URL, as in
														// loadComments; other failures show a dialog unless
														// the task was cancelled.
														if (!isSuccess && result != null && result.getError() != null && result.getError().getCode() == 104) {
															// The error message carries a URL to open in the browser
															String url = result.getError().getMessage();
															if (!url.startsWith("http://") && !url.startsWith("https://"))
																url = "https://" + url;
															Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
															startActivity(browserIntent);
														} else if (!isSuccess && !isCancelled) {
															AlertDialog.Builder builder = new AlertDialog.Builder(NotificationListActivity.this);
															builder.setCancelable(false);
															builder.setMessage(result != null && result.getError() != null ? result.getError().getMessage() : getString(R.string.error_unknown))
																	.setPositiveButton(getString(R.string.ok), null);
															builder.create().show();
														}
														if (isSuccess) {
															UMApp.getApp().sendEvent("Notification List", "Notification Deleted", NotificationListActivity.this);
															// The row is removed and the snackbar is shown
															// only once the server confirms the deletion.
															mCommentList.remove(position);
															// Removal uses the position captured when the dialog
															// opened, so it assumes the list has not shifted
															// since.
															mCommentAdapter.notifyDataSetChanged();
															mCommentAdapter.closeItem(position);
															Snackbar snackbar = 	Snackbar
																	.make(lvNotification, "Notification has been deleted successfully.", Snackbar.LENGTH_LONG);
															snackbar.show();
														}
													}
												});
												task.setIssueId(issueId);
												// The comment id is read at send time, after the
												// animation delay, from that same captured position.
												final InnerComment selectedItem = mCommentList.get(position);
												final String commentId = selectedItem.getId();
												task.setCommentId(commentId);
												// Below API 11 plain execute is used; newer versions
												// use the thread pool executor.
												if (Build.VERSION.SDK_INT < 11) {
													task.execute();
												} else {
													task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
												}
											}
										});
									}
								}, animation.getDuration());
					}
				})
				.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.create().show();

	}

	/**
	 * Starts paging over: page 1 to query, no page received yet, and a page count of 0 that blocks
	 * further pages until it is set.
	 */
	private void resetPager() {
		Prefs prefs = UMApp.getApp().getPrefs();
		prefs.setLastQueriedPage(1);
		prefs.setLastReceivedPage(0);
		prefs.setPagesCount(0);
	}
}
