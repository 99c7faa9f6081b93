/*
 * Shows one reported issue in detail: text fields, a photo, a map pin, and previews of up to three
 * comments and three notifications. The issue's owner can also close, reopen or delete it from
 * here. The issue arrives either as a parcelable in the launching intent, which is drawn at once
 * and then refreshed silently, or only as an id, in which case GetIssueDetailsTask runs behind a
 * progress dialog and the views are filled when it succeeds. The field innerIssue is the shared
 * state that setIssueDetails, the two list renderers and onMapReady all read; addComment and
 * addNotification prepend to its lists and bump its counts before redrawing. Status changes go
 * through SendCommentTask, then remove stored ResolvedNotification rows and announce the new
 * status with a local broadcast.
 */
package com.obmeno.citizen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.network.result.CommentResult;
import com.obmeno.citizen.network.result.InnerComment;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.network.result.IssueDetailsResult;
import com.obmeno.citizen.task.DeleteIssuetask;
import com.obmeno.citizen.task.GetIssueDetailsTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SendCommentTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnMapReadyCallback so that initMap can hand this activity to the map fragment, which
 * later calls onMapReady once the GoogleMap instance exists.
 */
public class IssueDetailActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final String EXTRA_ISSUE_DB_ID = "extra.issue.db.id";
    /**
     * Read in onCreate as the id of the issue to fetch. It is also reused as the id extra key in
     * the issue_deleted and issue_status_changed broadcasts sent from this screen.
     */
    public static final String EXTRA_ISSUE_ID = "extra.issue.id";
    /**
     * When present in the extras, its value is copied into notificationId during onCreate.
     */
    public static final String EXTRA_NOTIFICATION_ID = "extra.issue.notification.id";
    public static final String EXTRA_ISSUE_STATUS = "extra.issue.status";
    public static final String EXTRA_ISSUE_STATUS_CODE = "extra.issue.status.code";
    /**
     * Holds the options menu only after onCreateOptionsMenu or onPrepareOptionsMenu has run for
     * the issue's owner; otherwise it stays null, which is why setIssueDetails and the
     * status-change callback check it before touching menu items.
     */
    private Menu mMenu;
    private String issueId;
    private String notificationId;
    /**
     * The issue being displayed. It is null until it comes either from the issue_detail parcelable
     * or from a successful GetIssueDetailsTask, and a successful refresh replaces it entirely.
     */
    private InnerIssue innerIssue;
    private TypefaceTextView tvTicketNumber;
    private TypefaceTextView tvIssueZone;
    private TypefaceTextView tvIssueWard;
    private TypefaceTextView tvIssueTitle;
    private TypefaceTextView tvIssueStatus;
    private TypefaceTextView tvIssueDescription;
    private TypefaceTextView tvAddress;
    private ImageView ivIssuePhoto;
    /**
     * Transparent overlay drawn above the map; its touch listener in initControls decides when the
     * surrounding ScrollView may steal gestures.
     */
    private ImageView ivTransparent;
    private TypefaceTextView tvDate;
    private TypefaceTextView tvTime;
    private ImageView ivUserAvtar;
    private LinearLayout llComments;
    private LinearLayout llResolved;
    private LinearLayout llNotifications;
    private LinearLayout llNotificationsContainer;
    private GoogleMap map;
    private TextView tvActionBarTitle;
    private View viewCommentTabStrip;
    private View viewNotificationTabStrip;
    private TextView tvComments;
    private TextView tvNotifications;
    private LinearLayout llCommentsContainer;
    private TypefaceTextView tvViewAllComments;
    private TypefaceTextView tvViewAllNotifications;
    private TypefaceTextView tvNoComments;
    private TypefaceTextView tvNoNotifications;
    private ScrollView scrollView;
    /**
     * Kept as a field because the task's listener has to read getResult from the same task
     * instance after it completes.
     */
    private GetIssueDetailsTask getIssueDetailsTask;
    /**
     * True when the launching intent says so, or when setIssueDetails finds the issue's status
     * code equal to statusResolved's code. It controls whether the llResolved panel is shown, and
     * is reset to false after a successful status change and on back press.
     */
    private boolean isResolvedStatus = false;
    /**
     * Chosen in initControls from the locally stored statuses, with a built-in fallback. The
     * fallback is created inside the same try block, so a SQLException while reading statuses
     * leaves this field, and statusReOpen, null.
     */
    private IssueStatus statusClose = null;
    private IssueStatus statusReOpen = null;
    /**
     * Selects which tab initControls opens first: notifications when true, comments otherwise.
     */
    private boolean isNotification = false;
    /**
     * Field rather than local so its listener can call getResult on the same instance; each
     * confirmation in changeIssueStatusDialog overwrites it with a new task.
     */
    private SendCommentTask sendCommentTask;
    /**
     * Local database id of a ResolvedNotification row linked to this issue. Zero means none was
     * passed in, in which case the status-change path instead deletes every ResolvedNotification
     * row whose issueId column matches.
     */
    private int dbResolvedId = 0;
    /**
     * Set only in onMapReady, so it stays null until the map has loaded; onSearchLocationClick
     * passes it on only when non-null.
     */
    private LatLng latlng;
    /**
     * Has no fallback, unlike statusClose and statusReOpen, so every comparison against it first
     * checks for null.
     */
    private IssueStatus statusResolved = null;
    /**
     * Receives local broadcasts of newly posted comments, typically from another screen, and
     * prepends each one to the preview list. It is registered at the end of onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter only admits this action already; the comparison ignores letter
            // case.
            if (intent.getAction().equalsIgnoreCase("comment_added")) {
                InnerComment comment = intent.getParcelableExtra("comment_detail");
                addComment(comment);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // May be absent, leaving innerIssue null, which makes initControls fetch the issue by
            // id behind a progress dialog.
            innerIssue = extras.getParcelable("issue_detail");
            if (extras.containsKey(EXTRA_ISSUE_ID)) {
                issueId = extras.getString(EXTRA_ISSUE_ID);
            }
            if (extras.containsKey("db_resolved_id")) {
                dbResolvedId = extras.getInt("db_resolved_id");
            }
            // The flag is only assigned when the extra is true, so a missing or false extra leaves
            // the default false in place. The same pattern is used for is_notification below.
            if (extras.getBoolean("is_resolved")) {
                isResolvedStatus = extras.getBoolean("is_resolved");

            }
            if (extras.getBoolean("is_notification")) {
                isNotification = extras.getBoolean("is_notification");

            }

            if (extras.containsKey(EXTRA_NOTIFICATION_ID)) {
                notificationId = extras.getString(EXTRA_NOTIFICATION_ID);
            }

        }
        // Runs before the receiver is registered, so any comment broadcast sent during view setup
        // is not received.
        initControls();
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("comment_added"));
        // Reports this screen view to the app's analytics through UMApp, using the localized
        // screen title.
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_issue_detail), this);
    }

    /**
     * Binds every view, picks the close, reopen and resolved statuses from the local database,
     * starts loading the issue, and finally selects the initial tab. It is called once, from
     * onCreate.
     */
    void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tvTicketNumber = (TypefaceTextView) findViewById(R.id.tvTicketNumber);
        tvDate = (TypefaceTextView) findViewById(R.id.tvDate);
        tvTime = (TypefaceTextView) findViewById(R.id.tvTime);
        ivUserAvtar = (ImageView) findViewById(R.id.ivUserAvtar);
        tvIssueTitle = (TypefaceTextView) findViewById(R.id.tvIssueTitle);
        tvIssueZone = (TypefaceTextView) findViewById(R.id.tvIssueZone);
        tvIssueWard = (TypefaceTextView) findViewById(R.id.tvIssueWard);
        // The ward is hidden as a separate line because setIssueDetails shows it inside the zone
        // text, for example "North (Ward 5)".
        tvIssueWard.setVisibility(View.GONE);
        tvIssueStatus = (TypefaceTextView) findViewById(R.id.tvIssueStatus);
        tvIssueDescription = (TypefaceTextView) findViewById(R.id.tvIssueDescription);
        ivIssuePhoto = (ImageView) findViewById(R.id.ivIssuePhoto);
        tvAddress = (TypefaceTextView) findViewById(R.id.tvAddress);
        llResolved = (LinearLayout) findViewById(R.id.llResolved);
        ivTransparent = (ImageView) findViewById(R.id.ivTransparent);
        ivTransparent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the enclosing scroll view from intercepting touches on the map.
                switch (event.getAction()) {
                    // DOWN and MOVE ask the ScrollView not to intercept and return false, so the
                    // overlay itself does not consume these events.
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    // On UP the overlay performs a click, lets the ScrollView intercept again, and
                    // consumes the event.
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                }

                // Any other action, ACTION_CANCEL included, is consumed here and leaves the
                // disallow-intercept request exactly as it was set by DOWN or MOVE.
                return true;
            }
        });
        // Reads innerIssue when the photo is tapped and sends the original-size image URL, so it
        // depends on the issue having been loaded by then.
        ivIssuePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IssueDetailActivity.this, ShowPhotoActivity.class);
                intent.putExtra("image_url", innerIssue.getImageUrl().getOriginal());
                startActivity(intent);
            }
        });
        llComments = (LinearLayout) findViewById(R.id.llComments);
        llNotifications = (LinearLayout) findViewById(R.id.llNotifications);
        llResolved = (LinearLayout) findViewById(R.id.llResolved);
        llCommentsContainer = (LinearLayout) findViewById(R.id.llCommentsContainer);
        llNotificationsContainer = (LinearLayout) findViewById(R.id.llNotificationsContainer);
        tvViewAllComments = (TypefaceTextView) findViewById(R.id.tvViewAllComments);
        // The comments link is always visible, because displayComments turns it into either a
        // view-all link or a send-comment prompt. The notifications link, by contrast, is shown
        // only when there are more than three notifications.
        tvViewAllComments.setVisibility(View.VISIBLE);
        tvViewAllNotifications = (TypefaceTextView) findViewById(R.id.tvViewAllNotifications);
        tvNoComments = (TypefaceTextView) findViewById(R.id.tvNoComments);
        tvNoComments.setVisibility(View.GONE);
        tvNoNotifications = (TypefaceTextView) findViewById(R.id.tvNoNotifications);
        tvNoNotifications.setVisibility(View.GONE);
        viewCommentTabStrip = findViewById(R.id.viewCommentTabStrip);
        viewNotificationTabStrip = findViewById(R.id.viewNotificationTabStrip);
        tvComments = (TextView) findViewById(R.id.tvComments);
        tvNotifications = (TextView) findViewById(R.id.tvNotifications);
        try {
            // Loads every IssueStatus row from the local database so the close, reopen and
            // resolved statuses can be identified by name instead of by fixed codes.
            List<IssueStatus> statusList = UMApp.getApp().getDbHelper().getAll(IssueStatus.class);
            for (IssueStatus issueStatus : statusList) {

                // Matching is done on lowercase substrings and the branches are checked in order,
                // so a name containing both "closed" and "reopen" counts as a close status. Each
                // later matching row overwrites an earlier one, so the last match in the list
                // wins.
                if (issueStatus.getName().toLowerCase().contains("closed") || issueStatus.getName().toLowerCase().contains("complied")) {
                    statusClose = issueStatus;
                } else if (issueStatus.getName().toLowerCase().contains("reopen") || issueStatus.getName().toLowerCase().contains("re-open")) {
                    statusReOpen = issueStatus;

                } else if (issueStatus.getName().toLowerCase().contains("resolved")) {
                    statusResolved = issueStatus;

                }
            }
            // Fallback used when no stored status name matched. It is marked inactive, so the menu
            // visibility rules hide the close action unless the issue already carries this exact
            // code.
            if (statusClose == null) {
                statusClose = new IssueStatus();
                statusClose.setName("Closed");
                statusClose.setCode(1502);
                statusClose.setActive(false);
            }
            if (statusReOpen == null) {
                statusReOpen = new IssueStatus();
                statusReOpen.setName("ReOpen");
                statusReOpen.setCode(1507);
                statusReOpen.setActive(false);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        onChangeLanguage();
        // Two loading modes. Without a parcelable, the issue is fetched with a progress dialog and
        // rendered only when the fetch succeeds. With a parcelable, it is rendered immediately and
        // then refreshed without a dialog; in that case the callback redraws only the two lists.
        if (innerIssue == null) {
            loadIssueDetails(issueId, true);
        } else {
            // The parcelable's id takes precedence over any EXTRA_ISSUE_ID value read in onCreate.
            issueId = innerIssue.getId();
            loadIssueDetails(issueId, false);
            setIssueDetails();
        }

        if (isNotification) {
            onNotificationsTabLick(null);
        } else {
            onCommentsTabLick(null);
        }

    }

    void onChangeLanguage() {
        // Applies the app typeface from UMApp and the localized title to the custom toolbar title,
        // because initControls turned off the default action bar title.
        Typeface typeFace = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeFace);
        tvActionBarTitle.setText(getString(R.string.title_activity_issue_detail));

    }

    /**
     * Expects innerIssue to be non-null. It fills the detail views, chooses the photo source,
     * wires the list click handlers, draws both previews, requests the map, decides whether the
     * resolved panel is shown, and re-applies menu visibility when the menu already exists.
     */
    void setIssueDetails() {
        tvTicketNumber.setText(getString(R.string.request_number) + " " + innerIssue.getIssueNumber());
        tvIssueDescription.setText(innerIssue.getDescription());
        tvIssueTitle.setText(innerIssue.getSubCategoryName());
        tvIssueWard.setText(innerIssue.getWardName());
        tvIssueZone.setText(innerIssue.getZoneName() + " (" + innerIssue.getWardName() + ")");
        tvIssueStatus.setText(innerIssue.getStatusName());
        tvAddress.setText(innerIssue.getAddress());
        // A medium-size URL containing missing_img means there is no server image, so a local copy
        // named after the issue id is looked for instead. For issue id 42 the path is the app's
        // files directory plus /42.jpg.
        String photoURL = innerIssue.getImageUrl().getMedium();
        tvDate.setText(innerIssue.getDate());
        tvTime.setText(innerIssue.getTime());
        if (photoURL.contains("missing_img")) {
            String ImagePath = getFilesDir() + "/" + issueId + ".jpg";
            LogTag.v("imagepath " + ImagePath);
            File imgFile = new File(ImagePath);
            if (imgFile.exists()) {
                // From Lollipop on, the file is exposed through FileProvider with the authority
                // package name plus .provider, which has to match the provider declared in the
                // manifest. Older releases use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {

                    Uri imageUri = FileProvider.getUriForFile(
                            this,
                            getApplicationContext()
                                    .getPackageName() + ".provider",
                            imgFile
                    );
                    ivIssuePhoto.setImageURI(imageUri);
                }
                else
                {
                    ivIssuePhoto.setImageURI(Uri.fromFile(imgFile));               }



            } else {
                ivIssuePhoto.setImageResource(R.drawable.img_place_holder);
            }
        } else {
            // Picasso shows the placeholder while the image is loading and again if loading fails.
            Picasso.get().load(photoURL).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(ivIssuePhoto);
        }
        // setOnClickListener replaces any previous listener, so running setIssueDetails more than
        // once does not stack handlers. Both the link and the container open the full notification
        // list.
        tvViewAllNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationsScreen();
            }
        });
        llNotificationsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationsScreen();
            }
        });

        llCommentsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentsScreen();
            }
        });
        tvViewAllComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentsScreen();
            }
        });
        // Only the title is set here: re-open when the issue's status code equals statusClose's
        // code, close otherwise. Visibility is decided further down.
        if (mMenu != null) {
            MenuItem closeItem = mMenu.findItem(R.id.action_close_issue);
            if (innerIssue.getStatusCode() == statusClose.getCode()) {
                closeItem.setTitle(R.string.re_open_issue);
            } else {
                closeItem.setTitle(R.string.close_issue);
            }
        }
        displayComments(innerIssue.getComments());
        displayNotifications(innerIssue.getNotifications());
        // Requests the map each time details are rendered; onMapReady places the pin from
        // innerIssue's coordinates.
        initMap();
        // Derives the resolved flag from the status code as well, so a resolved issue is
        // recognised even without the is_resolved extra. The flag is only ever set to true here,
        // never cleared.
        if (innerIssue!=null&&statusResolved!=null&&innerIssue.getStatusCode()==statusResolved.getCode())
        {
            isResolvedStatus=true;
        }
        // The resolved panel appears only for the issue's owner, checked by comparing the issue
        // user's id with the logged-in user id stored in prefs.
        if (isResolvedStatus && innerIssue != null && innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
            llResolved.setVisibility(View.VISIBLE);
        } else {
            llResolved.setVisibility(View.GONE);
        }

        // Same visibility table as in onCreateOptionsMenu and onPrepareOptionsMenu. A resolved
        // issue shows both actions; a closed issue shows reopen only; an inactive close status
        // hides both; otherwise close only. For example, with the inactive fallback close status
        // coded 1502, an issue whose status code is 1502 shows reopen, and any other issue shows
        // neither.
        if (mMenu != null) {
            MenuItem reopenItem = mMenu.findItem(R.id.action_reopen_issue);
            MenuItem closeItem = mMenu.findItem(R.id.action_close_issue);
            if (innerIssue != null) {
                if (statusResolved != null && innerIssue.getStatusCode() == statusResolved.getCode()) {
                    reopenItem.setVisible(true);
                    closeItem.setVisible(true);
                } else {
                    if (innerIssue.getStatusCode() == statusClose.getCode()) {
                        closeItem.setVisible(false);
                        reopenItem.setVisible(true);

                    } else if (!statusClose.isActive()) {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(false);
                    } else {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(true);
                    }

                }
            }
        }

    }

    /**
     * Passes the owner's user id as viewerId. When the owner opens an issue that has no comments
     * yet, the next screen is asked to open the keyboard straight away.
     */
    void openCommentsScreen() {
        Intent intent = new Intent(IssueDetailActivity.this, CommentListActivity.class);
        intent.putExtra("issue_id", issueId);
        intent.putExtra("viewerId", innerIssue.getUser().getId());
        if (innerIssue.getCommentsCount() == 0 && innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
            intent.putExtra("open_keyboard", true);
        }
        startActivity(intent);
    }

    void openNotificationsScreen() {
        Intent intent = new Intent(IssueDetailActivity.this, NotificationListActivity.class);
        intent.putExtra("issue_id", issueId);
        startActivity(intent);
    }

    /**
     * Shows the comments panel and hides the notifications panel, moving the tab strip, text
     * colours and active icons to match. The view argument is never read, so null is accepted.
     */
    public void onCommentsTabLick(View view) {
        llComments.setVisibility(View.VISIBLE);
        llNotifications.setVisibility(View.GONE);
        viewNotificationTabStrip.setVisibility(View.INVISIBLE);
        viewCommentTabStrip.setVisibility(View.VISIBLE);
        tvComments.setTextColor(ContextCompat.getColor(this, R.color.app_theme_color));
        tvNotifications.setTextColor(ContextCompat.getColor(this, R.color.gray_6f));

        tvComments.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_comment_act, 0, 0, 0);
        tvNotifications.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification, 0, 0, 0);
    }

    /**
     * Opens the status dialog preset with the close status code.
     */
    public void onCloseIssueClick(View view) {
        changeIssueStatusDialog(statusClose.getCode());
    }

    /**
     * Opens the status dialog preset with the reopen status code.
     */
    public void onReOpenIssueClick(View view) {
        changeIssueStatusDialog(statusReOpen.getCode());
    }

    /**
     * Mirror of onCommentsTabLick for the notifications tab. It is called with null from
     * initControls and again after a successful status change.
     */
    public void onNotificationsTabLick(View view) {
        llComments.setVisibility(View.GONE);
        llNotifications.setVisibility(View.VISIBLE);
        viewNotificationTabStrip.setVisibility(View.VISIBLE);
        viewCommentTabStrip.setVisibility(View.INVISIBLE);
        tvComments.setTextColor(ContextCompat.getColor(this, R.color.gray_6f));
        tvNotifications.setTextColor(ContextCompat.getColor(this, R.color.app_theme_color));

        tvComments.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_comment, 0, 0, 0);
        tvNotifications.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notification_act, 0, 0, 0);
    }


    /**
     * The link label follows the total count, not the list size. With more than three comments it
     * reads "View All Comments (n)". With three or fewer, the owner sees "Send Comment" and anyone
     * else sees the count, so two comments give "Send Comment" for the owner and "View All
     * Comments (2)" for others.
     */
    private void displayComments(List<InnerComment> comments) {
        if (innerIssue.getCommentsCount() > 3) {
            tvViewAllComments.setText("View All Comments (" + innerIssue.getCommentsCount() + ")");
        } else {
            if (innerIssue != null) {
                if (innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
                    tvViewAllComments.setText("Send Comment");
                } else {
                    tvViewAllComments.setText("View All Comments (" + innerIssue.getCommentsCount() + ")");
                }
            }
        }
        // The empty message also depends on the count field, so a zero count shows it even when
        // the list still holds items.
        if (innerIssue.getCommentsCount() == 0) {
            tvNoComments.setVisibility(View.VISIBLE);
        } else {
            tvNoComments.setVisibility(View.GONE);
        }
        // A null list returns before the container is cleared, so any rows drawn earlier stay on
        // screen.
        if (comments == null)
            return;
        llCommentsContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        int count = 0;
        // Draws at most the first three entries. Because addComment inserts at index 0, a newly
        // received comment appears at the top.
        for (InnerComment innerComment : comments) {
            if (count == 3)
                break;
            View llItem;
            // Each row is inflated without a parent and then added to the container explicitly.
            llItem = inflater.inflate(R.layout.item_comment, null);
            TypefaceTextView tvUserName = llItem.findViewById(R.id.tvUserName);
            TypefaceTextView tvComment = llItem.findViewById(R.id.tvComment);
            TypefaceTextView tvDate = llItem.findViewById(R.id.tvDate);
            TypefaceTextView tvTime = llItem.findViewById(R.id.tvTime);
            View viewStrip = llItem.findViewById(R.id.viewStrip);
            viewStrip.setVisibility(View.GONE);
            ImageView ivComment = llItem.findViewById(R.id.ivCommentPhoto);
            // The photo indicator is shown whenever the comment has a photo URL, and hidden only
            // when the URL is null.
            if (innerComment.getPhotoUrl() == null) {
                ivComment.setVisibility(View.GONE);
            } else {
                ivComment.setVisibility(View.VISIBLE);
            }
            // Authors with role value 6 are shown by their capitalised first and last names joined
            // without a space; every other role shows the government-user label instead. This path
            // assumes getUser is non-null.
            if (innerComment.getUser().getUserRole() == 6) {
                tvUserName.setText("@" + UMApp.capitalize(innerComment.getUser().getFirstName().trim()) + UMApp.capitalize(innerComment.getUser().getLastName().trim()));
            } else {
                tvUserName.setText("@" + getString(R.string.governmentuser));
            }

            tvComment.setText(innerComment.getContent());
            // createdAt holds seconds. It is cast to long before multiplying by 1000, because
            // 2,000,000,000 × 1000 would overflow int, whose maximum is 2,147,483,647.
            int intDate = innerComment.getCreatedAt();
            String tempDate = UMApp.getApp().getStandardDate(new Date((long) intDate * 1000), true);
            // The split expects the formatted string to hold the date and the time separated by a
            // newline; date[1] relies on that second part being there.
            String date[] = tempDate.split("\n");
            tvDate.setText(date[0]);
            tvTime.setText(date[1]);
            llCommentsContainer.addView(llItem);
            count++;
        }


    }

    /**
     * Prepends the entry, adds one to the stored count and redraws, so the new entry is shown
     * first and the view-all label reflects the new total. A null list is replaced by an empty one
     * first.
     */
    private void addNotification(InnerComment innerComment) {
        if (innerIssue.getNotifications() == null) {
            innerIssue.setNotifications(new ArrayList<>());
        }
        innerIssue.getNotifications().add(0, innerComment);
        innerIssue.setNotificationsCount(innerIssue.getNotificationsCount() + 1);
        displayNotifications(innerIssue.getNotifications());
    }

    /**
     * Called from mReceiver. It keeps the comment list and the count in step with each other
     * before displayComments redraws the preview.
     */
    private void addComment(InnerComment innerComment) {
        if (innerIssue.getComments() == null) {
            innerIssue.setComments(new ArrayList<>());
        }
        innerIssue.getComments().add(0, innerComment);
        innerIssue.setCommentsCount(innerIssue.getCommentsCount() + 1);
        displayComments(innerIssue.getComments());
    }

    /**
     * Uses the same three-item preview as displayComments, but the view-all link appears only when
     * the count is above three. Entries without a user get the unknown-user label instead of
     * failing.
     */
    private void displayNotifications(List<InnerComment> comments) {
        if (innerIssue.getNotificationsCount() == 0) {
            tvNoNotifications.setVisibility(View.VISIBLE);
        } else {
            tvNoNotifications.setVisibility(View.GONE);
        }
        if (innerIssue.getNotificationsCount() > 3) {
            tvViewAllNotifications.setText("View All Notifications (" + innerIssue.getNotificationsCount() + ")");
            tvViewAllNotifications.setVisibility(View.VISIBLE);
        } else {
            tvViewAllNotifications.setVisibility(View.GONE);
        }
        if (comments == null)
            return;
        llNotificationsContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        int count = 0;
        for (InnerComment innerComment : comments) {
            if (count == 3)
                break;
            View llItem;
            llItem = inflater.inflate(R.layout.item_comment, null);
            TypefaceTextView tvUserName = llItem.findViewById(R.id.tvUserName);
            TypefaceTextView tvComment = llItem.findViewById(R.id.tvComment);
            TypefaceTextView tvDate = llItem.findViewById(R.id.tvDate);
            TypefaceTextView tvTime = llItem.findViewById(R.id.tvTime);
            View viewStrip = llItem.findViewById(R.id.viewStrip);
            ImageView ivComment = llItem.findViewById(R.id.ivCommentPhoto);
            if (innerComment.getPhotoUrl() == null) {
                ivComment.setVisibility(View.GONE);
            } else {
                ivComment.setVisibility(View.VISIBLE);
            }
            viewStrip.setVisibility(View.GONE);
            if (innerComment.getUser() != null) {
                if (innerComment.getUser().getUserRole() == 6) {
                    tvUserName.setText("@" + UMApp.capitalize(innerComment.getUser().getFirstName().trim()) + UMApp.capitalize(innerComment.getUser().getLastName().trim()));
                } else {
                    tvUserName.setText("@" + getString(R.string.governmentuser));
                }
            } else {
                tvUserName.setText("@" + getString(R.string.unknownuser));

            }
            tvComment.setText(innerComment.getContent());
            int intDate = innerComment.getCreatedAt();
            String tempDate = UMApp.getApp().getStandardDate(new Date((long) intDate * 1000), true);
            String date[] = tempDate.split("\n");
            tvDate.setText(date[0]);
            tvTime.setText(date[1]);
            llNotificationsContainer.addView(llItem);
            count++;
        }


    }

    /**
     * Returns without doing anything when there is no connection, so an issue launched only by id
     * leaves the screen empty. The isShowProgress flag both shows the progress dialog and tells
     * the callback whether a full first render is still needed.
     */
    private void loadIssueDetails(final String issueId, final boolean isShowProgress) {
        if (noInternet()) return;

        getIssueDetailsTask = new GetIssueDetailsTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean isCancelled) {
                // Read before the branches so each failure case can inspect the server's error.
                IssueDetailsResult result = getIssueDetailsTask.getResult();
                // A cancelled fetch closes the screen rather than leaving it half filled.
                if (isCancelled) {
                    finish();
                } else if (!success) {
                    if (result != null && result.getError() != null) {
                        if (result.getError().getCode() == 104 && result.getError().getMessage() != null) {
                            String url = result.getError().getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);

                        } else if (result.getError().getCode() == 302) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            UMApp.getApp().getPrefs().setLogged(false);
                                            Intent intent = new Intent(IssueDetailActivity.this, StartActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else if (result.getError().getCode() == 999) {
                            AlertUtils.showAlert(result.getError().getMessage(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, IssueDetailActivity.this);
                        } else {
                            if (result != null && result.getError() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                                builder.setCancelable(false);
                                builder.setMessage(result.getError().getMessage())
                                        .setPositiveButton(getString(R.string.ok), null);
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    }
                } else {
                    // Replaces the whole issue with the server copy, so comments added by the
                    // receiver before this point are superseded by the server's lists.
                    innerIssue = result.getIssue();
                    // The server sends a timestamp in seconds; it is split into date and time
                    // strings here and stored on the issue, because setIssueDetails reads getDate
                    // and getTime.
                    int intDate = innerIssue.getCreatedAt();
                    String tempDate = UMApp.getApp().getStandardDate(new Date((long) intDate * 1000), true);
                    String date[] = tempDate.split("\n");
                    innerIssue.setDate(date[0]);
                    innerIssue.setTime(date[1]);
                    if (isShowProgress) {
                        setIssueDetails();
                    } else {
                        displayComments(innerIssue.getComments());
                        displayNotifications(innerIssue.getNotifications());
                    }
                    // Makes the system rebuild the options menu. onCreateOptionsMenu only inflates
                    // the menu once innerIssue is known, so the owner's actions can appear only
                    // after this call.
                    supportInvalidateOptionsMenu();
                }
            }
        }, getString(R.string.progress_issue_detail), isShowProgress);
        // The task reads (username, issue id).
        getIssueDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, UMApp.getApp().getPrefs().getUserEmail(), issueId);
    }

    /**
     * Looks up the map fragment in the layout and asks for the map asynchronously; onMapReady does
     * the drawing.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Opens the location screen with its map interaction turned off, passing the pin coordinates
     * once the map has loaded and the address when the issue has one.
     */
    public void onSearchLocationClick(View view) {
        Intent intent = new Intent(this, SearchLocationActivity.class);
        intent.putExtra("extra.map.enable", false);
        if (latlng != null) {
            intent.putExtra("extra.lat.long", latlng);
        }
        if (innerIssue.getAddress() != null) {
            intent.putExtra("extra.address", innerIssue.getAddress());
        }
        startActivity(intent);
    }

    /**
     * The menu is inflated only for the issue's owner, and only once innerIssue is known;
     * otherwise nothing is added. True is still returned in either case.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (innerIssue != null && innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
            getMenuInflater().inflate(R.menu.menu_issue_detail, menu);
            mMenu = menu;
            MenuItem reopenItem = mMenu.findItem(R.id.action_reopen_issue);
            MenuItem closeItem = mMenu.findItem(R.id.action_close_issue);
            if (innerIssue != null) {
                if (statusResolved != null && innerIssue.getStatusCode() == statusResolved.getCode()) {
                    reopenItem.setVisible(true);
                    closeItem.setVisible(true);

                } else {
                    if (innerIssue.getStatusCode() == statusClose.getCode()) {
                        closeItem.setVisible(false);
                        reopenItem.setVisible(true);

                    } else if (!statusClose.isActive()) {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(false);
                    } else {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(true);
                    }

                }
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            // The toolbar's up arrow behaves like the back button, which also resets
            // isResolvedStatus.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_close_issue:
                changeIssueStatusDialog(statusClose.getCode());
                return true;
            // Delete needs no status lookup; DeleteDialog checks connectivity and asks for
            // confirmation first.
            case R.id.action_delete_issue:
                DeleteDialog();
                return true;
            case R.id.action_reopen_issue:
                changeIssueStatusDialog(statusReOpen.getCode());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the menu is about to be shown and re-applies the same visibility table for
     * the owner, capturing the menu so later status changes can update it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (innerIssue != null && innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
            mMenu = menu;
            MenuItem reopenItem = mMenu.findItem(R.id.action_reopen_issue);
            MenuItem closeItem = mMenu.findItem(R.id.action_close_issue);
            if (innerIssue != null) {
                if (statusResolved != null && innerIssue.getStatusCode() == statusResolved.getCode()) {
                    reopenItem.setVisible(true);
                    closeItem.setVisible(true);

                } else {
                    if (innerIssue.getStatusCode() == statusClose.getCode()) {
                        closeItem.setVisible(false);
                        reopenItem.setVisible(true);

                    } else if (!statusClose.isActive()) {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(false);
                    } else {
                        reopenItem.setVisible(false);
                        closeItem.setVisible(true);
                    }

                }
            }
        }
        return true;
    }

    /**
     * Asks for confirmation, then runs DeleteIssuetask with a progress dialog. On success it logs
     * an analytics event, broadcasts issue_deleted with the issue id, removes the linked
     * ResolvedNotification row when one was passed in, and closes the screen after the
     * confirmation alert. Among failures, only error code 104 is acted on, by opening its message
     * as a URL.
     */
    private void DeleteDialog() {
        if (noInternet()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.delete_issue);
        builder.setMessage(R.string.delete_this_issue_message)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The task is created fresh on each confirmation and receives the issue id
                        // as its only execute argument.
                        final DeleteIssuetask task = new DeleteIssuetask(IssueDetailActivity.this, getString(R.string.progress_delete_issue), true);
                        task.setListener(new NetworkTask.NetworkTaskListener() {
                            @Override
                            public void OnTaskCompleted(boolean success, boolean isCancelled) {
                                IssueDetailsResult taskResult = task.getResult();
                                if (!success) {
                                    if (taskResult != null && taskResult.getError() != null && taskResult.getError().getCode() == 104) {
                                        String url = taskResult.getError().getMessage();
                                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                                            url = "http://" + url;
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(i);
                                    }

                                } else {
                                    UMApp.getApp().sendEvent("Issue Detail", "Issue Deleted", IssueDetailActivity.this);
                                    Intent intent = new Intent("issue_deleted");
                                    intent.putExtra(EXTRA_ISSUE_ID, issueId);
                                    LocalBroadcastManager.getInstance(IssueDetailActivity.this).sendBroadcast(intent);
                                    if (dbResolvedId != 0) {
                                        try {
                                            UMApp.getApp().getDbHelper().deleteById(ResolvedNotification.class, dbResolvedId);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    AlertUtils.showAlert(getString(R.string.msg_complaint_deleted), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }, IssueDetailActivity.this);
                                }
                            }
                        });
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, issueId);

                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The title and progress text follow the requested code: close wording for statusClose's code,
     * reopen wording for statusReOpen's code, and close wording for anything else. The trimmed
     * text from the dialog's message field is sent along as the comment.
     */
    private void changeIssueStatusDialog(final int statusCode) {
        if (noInternet()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
        builder.setCancelable(false);
        final String progressMsg;
        if (statusClose.getCode() == statusCode) {
            builder.setTitle(R.string.close_issue);
            progressMsg = getString(R.string.progress_close_issue);
        } else if (statusReOpen.getCode() == statusCode) {
            builder.setTitle(R.string.re_open_issue);
            progressMsg = getString(R.string.progress_reopen_issue);
        } else {
            builder.setTitle(R.string.close_issue);
            progressMsg = getString(R.string.progress_close_issue);
        }

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_close_issue, null);
        final EditText edMessage = dialogView.findViewById(R.id.edMessage);
        builder.setView(dialogView)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final IssueStatus finalIssueStatus;
                        // Any code other than the close code is treated as a reopen when picking
                        // the status to broadcast and store locally.
                        if (statusCode == statusClose.getCode()) {
                            finalIssueStatus = statusClose;
                        } else {
                            finalIssueStatus = statusReOpen;

                        }
                        sendCommentTask = new SendCommentTask(IssueDetailActivity.this, new NetworkTask.NetworkTaskListener() {
                            @Override
                            public void OnTaskCompleted(boolean success, boolean isCancelled) {
                                // A cancelled send does nothing: no dialog is shown and no state
                                // changes.
                                if (isCancelled) return;

                                CommentResult commentResult = sendCommentTask.getResult();
                                if (success && sendCommentTask.getResult() != null) {
                                    isResolvedStatus = false;
                                    // With a known row id only that row is deleted; otherwise
                                    // every ResolvedNotification whose issueId column matches is
                                    // removed and the number deleted is logged.
                                    if (dbResolvedId != 0) {
                                        try {
                                            UMApp.getApp().getDbHelper().deleteById(ResolvedNotification.class, dbResolvedId);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            DeleteBuilder deleteBuilder = UMApp.getApp().getDbHelper().getDao(ResolvedNotification.class).deleteBuilder();
                                            deleteBuilder.where().eq("issueId", issueId);
                                            int count = deleteBuilder.delete();
                                            LogTag.v(count + " ResolvedNotification Deleted");
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Tells other screens the issue's new status code and name, so
                                    // their lists can update without a refetch.
                                    Intent intent = new Intent("issue_status_changed");
                                    intent.putExtra("status_code", finalIssueStatus.getCode());
                                    intent.putExtra("status_name", finalIssueStatus.getName());
                                    intent.putExtra(EXTRA_ISSUE_ID, issueId);
                                    LocalBroadcastManager.getInstance(IssueDetailActivity.this).sendBroadcast(intent);
                                    // The in-memory issue is updated so that later menu decisions
                                    // see the new status.
                                    innerIssue.setStatusName(finalIssueStatus.getName());
                                    innerIssue.setStatusCode(finalIssueStatus.getCode());
                                    if (statusCode == statusClose.getCode()) {
                                        UMApp.getApp().sendEvent("Issue Detail", "Issue Closed", IssueDetailActivity.this);

                                    } else {
                                        UMApp.getApp().sendEvent("Issue Detail", "Issue Re-Open", IssueDetailActivity.this);

                                    }
                                    if (mMenu != null) {
                                        MenuItem reopenItem = mMenu.findItem(R.id.action_reopen_issue);
                                        MenuItem closeItem = mMenu.findItem(R.id.action_close_issue);
                                        // After a close only reopen is offered. After a reopen,
                                        // close is offered only when the close status is active,
                                        // and otherwise neither action is.
                                        if (statusCode == statusClose.getCode()) {
                                            reopenItem.setVisible(true);
                                            closeItem.setVisible(false);
                                        } else {
                                            if (!statusClose.isActive()) {
                                                reopenItem.setVisible(false);
                                                closeItem.setVisible(false);
                                            } else {
                                                closeItem.setVisible(true);
                                                reopenItem.setVisible(false);
                                            }
                                        }
                                    }
                                    tvIssueStatus.setText(finalIssueStatus.getName());
                                    // The entry the server returns for this change is prepended as
                                    // a notification, and the notifications tab is brought forward
                                    // to show it.
                                    addNotification(commentResult.getComment());
                                    onNotificationsTabLick(null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                                    builder.setCancelable(false);
                                    // The success message can only be acknowledged, and
                                    // acknowledging it closes the screen.
                                    builder.setMessage(commentResult.getMessage())
                                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    finish();
                                                }
                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                } else {
                                    if (commentResult != null && commentResult.getError() != null) {
                                        // Error handling mirrors loadIssueDetails, with one
                                        // difference: a 302 here marks the user as logged out,
                                        // opens HomeActivity and finishes this screen.
                                        if (commentResult.getError().getCode() == 104) {
                                            String url = commentResult.getError().getMessage();
                                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                                url = "http://" + url;
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(i);
                                        } else if (commentResult.getError().getCode() == 302) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                                            builder.setCancelable(false);
                                            builder.setMessage(commentResult.getError().getMessage())
                                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            UMApp.getApp().getPrefs().setLogged(false);
                                                            Intent intent = new Intent(IssueDetailActivity.this, HomeActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        } else {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                                            builder.setCancelable(false);
                                            builder.setMessage(commentResult.getError().getMessage())
                                                    .setPositiveButton(getString(R.string.ok), null);
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        }
                                    } else {
                                        // A failure without a parsed error falls back to the
                                        // generic send-comment error text.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
                                        builder.setCancelable(false);
                                        builder.setMessage(getString(R.string.error_send_comment))
                                                .setPositiveButton(getString(R.string.ok), null);
                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                    }
                                }
                            }
                        }, progressMsg, true);
                        // These setters have to run before execute, because the task is started
                        // with no arguments and reads everything from these fields.
                        sendCommentTask.setReport(false);
                        sendCommentTask.setStatusCode(statusCode);
                        sendCommentTask.setIssueId(issueId);
                        sendCommentTask.setComment(edMessage.getText().toString().trim());
                        sendCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Shows a non-cancelable dialog made from the rating layout with no buttons of its own, so
     * closing it depends entirely on what that layout provides.
     */
    void ratingToOfficer() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.message_rating_officer));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_rating_officer, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no comment broadcasts reach the receiver
        // after this screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving so the flag does not carry over into any later use of this
        // instance.
        isResolvedStatus = false;
        super.onBackPressed();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Reads innerIssue's coordinates, so the issue must be set by the time the map reports
        // ready; setIssueDetails requests the map only after that.
        latlng = new LatLng(innerIssue.getLatitude(), innerIssue.getLongitude());
        map.addMarker(new MarkerOptions().position(latlng).title(innerIssue.getAddress()).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_pin_obmeno)));
        if (map != null) {
            // When the camera is zoomed out to level 9 or less, as it usually is on a fresh map,
            // it jumps to level 18 on the pin. A closer existing zoom is kept and only recentred
            // on the pin.
            if (map.getCameraPosition().zoom <= 9) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 18);
                map.moveCamera(cameraUpdate);
            } else {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, map.getCameraPosition().zoom);
                map.moveCamera(cameraUpdate);
            }

        }


    }

}
