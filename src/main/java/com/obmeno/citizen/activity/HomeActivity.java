/*
 * Runs the home screen: a bottom bar swaps four fragments, and a floating button reveals a
 * circular overlay listing bulk actions taken from the stored menu. Clicks from the fragments and
 * from that overlay all go through onMenuClicked. It opens other screens once login, network,
 * runtime permission and location-mode checks pass. An action that has to wait is recorded in
 * callback_name, requestType and the saved search fields, then replayed from
 * onRequestPermissionsResult, onActivityResult or onLocationChanged. Each resume checks phone
 * verification and the unread count, then runs an upgrade check whose response can force an
 * upgrade dialog, replace the cached menu and queue local data refreshes.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.animation.SupportAnimator;
import com.obmeno.citizen.animation.ViewAnimationUtils;
import com.obmeno.citizen.comparator.TopicSortOrderComparator;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.fragment.EditProfileFragment;
import com.obmeno.citizen.fragment.MenuListFragment;
import com.obmeno.citizen.fragment.NotificationsFragment;
import com.obmeno.citizen.fragment.OtherFragment;
import com.obmeno.citizen.listener.NotificationEventListener;
import com.obmeno.citizen.listener.OnMenuClickListener;
import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.network.result.CheckUpgradeResult;
import com.obmeno.citizen.network.result.GetZoneWardDetailsResult;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerTopic;
import com.obmeno.citizen.network.result.LocalResult;
import com.obmeno.citizen.network.result.NewsFeedResult;
import com.obmeno.citizen.task.CheckUpgradetask;
import com.obmeno.citizen.task.GetNewsFeedTask;
import com.obmeno.citizen.task.GetZoneWardTask;
import com.obmeno.citizen.task.LocalUpdateTask;
import com.obmeno.citizen.task.LogoutTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.LogTag;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class HomeActivity extends AppCompatActivity implements OnMenuClickListener,
        NotificationEventListener, View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Intent extra flag that marks a launch from a notification; initControls reads it together
     * with EXTRA_NOTIFICATION_TYPE to decide whether to open the Notifications tab at start.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "extra.from.notification";
    public final String EXTRA_LOCATION = "extra.location";
    /**
     * Intent extra holding the notification type as a string; when it is absent, type keeps its
     * empty default, so the equalsIgnoreCase check in initControls still works.
     */
    public static final String EXTRA_NOTIFICATION_TYPE = "extra.notification_type";

    /**
     * Request code passed to requestPermissions by isPermissionRequired;
     * onRequestPermissionsResult only acts on results carrying this code.
     */
    private final int APP_PERMISSION = 10;
    /**
     * Request code for the app details settings screen opened after a denial; onActivityResult
     * replays the action named in callback_name on return without looking at resultCode.
     */
    private final int APP_DETAIL_SETTINGS = 12;

    /**
     * Full-screen overlay behind the action list; it is shown and hidden by the circular reveal in
     * animateFAB.
     */
    private FrameLayout flAction;
    /**
     * Plus button: animateFAB rotates it to 45 degrees when the overlay opens and back to 0 when
     * it closes.
     */
    private FloatingActionButton fab1;
    /**
     * Used only as the geometric centre of the reveal, through getFabX and getFabY.
     */
    private FloatingActionButton fab2;
    /**
     * Overlay state lives in this field: null means closed; non-null and not running means open;
     * running means opening or closing. showXFragment, onBackPressed and animateFAB all branch on
     * it.
     */
    private SupportAnimator mAnimator;
    private boolean isFromNotification;
    /**
     * Last fix from onLocationChanged; acquireZoneWard hands it to GetZoneWardTask.
     */
    private Location myLocation;

    /**
     * Result code for the LocationDialog shown before creating a complaint; RESULT_OK continues
     * into submitIssue.
     */
    private int RC_SUBMIT_ISSUE = 99;
    /**
     * Result code for the LocationDialog shown before a dynamic content search; RESULT_OK replays
     * the search from the saved fields.
     */
    private int RC_DYNAMIC_SEARCH = 109;
    /**
     * Result code for CodeVerificationActivity started from the mobile number dialog; RESULT_OK
     * broadcasts a profile update and continues into submitIssue.
     */
    private int RC_VERIFY_PHONE = 96;
    private int RC_REQUEST_LOCATION = 97;
    /**
     * Result code for the LocationDialog shown before the ward or elected-members lookup;
     * RESULT_OK starts location updates, RESULT_CANCELED opens the target screen without location
     * data.
     */
    private int RC_ACQUIRE_LOCATION = 98;

    /**
     * Result code for StartActivity used as the login screen; on return handleLoginResponse
     * resumes whatever requestType names, but only if the user is now logged in.
     */
    private int RC_REQUEST_LOGIN = 110;
    private int RC_REQUEST_LOGIN_ACTION = 111;

    /**
     * True while an upgrade dialog is on screen; onResume neither re-shows the cached dialog nor
     * starts another upgrade check while it is set, and only the dialog buttons clear it.
     */
    private boolean isCheckUpgradeDilogShowing = false;
    private boolean isResolvedDialogShowing = false;
    /**
     * Keeps checkPhoneNumberIsVarified from stacking a second verification dialog when onResume
     * runs again before the first is answered.
     */
    boolean isVerificationDialogShowing = false;

    /**
     * Tag of the fragment last placed by replaceFragment; the next call compares against it to
     * choose the slide direction.
     */
    private String currentFragmentName = "";
    /**
     * Sub-request handed over by OtherFragment through onOtherTabLogin; after login,
     * handleLoginResponse passes it back to refreshMenuList.
     */
    private String subRequestType = "";
    /**
     * Name of the action waiting on a permission, settings or location result. Shown code sets
     * submit_issue, complain_list, dynamic_search, know_your_ward and elected_members, and each
     * resume path compares against these literals.
     */
    private String callback_name = "";

    private String phoneNumber = "";
    /**
     * Which login-gated action to resume; it is set to one of the login_request_* string resources
     * before showLoginAlert, and handleLoginResponse matches it against the same resources.
     */
    private String requestType = "";
    private String type = "";

    /**
     * Channel ids sent to SubmitIssueActivity and IssueStatusListActivity; a complaint menu entry
     * overwrites them, and a click on the overlay's create button resets them to
     * generalChannelIds.
     */
    private String channelIds;
    /**
     * Name of the complaint menu passed as extra.menu.name; set by setGlobalComplainCatd and by
     * complaint-tagged menu clicks.
     */
    private String menuName;
    /**
     * Channel ids of the create_new_issue child of the issues menu, cached by
     * setGlobalComplainCatd.
     */
    private String generalChannelIds;

    private ListView lvActions;
    /**
     * Backing list of the overlay adapter; setActionList refills it in place, so the adapter keeps
     * the same reference.
     */
    private List<InnerAccessMenu> listAction;
    private ActionAdapter actionAdapter;

    /**
     * Set when the verification dialog sends the user to edit the profile, and cleared at the
     * start of every onResume.
     */
    private boolean isEditProfileCalled = false;
    /**
     * Last upgrade check response, stored even when the request failed; onResume reuses it to
     * re-show a pending critical upgrade.
     */
    private CheckUpgradeResult checkUpgradeResult;

    /**
     * Saved search arguments: onDynamicContentSearch fills them so the same search can be replayed
     * after a location dialog, a permission grant or a settings visit.
     */
    private String titleTopic;
    private String topicId;
    private String subTopicId;
    private boolean isShowMap;
    private boolean authenticated;
    private String disclaimerLink;
    private String sortOrder;
    /**
     * Menu entry from the latest onMenuClicked; several screens read its nav name as their title,
     * and submitIssue forwards it as an extra.
     */
    private InnerAccessMenu selectedAccessMenu;
    /**
     * Marks that startLocationUpdates ran before the API client connected; onConnected sees it,
     * repeats the request and clears it.
     */
    private boolean isRequestForConnection = false;

    /**
     * Created and registered only when no registration id is stored yet.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Both resolution request codes share the value 9000; they are only passed to Play services
     * dialogs.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private GetZoneWardTask getZoneWardTask;
    /**
     * Flags read by isPermissionRequired to add storage and call permissions to the always-checked
     * location permission; callers set them before asking.
     */
    private boolean isStoragePermissionRequired;
    private boolean isCallPermissionRequierd;

    /**
     * Progress dialog shown while a location fix and the ward lookup are pending; acquireZoneWard
     * reuses it when present and dismisses it when the task completes.
     */
    private ProgressDialog locationPd;

    private String notificationId;

    //Menu Fragment
    private MenuListFragment mMenuListFragment;
    /**
     * Each show method creates a fresh fragment; the tab handlers use isAdded on these references
     * to ignore a click on the tab already showing.
     */
    private NotificationsFragment mNotificationsFragment;
    private EditProfileFragment mEditProfileFragment;
    private OtherFragment mOtherFragment;

    /**
     * Icon, label and underline strip per tab; resetTabSelection greys all four and the tab
     * handlers then highlight one.
     */
    private ImageView ivHome;
    private TextView tvHome;
    private View viewHomeStrip;

    private ImageView ivNotifications;
    private TextView tvNotificationCount;
    private TextView tvNotifications;
    private View viewNotificationsStrip;

    private ImageView ivProfile;
    private TextView tvProfile;
    private View viewProfileStrip;

    private ImageView ivOther;
    private TextView tvOther;
    private View viewOtherStrip;

    /**
     * Holds the transaction started by the latest replaceFragment; it is committed in that same
     * call.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    /**
     * On first launch it hands over to the introduction screen and finishes before any layout or
     * state is set up. Otherwise the order is fixed: parse extras, possibly ask for the security
     * code, bind views and pick the first fragment, register receivers, build the action overlay,
     * then prepare location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UMApp.getApp().getPrefs().isFirstLaunch()) {
            startActivity(new Intent(this, IntroductionActivity.class));
            finish();
            return;
        }

        // The SDK is initialised with the application object before the layout is inflated.
        FacebookSdk.sdkInitialize(UMApp.getApp());

        setContentView(R.layout.activity_home);

        Bundle extras = getIntent().getExtras();

        // Each key is read only when present, so missing extras leave notificationId null,
        // isFromNotification false and type empty.
        if (extras != null) {
            if (extras.containsKey("extra.issue.notification.id")) {
                notificationId = extras.getString("extra.issue.notification.id");
            }
            if (extras.containsKey(EXTRA_FROM_NOTIFICATION)) {
                isFromNotification = extras.getBoolean(EXTRA_FROM_NOTIFICATION);
            }
            if (extras.containsKey(EXTRA_NOTIFICATION_TYPE)) {
                type = extras.getString(EXTRA_NOTIFICATION_TYPE);
            }
        }
        // Only a logged-in user, and only when UMApp.fromBackground is false, is sent to
        // CheckSecurityCodeActivity; the home screen still finishes its setup underneath.
        if (!UMApp.fromBackground) {
            if (UMApp.getApp().getPrefs().isLogged()) {
                checkSecurityCode();
            }
        }

        // Must come after the extras are parsed, because it reads isFromNotification and type, and
        // before the adapter setup below, because it is what finds lvActions.
        initControls();

        // The receiver only reads a preference; it is registered on the local manager under the
        // "registrationComplete" action.
        if (UMApp.getApp().getPrefs().getGCMRegistrationID().equals("")) {
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    sharedPreferences.getBoolean("sentTokenToServer", false);
                }
            };
            // Registering BroadcastReceiver
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
        }
        // The decompressed text is only written to the verbose log; an IOException is printed and
        // startup continues.
        try {
            LogTag.v("Decompress " + UMApp.getApp().decompress("NwgAAB+LCAAAAAAABAC9lV1r2zAUhv+K8HUo0pH1Yd/JjTO7cVwTOyt0G0WLTRYGaUici1H63yenyQiVwAkJ843Rq2Nz3kdH57x5Zavb3dYLvXI3nzfbrTfwJualF43RzKLQm9/L1cJEfHvzVF1vupjQSx+jAXpQeaGqZBCN0fRV1+j7DmPg6EGv1rr9ZT7OdLtsd3X3K5B3HHzmB538ulocdSHugFARSKPf67WeL9s/L/CUmC3CTjV/r0GnfeR8GnVQDjFglJHeNMcIfFwf9vE+tW07W9e67ZIYNT8Rkggw4QixEONiYkKmzeLlHx7ivQ9OAQyzEYqy4ZfzzUsK1GVeEC5s8/skP5n3sWUebm+e9Zu/+OCF3OdleZcBcxy87/DOLO+Uf/Z+rXPZ73wST+9VXqVZjJLHWRmfj4BzQhwIzCNctY8dDMBiwO3ivxYC74egxqpMhnFcoGiWZsM0P/8WUMylqwUABQY2BuFoARYEn966EIJ+BmWlqricqPzCOqCYge8EILEDgLMOiH0XxE0R0JDAGV0gjr8a/1GiplWKivEFVUADJlz9IODEAYE5GVgQwGqGQlyFAUJM+jEkKi9RkalndcEsCAh3FQEXzDELiAuAPQtI8H8a4o/3v67jBcM3CAAA"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Registered for every launch and removed in onDestroy; a "phone_number_missing" broadcast
        // switches to the Profile tab.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("phone_number_missing"));
        // Allocated after initControls, so the adapter's null check in getCount covers any layout
        // pass before this line.
        listAction = new ArrayList<InnerAccessMenu>();

        actionAdapter = new ActionAdapter();
        lvActions.setAdapter(actionAdapter);

        setActionList();

        // Closes the overlay first, then sends the entry through onMenuClicked, the same path the
        // menu fragments use, so overlay actions get the same login and permission gates.
        lvActions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                animateFAB();
                if (actionAdapter != null) {
                    InnerAccessMenu menu = listAction.get(position);
                    onMenuClicked(menu);

                }
            }
        });
        // The location request has to exist before any startLocationUpdates call; the client built
        // next is connected in onStart and disconnected in onStop.
        setupLocationClient();
        buildGoogleApiClient();

    }

    /**
     * Rebuilds the overlay list from the stored menu: every top-level entry named
     * bulk_actions_group contributes its getMenu children, so two such groups are concatenated in
     * order. With no stored menu the list stays empty. checkUpgrade calls it again after replacing
     * the stored menu.
     */
    void setActionList() {
        if (listAction != null && listAction.size() > 0) {
            listAction.clear();
        }
        List<InnerAccessMenu> listFromPrefs = UMApp.getApp().getPrefs().getMenuList();
        if (listFromPrefs != null) {
            for (InnerAccessMenu innerAccessMenu : listFromPrefs) {
                if (innerAccessMenu.getName().equals("bulk_actions_group")) {
                    listAction.addAll(innerAccessMenu.getMenu());
                }
            }
        }
        // The adapter is created before the first call in onCreate, so it is normally present; the
        // check covers calls made before that point.
        if (actionAdapter != null) {
            actionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both receivers are removed before super.onDestroy; mRegistrationBroadcastReceiver is passed
     * even on launches that never created it.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Binds the bottom bar and the overlay views, then shows the menu fragment as the starting
     * page. If the launch came from a notification of type "102", it switches to Notifications,
     * which also requires network and login.
     */
    void initControls() {
        mFragmentManager = getSupportFragmentManager();
        flAction = (FrameLayout) findViewById(R.id.flAction);
        lvActions = (ListView) findViewById(R.id.lvActions);
        flAction = (FrameLayout) findViewById(R.id.flAction);
        fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);

        // flAction's listener is replaced two lines down by the anonymous one, so overlay taps
        // call animateFAB directly while fab1 reaches it through onClick.
        fab1.setOnClickListener(this);
        flAction.setOnClickListener(this);
        flAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateFAB();
            }
        });

        ivHome = (ImageView) findViewById(R.id.ivHome);
        tvHome = (TextView) findViewById(R.id.tvHome);
        viewHomeStrip = (View) findViewById(R.id.viewHomeStrip);

        ivNotifications = (ImageView) findViewById(R.id.ivNotifications);
        tvNotificationCount = (TextView) findViewById(R.id.tvNotificationCount);
        // The badge stays hidden until getNotificationUnreadCount reports a non-zero total.
        tvNotificationCount.setVisibility(View.GONE);
        tvNotifications = (TextView) findViewById(R.id.tvNotifications);
        viewNotificationsStrip = (View) findViewById(R.id.viewNotificationsStrip);

        ivProfile = (ImageView) findViewById(R.id.ivProfile);
        tvProfile = (TextView) findViewById(R.id.tvProfile);
        viewProfileStrip = (View) findViewById(R.id.viewProfileStrip);

        ivOther = (ImageView) findViewById(R.id.ivOther);
        tvOther = (TextView) findViewById(R.id.tvOther);
        viewOtherStrip = (View) findViewById(R.id.viewOtherStrip);

        onChangeLanguage();
        // Primes generalChannelIds and menuName from the stored menu, so a complaint started
        // before any menu click still has channel ids.
        setGlobalComplainCatd();
        showMenuListFragment();
        if (isFromNotification && type.equalsIgnoreCase("102")) {
            onNotificationsTabClick(null);
        }
    }

    private void showCoronaAlert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(HomeActivity.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.saved_img_dialog,
                null);
        layout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder1.setView(layout);
        final AlertDialog alert = builder1.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgCancel = (ImageView) layout.findViewById(R.id.imgcancel);
        TextView tvOk = (TextView) layout.findViewById(R.id.tvOkay);


        alert.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

    }

    /**
     * Scans the stored menu for top-level entries named issues (case-insensitive) and, inside
     * each, the create_new_issue child. Its channel ids and name go into generalChannelIds and
     * menuName. The break leaves only the inner loop, so with several issues groups the last match
     * wins. No match leaves both fields as they were.
     */
    private void setGlobalComplainCatd() {
        List<InnerAccessMenu> listAction = UMApp.getApp().getPrefs().getMenuList();
        if (listAction != null && listAction.size() != 0) {
            for (InnerAccessMenu innerAccessMenu : listAction) {
                if (innerAccessMenu.getName().equalsIgnoreCase("issues")) {
                    for (InnerAccessMenu accessMenuChild : innerAccessMenu.getChildMenu()) {
                        if (accessMenuChild.getName().equalsIgnoreCase("create_new_issue")) {
                            generalChannelIds = accessMenuChild.getTags().getChannelIds();
                            menuName = accessMenuChild.getName();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the unread notification total and shows it on the badge. Offline,
     * nothing is sent and the badge keeps its state. A total of 0 hides the badge; 7 shows "7".
     */
    private void getNotificationUnreadCount() {
        if (!EnvironmentUtils.isNetworkConnected()) {
            return;
        }
        final GetNewsFeedTask getNewsFeedTask = new GetNewsFeedTask(HomeActivity.this, "", false);
        getNewsFeedTask.setType("count");
        getNewsFeedTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                NewsFeedResult result = getNewsFeedTask.getResult();
                if (!isSuccess) {
                    if (result != null) {
                        if (result.getError() != null) {
                            if (result.getError().getCode() == 104) {
                                String url = result.getError().getMessage();
                                if (!url.startsWith("http://") && !url.startsWith("https://"))
                                    url = "http://" + url;

                                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(openUrlIntent);
                            } else if (result.getError().getCode() == 302) {
                                if (!isFinishing()) {
                                    logout();
                                }

                            }
                        }

                    }
                } else {
                    // The success branch dereferences the result without a null check, so a
                    // successful task is expected to always carry one.
                    if (result.getTotalCount() == 0) {
                        tvNotificationCount.setVisibility(View.GONE);
                    } else {
                        tvNotificationCount.setText(result.getTotalCount() + "");
                        tvNotificationCount.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        getNewsFeedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //Google Api
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                LogTag.v("This device is not supported.");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("This device is not supported.")
                        .setPositiveButton(getString(R.string.ok), null);

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * If the overlay is open (animator present and idle), it is closed before the fragment
     * changes; the same guard is repeated in the other three show methods. A new fragment is
     * always created.
     */
    void showMenuListFragment() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            animateFAB();
        }

        mMenuListFragment = new MenuListFragment();
        replaceFragment(mMenuListFragment, "Menu List Fragment");
    }

    void showNotificationsFragment() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            animateFAB();
        }

        mNotificationsFragment = new NotificationsFragment();
        replaceFragment(mNotificationsFragment, "Notifications Fragment");
    }

    void showProfileFragment() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            animateFAB();
        }
        mEditProfileFragment = new EditProfileFragment();
        replaceFragment(mEditProfileFragment, "Edit Profile Fragment");
    }

    void showOtherFragment() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            animateFAB();
        }
        mOtherFragment = new OtherFragment();
        replaceFragment(mOtherFragment, "Other Fragment");
    }

    /**
     * Reports the screen view, then swaps the fragment container with a slide chosen from the new
     * and previous tags. Other always slides right to left; Menu List always left to right; Edit
     * Profile slides left to right after Other. Anything else slides right to left unless leaving
     * Edit Profile or Other.
     */
    private void replaceFragment(Fragment fragment, String currentFragment) {
        UMApp.getApp().sendScreenView(currentFragment, HomeActivity.this);
        // Nothing is committed once the activity is finishing, and currentFragmentName then keeps
        // its old value.
        if (!isFinishing()) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            String transaction = "";
            if (currentFragment.contains("Other Fragment")) {
                transaction = "1 right to left";
                mFragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                if (currentFragment.contains("Edit Profile") && this.currentFragmentName.contains("Other Fragment")) {
                    transaction = "1 left to right";
                    mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    if (currentFragment.contains("Menu List Fragment")) {
                        transaction = "2 left to right";
                        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        // Example: Menu List to Notifications takes this branch ("2 right to
                        // left"); Other to Notifications fails it and slides left to right ("3
                        // left to right").
                        if (!this.currentFragmentName.contains("Edit Profile") && !this.currentFragmentName.contains("Other Fragment")) {
                            transaction = "2 right to left";
                            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            transaction = "3 left to right";
                            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
            }
            mFragmentTransaction.replace(R.id.fragment_container, fragment, currentFragment);
            // Commits even after the instance state has been saved, accepting that the change can
            // be lost, so a tab switch from a late callback does not throw.
            mFragmentTransaction.commitAllowingStateLoss();
            LogTag.v("replaceFragment current " + currentFragment + " requested " + this.currentFragmentName + " animation " + transaction);
            this.currentFragmentName = currentFragment;
        }
    }

    /**
     * Routes each returning screen to the step it was guarding. Most branches continue only on
     * RESULT_OK; the settings and login branches look at app state instead of resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SUBMIT_ISSUE) {
            if (resultCode == Activity.RESULT_OK) {
                // submitIssue checks permissions again, so a denial after the location dialog can
                // still stop it.
                submitIssue();
            }
        } else if (requestCode == APP_DETAIL_SETTINGS) {
            if (callback_name.equals("submit_issue")) {
                submitIssue();
            } else if (callback_name.equals("complain_list")) {
                onComplainListClick();
            } else if (callback_name.equals("call_phone")) {
                onPhoneCallClick(phoneNumber);
            } else if (callback_name.equals("dynamic_search")) {
                onDynamicContentSearchCall(this.titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
            }
        } else if (requestCode == RC_DYNAMIC_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                onDynamicContentSearchCall(this.titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
            }
        } else if (requestCode == RC_ACQUIRE_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // Location updates start now; onLocationChanged takes the first fix and continues
                // with acquireZoneWard, which dismisses this progress dialog.
                startLocationUpdates();
                showLocationDailog();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    UMApp.getApp().getSearchFilter().resetSelectedZoneWards();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (callback_name.equals("know_your_ward")) {
                    Intent intent = new Intent(HomeActivity.this, ViewReportsActivity.class);
                    intent.putExtra("extra.is.report", true);
                    intent.putExtra("title", selectedAccessMenu.getNavName());
                    startActivity(intent);
                } else if (callback_name.equals("elected_members")) {
                    Intent intent = new Intent(HomeActivity.this, ViewElectedMembersActivity.class);
                    intent.putExtra("extra.is.report", true);
                    intent.putExtra("title", selectedAccessMenu.getNavName());
                    startActivity(intent);
                }
            }
        } else if (requestCode == RC_REQUEST_LOGIN) {
            // Login is judged by the stored flag, not resultCode, so backing out of the login
            // screen resumes nothing.
            if (UMApp.getApp().getPrefs().isLogged() && requestType != null) {
                handleLoginResponse();
            }
        } else if (requestCode == RC_REQUEST_LOGIN_ACTION) {
            if (UMApp.getApp().getPrefs().isLogged() && selectedAccessMenu != null) {
                handleMenuAction();
            }

        } else if (requestCode == RC_VERIFY_PHONE) {
            if (resultCode == Activity.RESULT_OK) {

                // The "profile_updated" broadcast goes out before the complaint flow continues, so
                // any listening screen can refresh with the verified number.
                Intent rfhIntent = new Intent("profile_updated");
                LocalBroadcastManager.getInstance(this).sendBroadcast(rfhIntent);

                submitIssue();
            }
        } else if (requestCode == RC_REQUEST_LOCATION) {
            // Forwards the serialised "data" extra from the returning screen to the ward or
            // elected-members screen when present.
            if (resultCode == Activity.RESULT_OK) {
                if (callback_name.equals("know_your_ward")) {
                    Intent intent = new Intent(HomeActivity.this, ViewReportsActivity.class);
                    intent.putExtra("extra.is.report", true);
                    intent.putExtra("title", selectedAccessMenu.getNavName());
                    if (data.hasExtra("data")) {
                        intent.putExtra("data", data.getSerializableExtra("data"));
                    }
                    startActivity(intent);
                } else if (callback_name.equals("elected_members")) {
                    Intent intent = new Intent(HomeActivity.this, ViewElectedMembersActivity.class);
                    intent.putExtra("extra.is.report", true);
                    intent.putExtra("title", selectedAccessMenu.getNavName());
                    if (data.hasExtra("data")) {
                        intent.putExtra("data", data.getSerializableExtra("data"));
                    }
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Creates a new non-cancelable progress dialog on every call and overwrites locationPd; the
     * ward lookup callback dismisses whichever dialog the field holds.
     */
    private void showLocationDailog() {
        locationPd = new ProgressDialog(this);
        locationPd.setCanceledOnTouchOutside(false);
        locationPd.setMessage(getString(R.string.progress_dialog_acquiring_location));
        locationPd.setCancelable(false);
        locationPd.show();
    }

    /**
     * Resumes the action that triggered the login alert by matching requestType against the same
     * string resources the gates set. The other-tab request has no direct action here. After any
     * match, the unread count is fetched and OtherFragment, when attached, reloads its menu for
     * subRequestType.
     */
    private void handleLoginResponse() {
        if (requestType.equalsIgnoreCase(getString(R.string.login_request_notification_tab))) {
            onNotificationsTabClick(null);
        } else if (requestType.equalsIgnoreCase(getString(R.string.login_request_profile_tab))) {
            onProfileTabClick(null);
        } else if (requestType.equalsIgnoreCase(getString(R.string.login_request_complaint_create))) {
            onCreateNewComplainClick(null);
        } else if (requestType.equalsIgnoreCase(getString(R.string.login_request_feedback))) {
            onWriteFeedbackClick(null);
        } else if (requestType.equalsIgnoreCase(getString(R.string.login_request_other_tab))) {
        }
        getNotificationUnreadCount();
        if (mOtherFragment != null && mOtherFragment.isAdded()) {
            mOtherFragment.refreshMenuList(subRequestType);
        }
    }

    /**
     * Scans the results with a manual index kept in step with permissions. A denied location or
     * storage permission stops the scan. A denied call permission keeps scanning, so a later
     * location or storage denial replaces its message. Example: CALL_PHONE and
     * WRITE_EXTERNAL_STORAGE both denied gives the storage message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        String message = "";
        if (requestCode == APP_PERMISSION) {
            int i = 0;
            for (String permission : permissions) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_location_permission);
                        break;
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_storage_permission);
                        break;
                    } else if (Manifest.permission.CALL_PHONE.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_call_phone_permission);
                    }
                }
                i++;
            }

            // Any denial shows a non-cancelable dialog whose only button opens this app's settings
            // page with APP_DETAIL_SETTINGS; onActivityResult then replays the pending action.
            if (!message.equals("")) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                alertDialogBu.setCancelable(false);
                alertDialogBu.setMessage(message)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, APP_DETAIL_SETTINGS);
                            }
                        });
                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
                alertDialog.show();
            } else {
                if (callback_name.equals("submit_issue")) {
                    submitIssue();
                } else if (callback_name.equals("complain_list")) {
                    onComplainListClick();
                } else if (callback_name.equals("call_phone")) {
                    onPhoneCallClick(phoneNumber);
                } else if (callback_name.equals("dynamic_search")) {
                    onDynamicContentSearchCall(this.titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
                } else if (callback_name.equals("know_your_ward") || callback_name.equals("elected_members")) {
                    onAcquireLocation();
                }
            }
        }
    }


    /**
     * Starts complaint submission. callback_name is set before the permission check so the same
     * call can be replayed; location and storage are always checked, call only if its flag is
     * still set. Offline, a dialog offers to continue into drafts; online, the submit screen opens
     * with every available extra.
     */
    void submitIssue() {
        isStoragePermissionRequired = true;
        callback_name = "submit_issue";
        if (isPermissionRequired()) {
            return;
        }
        String message = "You can still continue to capture photo and save it in DRAFT. Later on when you have wifi or 3G Network available you can submit all draft data to server.";

        if (!EnvironmentUtils.isNetworkConnected()) {
            androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
            alertDialogBu.setCancelable(false);
            alertDialogBu.setTitle("No Internet or 3G Network");
            alertDialogBu.setMessage(message)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The offline path passes only channel ids and the menu name; the
                            // selected menu and its complaint tag are added only on the online
                            // path below.
                            Intent intent = new Intent(HomeActivity.this, SubmitIssueActivity.class);
                            if (channelIds != null) {
                                intent.putExtra("channel_ids", channelIds);

                            }
                            if (menuName != null) {
                                intent.putExtra("extra.menu.name", menuName);
                            }
                            startActivity(intent);

                        }
                    });

            androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
            alertDialog.show();
            return;
        } else {

            Intent Intent = new Intent(HomeActivity.this, SubmitIssueActivity.class);
            if (channelIds != null) {
                Intent.putExtra("channel_ids", channelIds);
            }
            if (menuName != null) {
                Intent.putExtra("extra.menu.name", menuName);
            }
            if (selectedAccessMenu != null) {
                Intent.putExtra("extra.menu", selectedAccessMenu);
            }
            // The complaint object is forwarded only when the selected menu has tags and those
            // tags carry one.
            if (selectedAccessMenu != null && selectedAccessMenu.getTags() != null && selectedAccessMenu.getTags().getComplain() != null) {
                Intent.putExtra("extra.compain", selectedAccessMenu.getTags().getComplain());
            }
            startActivity(Intent);


        }
    }

    /**
     * Clears isEditProfileCalled so an unverified number prompts again after returning from the
     * profile editor. A logged-in user then gets the phone check and a fresh unread count. A
     * cached critical upgrade is shown again if still pending, and a new upgrade check runs
     * whenever no upgrade dialog is up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isEditProfileCalled = false;
        if (UMApp.getApp().getPrefs().isLogged()) {
            checkPhoneNumberIsVarified();
        }
        if (UMApp.getApp().getPrefs().isLogged()) {
            getNotificationUnreadCount();
        }
        // Any exception while reading the cached result's nested upgrade data is swallowed, so a
        // partial response cannot stop the resume.
        try {
            if (checkUpgradeResult != null && !isCheckUpgradeDilogShowing) {
                if (UMApp.getAppVersion(HomeActivity.this) < checkUpgradeResult.getUser().getUpgrade_300().getLatest_version()) {
                    // Only priority "C" is re-shown here; that dialog has no dismiss button, and
                    // its only button opens the store page and clears the showing flag.
                    if (checkUpgradeResult.getUser().getUpgrade_300().getPriority().equals("C")) {
                        isCheckUpgradeDilogShowing = true;
                        androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                        alertDialogBu.setCancelable(false);
                        alertDialogBu.setTitle(R.string.check_upgrade_dialog_title);
                        alertDialogBu.setMessage(checkUpgradeResult.getUser().getUpgrade_300().getRelease_notes())
                                .setPositiveButton(R.string.critical_upgrade_btn_text, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                        startActivity(openUrlIntent);
                                        isCheckUpgradeDilogShowing = false;
                                        dialog.dismiss();
                                    }
                                });

                        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
                        alertDialog.show();
                    }
                }
            }
        } catch (Exception e) {

        }
        // Runs on every resume while no upgrade dialog is up, so the cached result and the stored
        // counters are refreshed each time the screen returns.
        if (!isCheckUpgradeDilogShowing) {
            checkUpgrade();
        }
    }

    void onChangeLanguage() {
        UMApp.getApp().getTypeface(3);
    }

    /**
     * Puts all four tabs in the inactive look: plain icon, gray label, invisible strip. Callers
     * then switch one tab to its active drawable, primary colour and visible strip.
     */
    void resetTabSelection() {
        ivHome.setImageResource(R.drawable.ic_tab_home);
        ivNotifications.setImageResource(R.drawable.ic_tab_notification);
        ivProfile.setImageResource(R.drawable.ic_tab_profile);
        ivOther.setImageResource(R.drawable.ic_tab_other);

        tvHome.setTextColor(ContextCompat.getColor(this, R.color.gray_ac));
        tvNotifications.setTextColor(ContextCompat.getColor(this, R.color.gray_ac));
        tvProfile.setTextColor(ContextCompat.getColor(this, R.color.gray_ac));
        tvOther.setTextColor(ContextCompat.getColor(this, R.color.gray_ac));

        viewHomeStrip.setVisibility(View.INVISIBLE);
        viewNotificationsStrip.setVisibility(View.INVISIBLE);
        viewProfileStrip.setVisibility(View.INVISIBLE);
        viewOtherStrip.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when the menu fragment is already attached; the View argument is unused, so
     * code paths may pass null.
     */
    public void onHomeTabClick(View view) {
        if (mMenuListFragment == null || !mMenuListFragment.isAdded()) {
            showMenuListFragment();

            resetTabSelection();

            ivHome.setImageResource(R.drawable.ic_tab_home_act);
            viewHomeStrip.setVisibility(View.VISIBLE);

            tvHome.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Network is checked before login here, while the Profile tab checks login first. A logged-out
     * user gets the login alert, and handleLoginResponse reopens this tab after sign-in.
     */
    public void onNotificationsTabClick(View view) {
        if (noInternet()) {
            return;
        }
        if (!UMApp.getApp().getPrefs().isLogged()) {
            requestType = getString(R.string.login_request_notification_tab);
            showLoginAlert(null);
            return;
        }
        if (mNotificationsFragment == null || !mNotificationsFragment.isAdded()) {
            showNotificationsFragment();

            resetTabSelection();

            ivNotifications.setImageResource(R.drawable.ic_tab_notification_act);
            viewNotificationsStrip.setVisibility(View.VISIBLE);

            tvNotifications.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Login is checked before the network, so a logged-out offline user still sees the login
     * alert.
     */
    public void onProfileTabClick(View view) {
        if (!UMApp.getApp().getPrefs().isLogged()) {
            requestType = getString(R.string.login_request_profile_tab);
            showLoginAlert(null);
            return;
        }
        if (noInternet()) {
            return;
        }

        if (mEditProfileFragment == null || !mEditProfileFragment.isAdded()) {
            showProfileFragment();

            resetTabSelection();

            ivProfile.setImageResource(R.drawable.ic_tab_profile_act);
            viewProfileStrip.setVisibility(View.VISIBLE);

            tvProfile.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * The Other tab has no login or network gate; OtherFragment can ask for login later through
     * onOtherTabLogin.
     */
    public void onOtherTabClick(View view) {
        if (mOtherFragment == null || !mOtherFragment.isAdded()) {
            showOtherFragment();

            resetTabSelection();

            ivOther.setImageResource(R.drawable.ic_tab_other_act);
            viewOtherStrip.setVisibility(View.VISIBLE);

            tvOther.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Shows at most one of two verification prompts and skips both while finishing, while one is
     * already up, or right after a trip to the profile editor. An unverified number gets a single
     * OK that opens the editor. A number flagged as edited-but-unverified gets Verify, which opens
     * the editor, or Skip, which clears that flag.
     */
    void checkPhoneNumberIsVarified() {
        if (isFinishing()) {
            return;
        }
        if (!isVerificationDialogShowing && !isEditProfileCalled) {
            if (!UMApp.getApp().getPrefs().isUserMobileNumberVerified()) {
                isVerificationDialogShowing = true;
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Your mobile phone is not yet verified.")
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                editProfileClicked();

                                isVerificationDialogShowing = false;
                            }
                        });
                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else if (UMApp.getApp().getPrefs().isUserMobileNumberEditedVerified()) {
                // The flag is raised before the dialog is built; each button clears it again when
                // pressed.
                isVerificationDialogShowing = true;
                isVerificationDialogShowing = true;
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Your current mobile phone is not yet verified.")
                        .setPositiveButton(getString(R.string.verify), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                editProfileClicked();

                                isVerificationDialogShowing = false;
                            }
                        });
                alertDialogBuilder.setMessage("Your current mobile phone is not yet verified.")
                        .setNegativeButton(getString(R.string.skip), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                UMApp.getApp().getPrefs().setUserMobileNumberEditedVerified(false);
                                isVerificationDialogShowing = false;
                            }
                        });
                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * When offline, the editor is not opened, but the verification dialog's flag is still cleared
     * by the caller, so the prompt returns on the next resume. isEditProfileCalled is set just
     * before launching.
     */
    private void editProfileClicked() {
        if (noInternet()) {
            return;
        }
        isEditProfileCalled = true;
        Intent intent = new Intent(HomeActivity.this, EditProfileActivity.class);

        startActivity(intent);
    }

    /**
     * Returns true when there is no connection; callers use it as an early-exit guard.
     */
    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Sends the installed version and the stored access-list counter to the server and handles the
     * reply. A success may show an upgrade dialog, saves feature flags, replaces the stored menu,
     * and queues local refreshes. Offline, nothing is sent.
     */
    private void checkUpgrade() {
        if (!EnvironmentUtils.isNetworkConnected()) {
            return;
        }
        final CheckUpgradetask task = new CheckUpgradetask(HomeActivity.this, "", false);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {

                CheckUpgradeResult result = task.getResult();

                // Stored before the success check, so a failed call can leave the cached result
                // null or holding an error.
                checkUpgradeResult = result;

                if (!isSuccess) {
                    if (result != null) {
                        if (result.getError() != null) {
                            if (result.getError().getCode() == 104) {
                                String url = result.getError().getMessage();
                                if (!url.startsWith("http://") && !url.startsWith("https://"))
                                    url = "http://" + url;

                                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(openUrlIntent);
                            } else if (result.getError().getCode() == 302) {
                                if (!isFinishing()) {
                                    logout();
                                }
                            }
                        }

                    }
                } else {

                    if (result != null) {
                        checkUpgradeDialog(result);
                        UMApp.getApp().getPrefs().setIsPlacesEnabled(result.isIs_places_enabled());
                        ArrayList<String> params = new ArrayList<>();

                        UMApp.getApp().getPrefs().setIsPlacesEnabled(result.isIs_places_enabled());
                        UMApp.getApp().getPrefs().setProfileMissingAlertEnable(result.getUser().isProfileMissingAlert());
                        UMApp.getApp().getPrefs().setIsPhotoRequiredCreateIssue(result.getUser().isPhotoRequiredCreateIssue());

                        // Each server counter is compared with the stored one; only a higher
                        // server value is saved and adds its request type. Example: server
                        // category 5 against stored 4 stores 5 and queues the category update;
                        // equal or lower values queue nothing.
                        if (result.getUser().getCategoryUpgrade() > UMApp.getApp().getPrefs().getCategoryUpgradeCount()) {
                            params.add(getString(R.string.category_update_request_type));
                            UMApp.getApp().getPrefs().setCategoryUpgradeCount(result.getUser().getCategoryUpgrade());
                        }
                        if (result.getUser().getZoneUpgrade() > UMApp.getApp().getPrefs().getZoneUpgradeCount()) {
                            UMApp.getApp().getPrefs().setZoneUpgradeCount(result.getUser().getZoneUpgrade());
                            params.add(getString(R.string.zone_update_request_type));
                        }
                        if (result.getUser().getIssueStatusUpgrade() > UMApp.getApp().getPrefs().getIssueStatusUpgradeCount()) {
                            params.add(getString(R.string.issue_status_request_type));
                            UMApp.getApp().getPrefs().setIssueStatusUpgradeCount(result.getUser().getIssueStatusUpgrade());
                        }
                        if (result.getUser().getDepartmentUpgrade() > UMApp.getApp().getPrefs().getDepartmentUpgradeCount()) {
                            params.add(getString(R.string.department_update_request_type));
                            UMApp.getApp().getPrefs().setDepartmentUpgradeCount(result.getUser().getDepartmentUpgrade());
                        }
                        if (checkUpgradeResult.getUser().getChannelUpgrade() > UMApp.getApp().getPrefs().getChannelUpgradeCount()) {
                            UMApp.getApp().getPrefs().setChannelUpgradeCount(checkUpgradeResult.getUser().getChannelUpgrade());
                            params.add(getString(R.string.request_channels));

                        }

                        if (checkUpgradeResult.getUser().getRwaOfficeUpgrade() > UMApp.getApp().getPrefs().getRwaOfficeUpgradeCount()) {
                            UMApp.getApp().getPrefs().setRwaOfficeUpgradeCount(checkUpgradeResult.getUser().getRwaOfficeUpgrade());
                            params.add(getString(R.string.request_rwa_office));

                        }
                        if (result.getUser().getChecklist_upgrade() > UMApp.getApp().getPrefs().getCHECKLIST_UPGRADE()) {
                            UMApp.getApp().getPrefs().setCHECKLIST_UPGRADE(checkUpgradeResult.getUser().getChecklist_upgrade());
                            params.add(getString(R.string.request_checklist));
                        }
                        // Like the others, this is queued only when the server's counter is higher.
                        if (result.getUser().getSwachta_que_upgrade() > UMApp.getApp().getPrefs().getSWACHHSURVEKSHAN_UPGRADE()) {
                            UMApp.getApp().getPrefs().setSWACHHSURVEKSHAN_UPGRADE(checkUpgradeResult.getUser().getSwachta_que_upgrade());
                            params.add(getString(R.string.request_swachhfeedback));
                        }

                        // Both license counters are written to the error log before they are
                        // compared.
                        Log.e("license type from API", result.getUser().getLicense_type_upgrade() +"");
                        Log.e("license type from prefs", UMApp.getApp().getPrefs().getLicenseTypeUpgrade() +"");


                        if (result.getUser().getLicense_type_upgrade() > UMApp.getApp().getPrefs().getLicenseTypeUpgrade()) {
                            UMApp.getApp().getPrefs().setLicenseTypeUpgrade(checkUpgradeResult.getUser().getLicense_type_upgrade());
                            params.add(getString(R.string.request_license_type));
                        }

                        // A returned menu replaces the stored one together with its access-list
                        // counter; the menu fragment, when attached, and the overlay list are then
                        // rebuilt from it.
                        if (result.getAccessMenuList() != null) {
                            UMApp.getApp().getPrefs().setMenuList(result.getAccessMenuList());
                            UMApp.getApp().getPrefs().setCitizenAclUpgradeCount(result.getServerCitizenAclUpgrade());

                            if (mMenuListFragment != null && mMenuListFragment.isAdded()) {
                                mMenuListFragment.updateMenuList();
                            }
                            setActionList();
                        }

                        // All queued request types go to a single localUpdate call; with none
                        // queued, no update task runs.
                        if (params.size() > 0) {
                            localUpdate(params);
                        }
                    }
                }
            }
        });
        task.setAppVersion("" + UMApp.getAppVersion(HomeActivity.this));
        task.setCitizenAclUpgrade("" + UMApp.getApp().getPrefs().getCitizenAclUpgradeCount());
        // Below API level 11 there is no executeOnExecutor, so the task falls back to plain
        // execute.
        if (Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Acts only when the installed version is below the latest one the server reports. Priority
     * "C" gets a non-cancelable dialog whose only button opens the store page. Any other priority
     * shows an upgrade dialog with Skip at most once per reminder_days. The release notes are read
     * from checkUpgradeResult, which checkUpgrade has just set to the same object.
     */
    void checkUpgradeDialog(CheckUpgradeResult checkupgrade) {
        if (UMApp.getAppVersion(HomeActivity.this) < checkupgrade.getUser().getUpgrade_300().getLatest_version()) {
            if (checkupgrade.getUser().getUpgrade_300().getPriority().equals("C")) {
                isCheckUpgradeDilogShowing = true;
                if (!isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                    alertDialogBu.setCancelable(false);
                    alertDialogBu.setTitle(R.string.check_upgrade_dialog_title);
                    alertDialogBu.setMessage(checkUpgradeResult.getUser().getUpgrade_300().getRelease_notes())
                            .setPositiveButton(R.string.critical_upgrade_btn_text, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                    startActivity(openUrlIntent);
                                    isCheckUpgradeDilogShowing = false;
                                    dialog.dismiss();
                                }
                            });

                    androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
                    alertDialog.show();
                }
            } else {
                long lastUpgradeCallMillis = UMApp.getApp().getPrefs().getLastUpgradeCall();
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // Whole days since the last reminder, truncated by integer division. Example: 2.9
                // days is 250560000 ms, which divided by 86400000 gives 2; with reminder_days 3
                // nothing shows.
                int diffDays = (int) ((currentTimeMillis - lastUpgradeCallMillis) / (1000 * 60 * 60 * 24));
                if (diffDays >= checkupgrade.getUser().getUpgrade_300().getReminder_days()) {
                    isCheckUpgradeDilogShowing = true;
                    // The reminder time is saved before the dialog appears, so the next reminder
                    // is counted from the moment of showing, whichever button is chosen.
                    UMApp.getApp().getPrefs().setLastUpgradeCall(currentTimeMillis);
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                    alertDialogBu.setCancelable(false);
                    alertDialogBu.setTitle(R.string.check_upgrade_dialog_title);
                    alertDialogBu.setMessage(checkUpgradeResult.getUser().getUpgrade_300().getRelease_notes())
                            .setNegativeButton(R.string.skip, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    isCheckUpgradeDilogShowing = false;
                                }
                            }).setPositiveButton(R.string.critical_upgrade_btn_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(openUrlIntent);
                            isCheckUpgradeDilogShowing = false;
                            dialog.dismiss();
                        }
                    });
                    androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
                    alertDialog.show();
                }
            }
        }
    }

    /**
     * Downloads the queued data types with a progress message. Nothing runs when offline or when
     * the activity is finishing. On success the shared search filter is reset so it reads the
     * refreshed data; on failure only error 104 is acted on.
     */
    private void localUpdate(ArrayList<String> params) {
        if (noInternet()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        final LocalUpdateTask task = new LocalUpdateTask(HomeActivity.this, getString(R.string.progress_local_update_dialog_message), false);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                LocalResult result = task.getResult();
                if (!isSuccess) {
                    if (result != null) {
                        if (result.getError() != null && result.getError().getCode() == 104) {
                            String url = result.getError().getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(openUrlIntent);
                        }
                    }
                } else {
                    SearchFilter searchFilter = UMApp.getApp().getSearchFilter();
                    try {
                        searchFilter.reset(HomeActivity.this, false);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        task.setRequestParams(params);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Calls the logout task with a progress message; unless it was cancelled, the local session
     * ends even if the server call failed. That means clearing the login flag, resetting stored
     * values, opening the start screen and finishing this one.
     */
    public void logout() {
        LogoutTask task = new LogoutTask(HomeActivity.this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                if (!isCancelled) {

                    UMApp.getApp().getPrefs().setLogged(false);
                    UMApp.getApp().getDbHelper().resetvalues();
                    Intent intent = new Intent(HomeActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, getString(R.string.logut_progress_message), true);

        if (Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Called by the notifications list after a notification is read, so the badge count is fetched
     * again.
     */
    @Override
    public void onNotificationRead() {
        getNotificationUnreadCount();
    }


    /**
     * Feeds the overlay list straight from listAction; getItem and getItemId return placeholders,
     * and the click handler in onCreate reads listAction by position.
     */
    public class ActionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (listAction == null) {
                return 0;
            }
            return listAction.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Recycles rows through a ViewHolder kept in the view tag, so each row is inflated once
         * and then only rebound with its icon and title.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vHolder;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_action_list, null);
                vHolder = new ViewHolder();
                vHolder.tfTitle = (TextView) convertView.findViewById(R.id.tfTitle);
                vHolder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
                convertView.setTag(vHolder);

            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }

            String url="";

            // An entry whose nav name is "create new complaint" in any letter case gets a fixed
            // icon address; every other row uses the server's icon URL.
            if(listAction.get(position).getNavName().toLowerCase().equals("create new complaint"))
            {
                url="http://cdn.example/icons/create-new-complaint.png";

            }else {
                url=listAction.get(position).getIconUrl();
            }
            // The image load is asynchronous, and the recycled ImageView is reused as the target.
            Picasso.get().load(url).into(vHolder.ivIcon);


            vHolder.tfTitle.setText(listAction.get(position).getNavName());
            return convertView;
        }

        private class ViewHolder {
            TextView tfTitle;
            ImageView ivIcon;
        }
    }

    /**
     * The title comes from the last clicked menu entry, so a menu click must have set
     * selectedAccessMenu first.
     */
    @Override
    public void onFeedbackMenuClick() {
        Intent intent = new Intent(HomeActivity.this, WriteFeedbackActivity.class);
        intent.putExtra("title", selectedAccessMenu.getNavName());
        startActivity(intent);
    }

    @Override
    public void onWhatsNearMeClick(String title) {
        Intent intent = new Intent(HomeActivity.this, GoogleNewsActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onTrafficMenuClick() {
        Intent intent = new Intent(HomeActivity.this, TrafficMapActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the complaint status list after the network and permission gates. Storage is dropped
     * from the check, but location, and call when flagged, are still required; callback_name lets
     * the permission result replay this call.
     */
    @Override
    public void onComplainListClick() {
        if (noInternet()) {
            return;
        }
        isStoragePermissionRequired = false;
        callback_name = "complain_list";
        if (isPermissionRequired()) {
            return;
        }

        Intent intent = new Intent(HomeActivity.this, IssueStatusListActivity.class);
        if (channelIds != null) {
            intent.putExtra("channel_ids", channelIds);

        }
        startActivity(intent);

    }

    @Override
    public void onWhatIs311Click(String title, String url) {
        if (noInternet()) {
            return;
        }
        Intent intent = new Intent(HomeActivity.this, LoadURLActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * to reach it.
     */
    @Override
    public void onPhoneCallClick(String phoneNumber) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Builds a mailto URI addressed to the given email and lets the user pick the mail app through
     * a chooser.
     */
    @Override
    public void onEmailClick(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Passes the topic list as a serialisable extra, so InnerTopic has to be serialisable.
     */
    @Override
    public void onTopicListClick(String title, ArrayList<InnerTopic> topics) {
        Intent intent = new Intent(HomeActivity.this, TopicListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("topics", topics);

        startActivity(intent);
    }

    /**
     * Opens the child menu screen with the entry's title, name, children and display type. The
     * menu name argument travels under the "Menuname" key.
     */
    @Override
    public void onChildMenuListClick(String title, String accessMenuName, ArrayList<InnerAccessMenu> accessMenu, String displayType, String menuName) {

        if (accessMenuName.equals("issues")) {
        }
        Intent intent = new Intent(HomeActivity.this, ChildMenuListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("access_menu_name", accessMenuName);
        intent.putExtra("child_menu", accessMenu);
        intent.putExtra("display_type", displayType);
        intent.putExtra("display_type", displayType);
        intent.putExtra("Menuname", menuName);

        startActivity(intent);
    }

    /**
     * Offline, the web page screen is not opened; can_scroll tells it whether the page may scroll.
     */
    @Override
    public void onTopicWebClick(String title, String webUrl, boolean canScroll) {
        if (noInternet()) {
            return;
        }
        Intent intent = new Intent(HomeActivity.this, LoadURLActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("title", title);
        intent.putExtra("can_scroll", canScroll);
        startActivity(intent);
    }

    @Override
    public void onDynamicContentSearch(String title, String topicId, String subTopicId, boolean isShowMap, boolean authenticated, String disclaimerLink, String sortOrder) {

        if (noInternet()) {
            return;
        }

        // The arguments are stored first, so a later return through RC_DYNAMIC_SEARCH or
        // APP_DETAIL_SETTINGS can replay the same search.
        this.topicId = topicId;
        this.subTopicId = subTopicId;
        this.titleTopic = title;
        this.isShowMap = isShowMap;
        this.authenticated = authenticated;
        this.disclaimerLink = disclaimerLink;
        this.sortOrder = sortOrder;
        // Same gate as onAcquireLocation and onCreateNewComplainClick: with GPS on and high
        // accuracy the search runs now, otherwise LocationDialog is shown and RC_DYNAMIC_SEARCH
        // brings the answer back.
        int flag = CheckupUtils.getLocation(HomeActivity.this);
        if (CheckupUtils.isGSPServiceEnabled(HomeActivity.this)) {
            // 3 means high accuracy location mode
            if (flag == 3) {
                onDynamicContentSearchCall(title, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
            } else {
                Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
                startActivityForResult(intent, RC_DYNAMIC_SEARCH);
            }
        } else {
            Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
            startActivityForResult(intent, RC_DYNAMIC_SEARCH);
        }
    }

    /**
     * A logged-out user asking to activate RWA membership gets the login alert under the
     * notification-tab request type. Every other sub-request goes straight to the login screen,
     * and OtherFragment is refreshed with subRequestType afterwards.
     */
    @Override
    public void onOtherTabLogin(String subRequestType) {
        this.subRequestType = subRequestType;
        requestType = getString(R.string.login_request_other_tab);
        if (this.subRequestType.equalsIgnoreCase("activate_rwa_membership") && !UMApp.getApp().getPrefs().isLogged()) {
            requestType = getString(R.string.login_request_notification_tab);
            showLoginAlert(null);
            return;
        }
        requestLogin();
    }


    /**
     * Dispatches a menu entry by view option: email, call, android (native screens), or anything
     * else as a web page. Within android, child menus win first, then named entries in the order
     * written. The first test that matches decides, so a complaint tag or an action tag takes
     * precedence over the names checked after it.
     */
    @Override
    public void onMenuClicked(InnerAccessMenu selectedAccessMenu) {
        this.selectedAccessMenu = selectedAccessMenu;

        if (selectedAccessMenu.getViewOpt().equals("email")) {
            onEmailClick(selectedAccessMenu.getEmail());

        } else if (selectedAccessMenu.getViewOpt().equals("call")) {
            onPhoneCallClick(selectedAccessMenu.getPlaceCall());

        } else if (selectedAccessMenu.getViewOpt().equals("android")) {
            if (selectedAccessMenu.getChildMenu() != null && selectedAccessMenu.getChildMenu().size() != 0) {
                // Local menu name passed to the child list; it hides the field of the same name,
                // which is what the log line prints.
                String menuName = "";
                if (selectedAccessMenu.getName().equalsIgnoreCase("birth_details")) {
                    menuName = "birth";
                } else if (selectedAccessMenu.getName().equalsIgnoreCase("domicile_certificate")) {
                    menuName = "domicile";
                } else if (selectedAccessMenu.getName().equalsIgnoreCase("caste_certificate")) {
                    menuName = "cast";
                } else if (selectedAccessMenu.getName().equalsIgnoreCase("death_certificate")) {
                    menuName = "death";
                } else if (selectedAccessMenu.getName().equalsIgnoreCase("income_certificate")) {
                    menuName = "income";
                }

                LogTag.d("menu name before clickd: " + this.menuName);

                // An empty nav name falls back to the entry's description for the screen title.
                onChildMenuListClick(selectedAccessMenu.getNavName().equals("") ? selectedAccessMenu.getDesc() : selectedAccessMenu.getNavName(), selectedAccessMenu.getName(), (ArrayList<InnerAccessMenu>) selectedAccessMenu.getChildMenu(), selectedAccessMenu.getDisplayType(), menuName);
            } else if (selectedAccessMenu.getName().equals("whatsapp")) {
                onWhatsAppClick(selectedAccessMenu.getDesc());
            } else if (selectedAccessMenu.getName().equals("birth_details")) {
                Intent intent = new Intent(HomeActivity.this, BirthDetailsActivity.class);
                intent.putExtra("castType", "birth");

                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("domicile_certificate")) {
                Intent intent = new Intent(HomeActivity.this, BirthDetailsActivity.class);
                intent.putExtra("castType", "domicile");

                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("caste_certificate")) {
                Intent intent = new Intent(HomeActivity.this, BirthDetailsActivity.class);
                intent.putExtra("castType", "caste");

                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("death_certificate")) {
                Intent intent = new Intent(HomeActivity.this, BirthDetailsActivity.class);
                intent.putExtra("castType", "death");
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("income_certificate")) {
                Intent intent = new Intent(HomeActivity.this, BirthDetailsActivity.class);
                intent.putExtra("castType", "income");
                startActivity(intent);
            }

            else if(selectedAccessMenu.getName().equals("death_details")){
                Intent intent=new Intent(HomeActivity.this,DeathDetailsActivity.class);
                startActivity(intent);
            }


            else if(selectedAccessMenu.getName().equals("marriage_details")){
                Intent intent=new Intent(HomeActivity.this,MarriageDetailsActivity.class);
                startActivity(intent);
            }
            else if (selectedAccessMenu.getName().equals("property_tax")) {
                Intent intent = new Intent(HomeActivity.this, PropertyTaxSearchActivity.class);
                intent.putExtra("title", selectedAccessMenu.getNavName());
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equalsIgnoreCase("public_near_by_toilet")) {
                Intent intent = new Intent(HomeActivity.this, GetLocationForToiletActivity.class);
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("traffic")) {
                Intent intent = new Intent(HomeActivity.this, TrafficMapActivity.class);
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("parking")) {
                Intent intent = new Intent(HomeActivity.this, ParkingActivity.class);
                intent.putExtra("title", selectedAccessMenu.getNavName());
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("multi_level_parking")) {
                Intent intent = new Intent(HomeActivity.this, MultiLevelParkingActivity.class);
                intent.putExtra("title", selectedAccessMenu.getNavName());
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("feedback")) {
                onWriteFeedbackClick(null);

            } else if (selectedAccessMenu.getTags() != null && selectedAccessMenu.getTags().isComplain()) {
                // Complaint-tagged entries set channel ids and the field menuName, then call the
                // create flow with a null view, so those values are not overwritten by the general
                // ones and the overlay is not toggled.
                channelIds = selectedAccessMenu.getTags().getChannelIds();
                menuName = selectedAccessMenu.getName();
                onCreateNewComplainClick(null);
            } else if (selectedAccessMenu.getName().equals("sos")) {
                if (!UMApp.getApp().getPrefs().isLogged()) {
                    requestType = getString(R.string.login_request_notification_tab);
                    showLoginAlert(null);
                    return;
                } else {
                    Intent intent = new Intent(HomeActivity.this, HandleSosActivity.class);
                    intent.putExtra("title", selectedAccessMenu.getNavName());
                    startActivity(intent);
                }
            } else if (selectedAccessMenu.getName().equals("smart_parking")) {
                Intent intent = new Intent(HomeActivity.this, SmartParkingListActivity.class);
                startActivity(intent);
            } else if (selectedAccessMenu.getTags() != null && selectedAccessMenu.getTags().getAction() != null) {
                if (selectedAccessMenu.getTags().getAction().equalsIgnoreCase("open_app")) {
                    openApplication(selectedAccessMenu.getTags());
                }
            } else if (selectedAccessMenu.getName().equals("deep ustav")) {
                if (UMApp.getApp().getPrefs().isLogged()) {
                    Intent intent = new Intent(HomeActivity.this, DeepUtsavActivity.class);
                    intent.putExtra("title_arg", selectedAccessMenu.getNavName());
                    startActivity(intent);
                } else {
                    showLoginAlert("");
                }
            } else if (selectedAccessMenu.getName().equals("\u0938\u0936\u0941\u0932\u094d\u0915 \u0938\u0947\u0935\u093e")) {
                if (UMApp.getApp().getPrefs().isLogged()) {
                    Intent intent = new Intent(HomeActivity.this, CreateSasulkSevaActivity.class);
                    intent.putExtra("title_arg", selectedAccessMenu.getNavName());
                    startActivity(intent);
                } else {
                    showLoginAlert("");
                }
            } else if (selectedAccessMenu.getName().equals("property_registration_request")) {
                if (UMApp.getApp().getPrefs().isLogged()) {
                    Intent intent = new Intent(HomeActivity.this, PropertyRegistrationRequestActivity.class);
                    intent.putExtra("title_arg", selectedAccessMenu.getNavName());
                    startActivity(intent);
                } else {
                    showLoginAlert("");
                }
            } else if (selectedAccessMenu.getName().equals("view_all_issue")) {
                onComplainListClick();
            } else if (selectedAccessMenu.getName().equals("search_all_issue")) {
                Intent intent = new Intent(HomeActivity.this, SearchComplaintsActivity.class);
                intent.putExtra("title", selectedAccessMenu.getNavName());
                intent.putExtra("obj_issue_status", "all");
                startActivity(intent);
            } else if (selectedAccessMenu.getName().equals("whats_new_today")) {
                onWhatsNearMeClick(selectedAccessMenu.getNavName());
            } else if (selectedAccessMenu.getName().equals("draft_issues")) {
                startActivity(new Intent(HomeActivity.this, DraftIssueListActivity.class));
            } else if (selectedAccessMenu.getName().equals("know_your_ward")) {
                // Recorded before the permission check so onRequestPermissionsResult can continue
                // with onAcquireLocation once access is granted.
                callback_name = "know_your_ward";
                if (isPermissionRequired()) {
                    return;
                }
                onAcquireLocation();
            } else if (selectedAccessMenu.getName().equals("elected_members")) {
                callback_name = "elected_members";
                if (isPermissionRequired()) {
                    return;
                }
                onAcquireLocation();
            } else if (selectedAccessMenu.getTopics() != null && selectedAccessMenu.getTopics().size() == 1) {
                if (selectedAccessMenu.getTopics().get(0).getSubtopics().size() > 1) {
                    this.onTopicListClick(selectedAccessMenu.getNavName(), (ArrayList<InnerTopic>) selectedAccessMenu.getTopics());
                } else {
                    String topic = selectedAccessMenu.getTopics().get(0).getId();
                    String title = selectedAccessMenu.getTopics().get(0).getName();
                    boolean isShowMap = selectedAccessMenu.getTopics().get(0).isShowMap();
                    boolean authenticated = selectedAccessMenu.getTopics().get(0).isAuthenticated();
                    String disclaimerLink = selectedAccessMenu.getTopics().get(0).getDisclaimerLink();
                    AccessMenuTags tags = selectedAccessMenu.getTopics().get(0).getTags();
                    this.onDynamicContentSearch(title, topic, null, isShowMap, authenticated, disclaimerLink, (tags != null) ? tags.getSortBy() : null);
                }
            } else if (selectedAccessMenu.getTopics() != null && selectedAccessMenu.getTopics().size() != 0) {
                // Only the directory menu is sorted, and the sort reorders the entry's own topic
                // list in place.
                if (selectedAccessMenu.getName().equalsIgnoreCase("directory")) {
                    Collections.sort(selectedAccessMenu.getTopics(), new TopicSortOrderComparator());
                }
                this.onTopicListClick(selectedAccessMenu.getNavName(), (ArrayList<InnerTopic>) selectedAccessMenu.getTopics());
            }

        } else {
            boolean scroll = true;
            // Web entries scroll by default; only tags present on the entry can turn scrolling
            // off.
            this.onTopicWebClick(selectedAccessMenu.getNavName(), selectedAccessMenu.getWebUrl(), (selectedAccessMenu.getTags() != null) ? selectedAccessMenu.getTags().canScroll() : scroll);
        }
    }

    private void handleMenuAction() {

    }

    /**
     * Starts the app named in the tags when its launch intent exists. Otherwise it opens that
     * package's store details page in a browser. Nothing happens without both an action and a
     * package name.
     */
    private void openApplication(AccessMenuTags tags) {
        if (tags.getAction() != null && tags.getAndroidPackageName() != null) {
            PackageManager manager = getPackageManager();
            Intent intent = manager.getLaunchIntentForPackage(tags.getAndroidPackageName());

            if (intent != null) {
                startActivity(intent);
            } else {
                String appPackageName = "https://play.google.com/store/apps/details?id=" + tags.getAndroidPackageName();
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appPackageName));
                startActivity(intent);
            }
        }
    }

    /**
     * Starts a location fix for the ward and elected-members flows. In high accuracy mode, updates
     * start at once with a progress dialog. Otherwise LocationDialog is shown, and
     * RC_ACQUIRE_LOCATION brings the outcome back to onActivityResult.
     */
    private void onAcquireLocation() {
        int flag = CheckupUtils.getLocation(HomeActivity.this);
        if (CheckupUtils.isGSPServiceEnabled(HomeActivity.this)) {
            if (flag == 3) {
                startLocationUpdates();
                showLocationDailog();
            } else {
                Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
                startActivityForResult(intent, RC_ACQUIRE_LOCATION);
            }
        } else {
            Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
            startActivityForResult(intent, RC_ACQUIRE_LOCATION);
        }
    }

    /**
     * Looks the number up in the contacts first. An id of "0" (not found, or no contacts
     * permission) opens a pre-filled add-contact form under request code 100. Otherwise a SENDTO
     * chat intent is limited to the messaging package, and any failure to start it shows a
     * not-found alert.
     */
    public void onWhatsAppClick(String phone) {
        String id = getContactIDFromNumber(phone, this);
        LogTag.v("getContactIDFromNumber " + id);
        if (id.equals("0")) {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType("vnd.android.cursor.item/contact");
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Civic Helpline");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            startActivityForResult(intent, 100);
        } else {
            try {
                Uri uri = Uri.parse("smsto:" + phone);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.setPackage("com.whatsapp");
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Whatsapp Application not found");
                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        }
    }

    /**
     * Returns the contact id matching the number as a string, or "0" when nothing matches or
     * contacts cannot be read. When several contacts match, the loop keeps the last row's id.
     */
    public String getContactIDFromNumber(String contactNumber, Context context) {
        String UriContactNumber = Uri.encode(contactNumber);
        int phoneContactID = 0;
        Cursor contactLookupCursor;
        try {
            contactLookupCursor = context.getContentResolver().query(
                    Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            UriContactNumber), new String[]{
                            ContactsContract.PhoneLookup.DISPLAY_NAME,
                            ContactsContract.PhoneLookup._ID}, null, null,
                    null);
        } catch (SecurityException e) {
            return "0";
        }
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor
                    .getInt(contactLookupCursor
                            .getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();
        return phoneContactID + "";
    }

    /**
     * Opens the dynamic content list with every saved search argument. Location and call
     * permissions are required, storage is not; isPermissionRequired clears the call flag whenever
     * it has to ask, and callback_name lets the grant replay this call.
     */
    void onDynamicContentSearchCall(String title, String topicId, String subTopicId, boolean isShowMap, boolean authenticated, String disclaimerLink, String sortOrder) {
        isStoragePermissionRequired = false;
        isCallPermissionRequierd = true;
        callback_name = "dynamic_search";
        if (isPermissionRequired()) {
            return;
        }
        Intent intent = new Intent(HomeActivity.this, DynamicContentListActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sub_topic_id", subTopicId);
        intent.putExtra("title", title);
        intent.putExtra("is_show_map", isShowMap);
        intent.putExtra("authenticated", authenticated);
        intent.putExtra("disclaimer_link", disclaimerLink);
        intent.putExtra("sort_order", sortOrder);
        startActivity(intent);
    }

    //Plus Click
    public void animateFAB() {

        // An open, idle overlay is closed: the reveal is reversed and the plus icon rotates back
        // to 0, and when the reverse ends the field returns to null and the overlay is hidden.
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator = mAnimator.reverse();
            AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();
            ViewCompat.animate(fab1).rotation(0.0f).withLayer().setDuration(200).setInterpolator(interpolator).start();

            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    mAnimator = null;
                    flAction.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, android.R.color.transparent));
                    flAction.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });


        } else if (mAnimator != null) {
            mAnimator.cancel();
            return;
        } else {
            AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();
            ViewCompat.animate(fab1).rotation(45.0f).withLayer().setDuration(200).setInterpolator(interpolator).start();

            // Opening reveals a circle centred on fab2 that grows from 0 to the overlay's
            // diagonal, so it reaches every corner wherever the centre lies. This branch keeps the
            // animator after it ends, which is how later calls know the overlay is open.
            int w = flAction.getWidth();
            int h = flAction.getHeight();
            float endRadius = hypo(w, h);

            mAnimator = ViewAnimationUtils.createCircularReveal(flAction, getFabX(), getFabY(), 0, endRadius);
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                    flAction.setBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.gray_e6_tranparent));
                    flAction.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd() {
                }

                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });
        }

        // Both the opening and the closing animator share the 200 ms timing and the easing set
        // here.
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(200);
        mAnimator.start();
    }

    /**
     * Horizontal centre of fab2 in its parent: left edge plus half its width. Example: left 900
     * with width 168 gives 900 + 84 = 984.
     */
    public int getFabX() {
        float w = fab2.getWidth();
        float x = w / 2.0f;
        x = fab2.getLeft() + (x);
        LogTag.v("getFabX " + x);
        return (int) x;
    }

    /**
     * Vertical centre of fab2 in its parent: top edge plus half its height, truncated to an int.
     */
    public int getFabY() {
        float w = fab2.getHeight();
        float x = w / 2.0f;
        x = fab2.getTop() + (x);
        LogTag.v("getFabY " + x);
        return (int) x;
    }

    /**
     * A non-null view means the tap came from the overlay: the general complaint channels are
     * restored and the overlay closes. Then the chain runs in order: login, stored mobile number,
     * location mode, and finally submitIssue, each step saving requestType or a request code so it
     * can resume.
     */
    public void onCreateNewComplainClick(View view) {
        if (view != null) {
            setGlobalComplainCatd();
            channelIds = generalChannelIds;
            animateFAB();
        }

        if (!UMApp.getApp().getPrefs().isLogged()) {
            requestType = getString(R.string.login_request_complaint_create);
            showLoginAlert(null);
            return;
        }
        // A missing or empty number opens the mobile number dialog; after verification, the
        // RC_VERIFY_PHONE result continues into submitIssue.
        if (UMApp.getApp().getPrefs().getUserMobileNumber() == null || TextUtils.isEmpty(UMApp.getApp().getPrefs().getUserMobileNumber())) {
            requestType = getString(R.string.login_request_complaint_create);
            showMobileNumberAlert();
        } else {
            int flag = CheckupUtils.getLocation(HomeActivity.this);
            if (CheckupUtils.isGSPServiceEnabled(HomeActivity.this)) {
                if (flag == 3) {
                    submitIssue();
                } else {
                    Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
                    startActivityForResult(intent, RC_SUBMIT_ISSUE);
                }
            } else {
                Intent intent = new Intent(HomeActivity.this, LocationDialog.class);
                startActivityForResult(intent, RC_SUBMIT_ISSUE);
            }
        }
    }

    /**
     * A logged-out user gets the login alert under the feedback request type. Otherwise the screen
     * opens titled from the last selected menu, and the overlay closes only when the call came
     * from a view.
     */
    public void onWriteFeedbackClick(View view) {
        if (!UMApp.getApp().getPrefs().isLogged()) {
            requestType = getString(R.string.login_request_feedback);
            showLoginAlert(null);
            return;
        }
        Intent intent = new Intent(HomeActivity.this, WriteFeedbackActivity.class);
        intent.putExtra("title", selectedAccessMenu.getNavName());
        startActivity(intent);
        if (view != null) {
            animateFAB();
        }
    }

    /**
     * Length of the diagonal for a w by h area. Example: 1080 and 1920 give sqrt(1166400 +
     * 3686400), about 2202.9.
     */
    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }


    /**
     * Back first closes an open overlay; with the overlay closed or animating, the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mAnimator != null && !mAnimator.isRunning()) {
            animateFAB();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Collects every needed permission not yet granted: location always, call and storage per
     * their flags. With none missing it returns false and the caller goes on. Otherwise it clears
     * the call flag, requests them all under APP_PERMISSION and returns true. The caller then
     * stops, and onRequestPermissionsResult replays callback_name.
     */
    public boolean isPermissionRequired() {
        List<String> permissionsList = new ArrayList<String>();
        int locationPermission = ContextCompat
                .checkSelfPermission(HomeActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        if (isCallPermissionRequierd) {
            int phonePermission = ContextCompat
                    .checkSelfPermission(HomeActivity.this,
                            Manifest.permission.CALL_PHONE);
            if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CALL_PHONE);
            }

        }

        if (isStoragePermissionRequired) {
            int storagePermission = ContextCompat
                    .checkSelfPermission(HomeActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }


        if (permissionsList.size() == 0) {
            return false;
        }
        isCallPermissionRequierd = false;
        ActivityCompat.requestPermissions(HomeActivity.this,
                permissionsList.toArray(new String[permissionsList.size()]),
                APP_PERMISSION);
        return true;
    }

    /**
     * Offers sign-in or cancel in a non-cancelable dialog; sign-in opens the login screen, and the
     * requestType saved by the caller decides what resumes afterwards.
     */
    private void showLoginAlert(final String title) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.sign_in);
        builder.setMessage(R.string.alert_login_required)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLogin();
                        dialog.dismiss();
                    }
                });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks for a mobile number, pre-filled with the stored one. Verify's click handler is replaced
     * after show, so an empty field keeps the dialog open with an error instead of letting it
     * close. A valid entry marks the number as edited-unverified, stores it trimmed and starts
     * code verification under RC_VERIFY_PHONE.
     */
    private void showMobileNumberAlert() {
        String mobileNumber = UMApp.getApp().getPrefs().getUserMobileNumber();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this, R.style.myAlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_mobile_number, null);
        builder.setView(dialogView);
        final EditText edMobileNumber = (EditText) dialogView.findViewById(R.id.edMobileNumber);
        if (mobileNumber != null && !TextUtils.isEmpty(mobileNumber)) {
            edMobileNumber.setText(mobileNumber);
            edMobileNumber.setSelection(mobileNumber.length());
        }

        builder.setPositiveButton(getString(R.string.verify), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        Button theButtonPRotectPass = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        theButtonPRotectPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isError = false;
                if (TextUtils.isEmpty(edMobileNumber.getText().toString())) {
                    isError = true;
                    edMobileNumber.setError(getString(R.string.alert_fill_phone));
                }

                if (!isError) {
                    UMApp.getApp().getPrefs().setUserMobileNumberEditedVerified(true);
                    UMApp.getApp().getPrefs().setUserNewMobileNumber(edMobileNumber.getText().toString().trim());

                    Intent intent = new Intent(HomeActivity.this, CodeVerificationActivity.class);

                    startActivityForResult(intent, RC_VERIFY_PHONE);

                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Every login request returns under RC_REQUEST_LOGIN, and onActivityResult then checks the
     * stored login flag.
     */
    private void requestLogin() {
        Intent intent = new Intent(HomeActivity.this, StartActivity.class);

        startActivityForResult(intent, RC_REQUEST_LOGIN);
    }

    /**
     * fab1 is the only view that reaches this handler in the shown setup, since flAction's
     * listener was replaced in initControls.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab1 || v.getId() == R.id.flAction) {
            animateFAB();
        }
    }

    /**
     * The location API is added only if available, so building the client does not fail on devices
     * without it.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(HomeActivity.this)
                .addConnectionCallbacks(HomeActivity.this)
                .addOnConnectionFailedListener(HomeActivity.this)
                .addApiIfAvailable(LocationServices.API).build();
    }

    /**
     * Defers the request when the client exists but is not connected; onConnected repeats it.
     * Without fine or coarse location permission, it returns without requesting.
     */
    protected void startLocationUpdates() {
        if (mGoogleApiClient != null) {
            if (!mGoogleApiClient.isConnected()) {
                isRequestForConnection = true;
                return;

            }
        }
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Asks for high accuracy fixes every 5 seconds and accepts them as often as every 500 ms;
     * onLocationChanged stops updates after the first fix anyway.
     */
    private void setupLocationClient() {
        mLocationRequest = LocationRequest.create();
        // Use high accuracy
        mLocationRequest.setInterval(5 * 1000);// 5 sec
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(500);

    }

    /**
     * Failures that have a resolution start the resolution screen; others show the Play services
     * error dialog for the code.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(HomeActivity.this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            showErrorDialog(connectionResult.getErrorCode());

        }
    }

    /**
     * getErrorDialog can return null for a code with no dialog, hence the check.
     */
    private void showErrorDialog(int errorCode) {
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, HomeActivity.this, PLAY_SERVICES_RESOLUTION_REQUEST);
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * Connecting in onStart and disconnecting in onStop ties the location client to the visible
     * lifetime of the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }


    /**
     * Runs a location request that was deferred while the client was connecting, then clears the
     * deferral flag.
     */
    @Override
    public void onConnected(Bundle arg0) {
        if (isRequestForConnection) {
            startLocationUpdates();
            isRequestForConnection = false;
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {

    }

    public void btnBackClick(View view) {
        finish();
    }

    private void checkSecurityCode() {
        Intent intent = new Intent(HomeActivity.this, CheckSecurityCodeActivity.class);
        startActivity(intent);
    }

    /**
     * Takes the first non-null fix, stores it and stops updates, so each location request produces
     * at most one ward lookup. The ward and elected-members flows continue into acquireZoneWard.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            myLocation = location;
            stopLocationUpdates();
            if (callback_name != null) {
                if (callback_name.equals("know_your_ward") || callback_name.equals("elected_members")) {
                    acquireZoneWard();
                } else if (callback_name.equals("repair_potholes")) {
                    onCreateNewComplainClick(null);
                }
            }

        }
    }

    /**
     * Updates can only be removed while the client is connected; otherwise there is nothing to
     * remove.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }

    }

    /**
     * Sends myLocation to the ward lookup, reusing the location progress dialog with a new message
     * or creating one. The callback returns early when finishing, dismisses the dialog, and
     * ignores cancellation. A failure shows the server message or a generic one; a success opens
     * the screen named by callback_name with the ward data.
     */
    private void acquireZoneWard() {
        if (noInternet()) {
            return;
        }
        if (locationPd == null) {
            showLocationDailog();
        }else{
            locationPd.setMessage(getString(R.string.progress_dialog_detecting_zone_ward));
        }
        getZoneWardTask = new GetZoneWardTask(HomeActivity.this, "", false);
        getZoneWardTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                if (isFinishing()) {
                    return;
                }
                if (locationPd != null) {
                    if (locationPd.isShowing()) {
                        locationPd.dismiss();
                    }
                }
                if (isCancelled) {
                    return;
                }
                GetZoneWardDetailsResult result = getZoneWardTask.getResult();
                if (!isSuccess) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBu = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                    alertDialogBu.setCancelable(false);
                    alertDialogBu.setMessage(getZoneWardTask.getResult() != null && getZoneWardTask.getResult().getError() != null && getZoneWardTask.getResult().getError().getMessage() != null ? getZoneWardTask.getResult().getError().getMessage(): getString(R.string.error_fetching_details))
                            .setPositiveButton(getString(R.string.ok), null);
                    androidx.appcompat.app.AlertDialog alertDialog = alertDialogBu.create();
                    alertDialog.show();
                } else {
                    if (callback_name.equals("know_your_ward")) {
                        Intent intent = new Intent(HomeActivity.this, ViewReportsActivity.class);
                        intent.putExtra("extra.is.report", true);
                        intent.putExtra("title", selectedAccessMenu.getNavName());
                        if (result.getData() != null) {
                            intent.putExtra("data", result.getData());
                        }
                        startActivity(intent);
                    } else if (callback_name.equals("elected_members")) {
                        Intent intent = new Intent(HomeActivity.this, ViewElectedMembersActivity.class);
                        intent.putExtra("extra.is.report", true);
                        intent.putExtra("title", selectedAccessMenu.getNavName());
                        if (result.getData() != null) {
                            intent.putExtra("data", result.getData());
                        }
                        startActivity(intent);
                    }
                }
            }

        });
        getZoneWardTask.setLocation(myLocation);
        getZoneWardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Local receiver registered in onCreate; a "phone_number_missing" broadcast opens the Profile
     * tab, which still applies its login and network gates.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("phone_number_missing")) {
                onProfileTabClick(null);
            }
        }
    };
}
