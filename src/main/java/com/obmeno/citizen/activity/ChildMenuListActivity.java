/*
 * Shows the child entries of one menu, passed in the launching Intent, as either an expandable
 * list or a grid, and sends each tapped entry to email, the dialer, WhatsApp, a web page, a topic
 * list or one of many feature screens. onChildMenuClick is the dispatcher. It stores the tapped
 * entry in selectedAccessMenu, which the login, location, permission and settings callbacks later
 * reuse to run the action again. Steps that need runtime permissions first set callback_name and
 * then call isPermissionRequired. onRequestPermissionsResult and onActivityResult read that string
 * to resume the right step. For the "issues" menu, refreshDraftCount keeps a synthetic draft entry
 * in the shown list in step with the stored DraftIssue rows each time the screen resumes.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ChildMenuGridAdapter;
import com.obmeno.citizen.adapter.ChildMenuListAdapter;
import com.obmeno.citizen.comparator.TopicSortOrderComparator;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerTopic;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.LogTag;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChildMenuListActivity extends AppCompatActivity {
    /**
     * Request code for the app details settings screen. Its result, whatever the result code,
     * retries the step named by callback_name.
     */
    private final int APP_DETAIL_SETTINGS = 12;
    private GridView gvChildMenu;
    /**
     * Backing list shared by both adapters. refreshDraftCount appends or removes the draft entry
     * here directly, so the adapters only show the change after notifyDataSetChanged.
     */
    private ArrayList<InnerAccessMenu> mChildMenuList;
    private ChildMenuListAdapter mChildMenuListAdapter;
    private ChildMenuGridAdapter mChildMenuGridAdapter;
    /**
     * Arguments of the last dynamic content search, kept so the location dialog, permission and
     * settings callbacks can replay onDynamicContentSearchCall with the same values.
     */
    private String topicId, subTopicId, titleTopic, disclaimerLink, sortOrder;
    private boolean isShowMap, authenticated;
    private ExpandableListView elvTopic;
    private String title, accessMenuName, displayType, channelIds;
    /**
     * Last tapped entry. isLoginRequired, submitIssue and onComplainListClick read it, and a
     * successful login sends it through onChildMenuClick again.
     */
    private InnerAccessMenu selectedAccessMenu;
    /**
     * Value of the "Menuname" extra, forwarded unchanged to the application status and
     * verification detail screens.
     */
    private String MenuName;
    /**
     * Name of the tapped complaint entry, passed to SubmitIssueActivity as "extra.menu.name".
     */
    private String menuName;
    private TextView tvActionBarTitle;
    /**
     * Request codes for screens started for a result. onActivityResult matches on them to choose
     * the follow-up step.
     */
    private int RC_VERIFY_PHONE = 96;
    private int RC_SUBMIT_ISSUE = 99;
    private final int APP_PERMISSION = 10;
    /**
     * Set to true only by submitIssue. It makes isPermissionRequired also ask for external storage
     * write access.
     */
    private boolean isStoragePermissionRequired;
    private int RC_DYNAMIC_SEARCH = 109;
    private int RC_REQUEST_LOGIN_ACTION = 110;
    private int RC_FEEDBACK = 111;
    /**
     * callback_name names the action to resume after a permission prompt or a return from
     * settings. nav_name keeps the title used when the tanker booking view is replayed.
     */
    private String callback_name = "", nav_name = "";
    /**
     * Number kept so that onPhoneCallClick can be replayed after the permission prompt.
     */
    private String phoneNumber = "";
    /**
     * Index of the synthetic draft entry in mChildMenuList, or -1 while no such entry is shown.
     */
    private int draftItemPosition=-1;
    /**
     * Starts as list mode. onCreate switches it off only for a "Grid" display type.
     */
    private boolean isDisplayList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_menu_list);
        // All fields stay null when the Intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            accessMenuName = extras.getString("access_menu_name");
            mChildMenuList = extras.getParcelableArrayList("child_menu");
            displayType = extras.getString("display_type");
            MenuName = extras.getString("Menuname");
            // The match ignores case, so "grid" or "GRID" also selects the grid. A null or any
            // other value keeps the expandable list.
            if (displayType != null && displayType.equalsIgnoreCase("Grid")) {
                isDisplayList = false;
            }
        }
        // The screen view is reported under the title passed in the Intent.
        UMApp.getApp().sendScreenView(title, this);
        initControls();
    }

    void initControls() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because tvActionBarTitle shows it instead, filled in
        // by onChangeLanguage.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        // draftItemPosition starts at -1, so on a fresh creation this branch is skipped and
        // onResume adds the draft entry. This call runs before either adapter exists.
        if(draftItemPosition == 0){
            refreshDraftCount(false);
        }
        elvTopic = (ExpandableListView) findViewById(R.id.elvChildMenu);
        gvChildMenu = (GridView) findViewById(R.id.gvChildMenu);
        // Only one view is made visible and given an adapter. The other adapter field stays null,
        // which is why refreshDraftCount null-checks both.
        if (isDisplayList) {
            elvTopic.setVisibility(View.VISIBLE);
            gvChildMenu.setVisibility(View.GONE);
            mChildMenuListAdapter = new ChildMenuListAdapter(this, mChildMenuList);
            elvTopic.setAdapter(mChildMenuListAdapter);
            elvTopic.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view,
                                            int groupPosition, long l) {
                    // A group with no sub-entries acts as a leaf and is dispatched at once. A
                    // group with sub-entries only expands. Returning false keeps the list's
                    // default expand and collapse handling in both cases.
                    if (mChildMenuList.get(groupPosition).getSubChildMenu() == null || mChildMenuList.get(groupPosition).getSubChildMenu().size() == 0) {
                        onChildMenuClick(mChildMenuList.get(groupPosition));
                    }
                    return false;
                }
            });
            elvTopic.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                    // Child positions index into the group entry's own sub-menu list, not into
                    // mChildMenuList.
                    InnerAccessMenu childMenu = mChildMenuList.get(groupPosition).getSubChildMenu().get(childPosition);
                    onChildMenuClick(childMenu);
                    return false;
                }
            });
        } else {
            elvTopic.setVisibility(View.GONE);
            gvChildMenu.setVisibility(View.VISIBLE);
            mChildMenuGridAdapter = new ChildMenuGridAdapter(this, mChildMenuList);
            gvChildMenu.setAdapter(mChildMenuGridAdapter);
            gvChildMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Grid positions map one to one onto indexes of mChildMenuList, including the
                    // draft entry when present.
                    onChildMenuClick(mChildMenuList.get(position));
                }

            });
        }
        onChangeLanguage();
    }

    // Keeps a "draft issues (count)" entry in the issues menu in sync with the saved drafts.
    void refreshDraftCount(boolean isResume){
        // Only the "issues" menu ever gets a draft entry. Every other menu skips the database read
        // entirely.
        if(accessMenuName.equals("issues")){

            try {
                // Only the size of the returned list is used, to build the label and to decide
                // whether the entry should exist.
                List<DraftIssue> draftIssueList = UMApp.getApp().getDbHelper().getAllOrdered(DraftIssue.class,"date",false);
                if (draftIssueList != null && draftIssueList.size() != 0) {
                    // A fresh entry is built on every call but is only added when none is shown
                    // yet. Otherwise only the label of the existing entry is rewritten.
                    InnerAccessMenu innerAccessMenu = new InnerAccessMenu();
                    innerAccessMenu.setName("draft_issues");
                    // The label is the localized draft title followed by the count in parentheses.
                    // With 3 stored drafts it ends in " (3)".
                    innerAccessMenu.setNavName(getString(R.string.draft_issues)+" ("+draftIssueList.size()+")");
                    innerAccessMenu.setViewOpt("android");
                    // First-time path, not from onResume and no entry yet: append and record its
                    // index. No notify is sent here because the adapters may not exist yet.
                    if(!isResume && (draftItemPosition == -1)) {
                        mChildMenuList.add(innerAccessMenu);
                        draftItemPosition = mChildMenuList.size()-1;
                    }else{
                        if(draftItemPosition != -1) {
                            // Resume with the entry present: only the count in its label changes.
                            // For example, the label goes from " (3)" to " (4)" after another
                            // draft is saved, and both adapters are notified.
                            mChildMenuList.get(draftItemPosition).setNavName(getString(R.string.draft_issues)+" ("+draftIssueList.size()+")");
                            if(mChildMenuGridAdapter != null) mChildMenuGridAdapter.notifyDataSetChanged();
                            if(mChildMenuListAdapter != null) mChildMenuListAdapter.notifyDataSetChanged();
                        }else{
                            // The index is taken before the add, so it equals size-1 once the
                            // entry is appended. With 5 menu entries the draft entry gets index 5.
                            draftItemPosition = mChildMenuList.size();
                            mChildMenuList.add(innerAccessMenu);
                            if(mChildMenuGridAdapter != null) mChildMenuGridAdapter.notifyDataSetChanged();
                            if(mChildMenuListAdapter != null) mChildMenuListAdapter.notifyDataSetChanged();
                        }
                    }

                }else{
                    // No drafts left: the entry is removed by its index and the marker is reset to
                    // -1, so a later draft makes it reappear through the append branch.
                    if(draftItemPosition != -1){
                        mChildMenuList.remove(draftItemPosition);
                        draftItemPosition = -1;
                        if(mChildMenuGridAdapter != null) mChildMenuGridAdapter.notifyDataSetChanged();
                        if(mChildMenuListAdapter != null) mChildMenuListAdapter.notifyDataSetChanged();

                    }
                }
            } catch (SQLException e) {
                // Database errors are only logged, and the shown list is left as it was.
                e.printStackTrace();
            }
        }
    }

    void onChangeLanguage() {
        Typeface face = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(face);
        tvActionBarTitle.setText(title);
    }

    /**
     * Dispatches a tapped entry. In every case the entry is stored in selectedAccessMenu first, so
     * the login, location and permission flows can replay it later.
     */
    void onChildMenuClick(InnerAccessMenu childMenu) {
        selectedAccessMenu = childMenu;
        if(childMenu.getTags() != null){
            channelIds = childMenu.getTags().getChannelIds();
        }
        // The view option chooses the handler: "email", "call" or "android" for native screens
        // matched by name. Any other value opens the entry's web URL.
        if (childMenu.getViewOpt().equals("email")) {
            onEmailClick(childMenu.getEmail());
        } else if (childMenu.getViewOpt().equals("call")) {
            onPhoneCallClick(childMenu.getPlaceCall());
        } else if (childMenu.getViewOpt().equals("android")) {
            // The branches are tested in order and the first match wins. Because the complaint tag
            // check comes before "create_new_request" and the names after it, a complaint-tagged
            // entry with one of those names still opens complaint creation.
            if (childMenu.getName().equals("whatsapp")) {
                onWhatsAppClick(childMenu.getDesc());
            } else if (childMenu.getName().equals("traffic")) {
                Intent intent = new Intent(this, TrafficMapActivity.class);
                startActivity(intent);
            } else if (childMenu.getName().equals("parking")) {
                Intent intent = new Intent(this, ParkingActivity.class);
                intent.putExtra("title", childMenu.getNavName());
                startActivity(intent);
            } else if (childMenu.getName().equals("multi_level_parking")) {
                Intent intent = new Intent(this, MultiLevelParkingActivity.class);
                intent.putExtra("title", childMenu.getNavName());
                startActivity(intent);
            } else if (childMenu.getName().equals("feedback")) {
                // Login gate. It blocks only when the user is logged out and the entry requires
                // login. After signing in, onActivityResult dispatches the same entry again.
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                Intent intent = new Intent(this, WriteFeedbackActivity.class);
                intent.putExtra("title", childMenu.getNavName());
                startActivityForResult(intent, RC_FEEDBACK);

            } else if ((childMenu.getTags() != null && childMenu.getTags().isComplain())) {
                // The name is kept for submitIssue. A null view is passed because this is not a
                // layout click.
                menuName = childMenu.getName();
                onCreateNewComplainClick(null);
            }else if (childMenu.getName().equals("create_new_request")) {
                Intent intent = new Intent(this, PropertyRegistrationRequestActivity.class);
                intent.putExtra("title_arg", childMenu.getNavName());
                startActivity(intent);

            }else if(childMenu.getName().equals("track_status")){
                Intent intent = new Intent(this, GetRegistrationNumberActivity.class);
                intent.putExtra("title_arg", childMenu.getNavName());
                startActivity(intent);
            }else if (childMenu.getName().equals("view_all_issue")) {
                onComplainListClick();
            } else if (childMenu.getName().equals("search_all_issue")) {
                Intent intent = new Intent(this, SearchComplaintsActivity.class);
                intent.putExtra("title", childMenu.getNavName());
                intent.putExtra("obj_issue_status", "all");
                startActivity(intent);
            } else if (childMenu.getName().equals("whats_new_today")) {
                onWhatsNearMeClick(childMenu.getNavName());
            } else if (childMenu.getName().equals("booking_tanker")) {
                // callback_name is set before the login gate, so a return from the settings screen
                // can replay the booking.
                callback_name = "booking_tanker";
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                onBookingTankerClick();
            } else if (childMenu.getName().equals("view_tanker_booking")) {
                callback_name = "view_booking";
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                // The title is kept in nav_name so a return from the settings screen can reopen
                // the tanker booking view.
                nav_name =childMenu.getNavName();
                onViewBookingClick(childMenu.getNavName());
            } else if (childMenu.getName().equals("booking_community_hall")) {
                callback_name = "booking_community_hall";
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                onBookCommunitHallClick();
            } else if (childMenu.getName().equals("view_community_booking")) {
                callback_name = "view_booking";
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                Intent intent = new Intent(this, ViewBookingActivity.class);
                intent.putExtra("title", childMenu.getNavName());
                intent.putExtra("type", "community_hall");
                startActivity(intent);
            }else if(childMenu.getName().equals("application_status")){
                Intent intent = new Intent(this, ApplicationStatusActivity.class);
                intent.putExtra("MenuName", MenuName);
                startActivity(intent);

            }else if(childMenu.getName().equals("verification_details")){
                Intent intent = new Intent(this, ApplicationVerificationDetailActivity.class);
                intent.putExtra("MenuName", MenuName);
                startActivity(intent);

            } else if (childMenu.getName().equals("draft_issues")) {
                if(isLoginRequired()){
                    showLoginAlert();
                    return;
                }
                Intent intent = new Intent(this, DraftIssueListActivity.class);
                startActivity(intent);

            }
            else if (childMenu.getTopics() != null && childMenu.getTopics().size() == 1) {
                if (childMenu.getTopics().get(0).getSubtopics().size() > 1)
                    onTopicListClick(childMenu.getNavName(), (ArrayList<InnerTopic>) childMenu.getTopics());
                else
                    onDynamicContentSearch(childMenu.getTopics().get(0).getName(), childMenu.getTopics().get(0).getId(), null,
                            childMenu.getTopics().get(0).isShowMap(), childMenu.getTopics().get(0).isAuthenticated(), childMenu.getTopics().get(0).getDisclaimerLink(), childMenu.getTopics().get(0).getTags() != null ? childMenu.getTopics().get(0).getTags().getSortBy() : null);
            } else if (childMenu.getTopics() != null && childMenu.getTopics().size() != 0) {
                // For "directory", the entry's own topic list is sorted in place by
                // TopicSortOrderComparator before it is shown. An "android" entry that matches no
                // branch and has no topics does nothing.
                if(childMenu.getName().equalsIgnoreCase("directory")){
                    Collections.sort(childMenu.getTopics(), new TopicSortOrderComparator());
                }
                onTopicListClick(childMenu.getNavName(), (ArrayList<InnerTopic>) childMenu.getTopics());
            }
        } else {
            // Every view option other than email, call and android is treated as a web page and
            // opened with scrolling allowed.
            onTopicWebClick(childMenu.getNavName(), childMenu.getWebUrl(), true);
        }
    }
    /**
     * Opens the booking list in tanker mode. It is also the replay target for "view_booking" after
     * a return from settings.
     */
    private void onViewBookingClick(String title){
        Intent intent = new Intent(this, ViewBookingActivity.class);
        intent.putExtra("type", "tanker");
        intent.putExtra("title", title);
        startActivity(intent);
    }
    public void onWhatsNearMeClick(String title) {
        Intent intent = new Intent(this, GoogleNewsActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }
    public void onWhatsAppClick(String mobile) {
        // A result of "0" means no contact matched or contacts could not be read. The number is
        // then offered for saving as a contact, and WhatsApp is opened only once a contact exists.
        String contactId = getContactIDFromNumber(mobile, ChildMenuListActivity.this);
        // The lookup result is logged before it decides between saving a contact and opening a
        // chat.
        LogTag.v("getContactIDFromNumber " + contactId);
        if (contactId.equals("0")) {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Civic Helpline");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
            startActivityForResult(intent, 100);
        } else {
            try {
                // A smsto URI restricted to the WhatsApp package opens a chat with that number. If
                // no activity handles it, startActivity throws and the alert below is shown.
                Uri uri = Uri.parse("smsto:" + mobile);
                Intent waIntent = new Intent(Intent.ACTION_SENDTO, uri);
                waIntent.setPackage("com.whatsapp");
                startActivity(waIntent);
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Whatsapp Application not found");
                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        }
    }

    public String getContactIDFromNumber(String contactNumber, Context context) {
        // The number is URI-encoded so characters such as '+' survive as a path segment of the
        // PhoneLookup filter URI.
        contactNumber = Uri.encode(contactNumber);
        // Stays 0 when no row matches, which callers read as "no contact".
        int phoneContactID = 0;
        Cursor contactLookupCursor;
        try {
            contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, contactNumber), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        } catch (SecurityException e) {
            // Thrown when contacts cannot be read. This is reported as "0", the same as no match.
            return "0";
        }
        // When several contacts share the number, the _ID of the last row wins.
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();

        // The ID is returned as its decimal string, so a missing contact is the string "0".
        return phoneContactID + "";
    }

    public void onEmailClick(String email) {
        // A mailto URI with the entry's address. The chooser lets the user pick the mail app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    public void onPhoneCallClick(String mobile) {
        // READ_PHONE_STATE is required before dialing. When it is missing, the number and callback
        // are stored and the prompt is shown. The permission result or the settings return then
        // calls this method again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            callback_name = "call_phone";
            phoneNumber = mobile;
            isPermissionRequired();
            return;
        }
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location dialog accepted for a new complaint, so submission proceeds. This test
        // stands alone, while the checks below form one else-if chain.
        if (requestCode == RC_SUBMIT_ISSUE && resultCode == RESULT_OK) {
            submitIssue();
        }
        // After the sign-in screen, the stored entry is dispatched again only if the preferences
        // now report a logged-in user.
        if (requestCode == RC_REQUEST_LOGIN_ACTION && resultCode == RESULT_OK) {
            if (UMApp.getApp().getPrefs().isLogged()) {
                if (selectedAccessMenu != null) {
                    onChildMenuClick(selectedAccessMenu);
                }
            }
        }else if(requestCode == APP_DETAIL_SETTINGS){
            if(callback_name.equals("submit_issue")){
                submitIssue();
            }
            else if(callback_name.equals("complain_list")){
                onComplainListClick();
            }
            else if(callback_name.equals("call_phone")){
                onPhoneCallClick(phoneNumber);
            }else if(callback_name.equals("dynamic_search")){
                onDynamicContentSearchCall(titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
            }else if(callback_name.equals("booking_tanker")){
                onBookingTankerClick();
            }
            else if(callback_name.equals("booking_community_hall")){
                onBookCommunitHallClick();
            }else if (callback_name.equals("view_booking")){
                onViewBookingClick(nav_name);
            }

        }else if (requestCode == RC_DYNAMIC_SEARCH && resultCode == RESULT_OK) {
            onDynamicContentSearchCall(titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
        }else if (requestCode == RC_VERIFY_PHONE && resultCode == RESULT_OK) {
            // The phone number was verified. A local "profile_updated" broadcast is sent before
            // the complaint flow continues to submitIssue.
            Intent intent = new Intent("profile_updated");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            submitIssue();
        }
    }
    private void onBookingTankerClick(){
        Intent intent = new Intent(this, TankerBookingActivity.class);
        startActivity(intent);
    }

    private void onBookCommunitHallClick(){
        Intent intent = new Intent(this, CommunityHallBookingActivity.class);
        startActivity(intent);
    }
    /**
     * Gates run in order: login, then a stored mobile number, then location. Only when all three
     * pass is submitIssue called.
     */
    public void onCreateNewComplainClick(View view) {
        if (isLoginRequired()) {
            showLoginAlert();
            return;
        }
        // A missing or empty number opens the number dialog. Its verification result,
        // RC_VERIFY_PHONE, later calls submitIssue directly.
        if (UMApp.getApp().getPrefs().getUserMobileNumber() == null || TextUtils.isEmpty(UMApp.getApp().getPrefs().getUserMobileNumber())) {
            showMobileNumberAlert();
            return;
        }
        int location = CheckupUtils.getLocation(this);
        // The flow continues at once only when the GPS service is enabled and getLocation returns
        // 3. Otherwise LocationDialog opens, and an OK result there calls submitIssue.
        if (CheckupUtils.isGSPServiceEnabled(ChildMenuListActivity.this) && location == 3) {
            submitIssue();
        } else {
            startActivityForResult(new Intent(this, LocationDialog.class), RC_SUBMIT_ISSUE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        if (requestCode == APP_PERMISSION) {
            String message = "";
            // Location and storage denials set their message and stop the scan. A phone-state
            // denial sets its message but keeps scanning, so a later storage denial overrides it.
            // For example, with [READ_PHONE_STATE denied, WRITE_EXTERNAL_STORAGE denied], the
            // storage message is shown.
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_location_permission);
                        break;
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_storage_permission);
                        break;
                    } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        message = getString(R.string.msg_dialog_no_call_phone_permission);
                    }
                }
            }
            // Any denial sends the user to app settings, and that screen's result replays the
            // action. With all granted, only four actions resume here; the others wait for
            // another tap.
            if (!message.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be cancelled, so its only exit is OK, which opens this app's
                // settings page.
                builder.setCancelable(false);
                builder.setMessage(message).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI with this app's own package name opens its details page in
                        // system settings.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, APP_DETAIL_SETTINGS);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                if (callback_name.equals("submit_issue")) {
                    submitIssue();
                } else if (callback_name.equals("complain_list")) {
                    onComplainListClick();
                }else if (callback_name.equals("call_phone")) {
                    onPhoneCallClick(phoneNumber);
                }else if (callback_name.equals("dynamic_search")) {
                    onDynamicContentSearchCall(titleTopic, topicId, subTopicId, isShowMap, authenticated, disclaimerLink, sortOrder);
                }
            }
        }
    }

    void submitIssue() {
        // The storage flag and callback are set before the check, so a grant or a return from
        // settings replays submitIssue with storage still included.
        isStoragePermissionRequired = true;
        callback_name = "submit_issue";
        if(isPermissionRequired()){
            return;
        }
        // Offline: after the notice, SubmitIssueActivity opens without any extras so the complaint
        // can be kept as a draft.
        if(!EnvironmentUtils.isNetworkConnected()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChildMenuListActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("No Internet or 3G Network");
            alertDialog.setMessage("You can still continue to capture photo and save it in DRAFT. Later on when you have wifi or 3G Network available you can submit all draft data to server.").setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(ChildMenuListActivity.this, SubmitIssueActivity.class);
                    startActivity(intent);
                }
            });
            AlertDialog alertDialog1 = alertDialog.create();
            alertDialog1.show();
            return;
        }
        // Online: only the non-null values among the channel ids, menu name, entry and complaint
        // data are added as extras.
        Intent intent = new Intent(this, SubmitIssueActivity.class);
        if(channelIds != null)
            intent.putExtra("channel_ids", channelIds);
        if(menuName != null)
            intent.putExtra("extra.menu.name", menuName);
        if(selectedAccessMenu != null) intent.putExtra("extra.menu", selectedAccessMenu);
        if(selectedAccessMenu != null && selectedAccessMenu.getTags() != null && selectedAccessMenu.getTags().getComplain() != null)
            intent.putExtra("extra.compain", selectedAccessMenu.getTags().getComplain());
        startActivity(intent);
    }

    public void onComplainListClick() {
        // Checks run in order: connectivity, login, then location and phone-state permissions
        // without storage.
        if (noInternet()) return;
        if (isLoginRequired()) {
            showLoginAlert();
            return;
        }
        isStoragePermissionRequired = false;
        callback_name = "complain_list";
        if(isPermissionRequired()){
            return;
        }
        // A "ccrs_view" complaint target, matched without regard to case, opens the CCRS list with
        // the whole entry.
        if( selectedAccessMenu != null && selectedAccessMenu.getTags() != null && selectedAccessMenu.getTags().getComplaintFor()!=null && selectedAccessMenu.getTags().getComplaintFor().equalsIgnoreCase("ccrs_view")){
            Intent intent = new Intent(this, IssueListActivityForCCRS.class);
            intent.putExtra("title", selectedAccessMenu.getNavName());
            intent.putExtra("extra.menu", selectedAccessMenu);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, IssueStatusListNewActivity.class);
            if (selectedAccessMenu != null && selectedAccessMenu.getNavName() != null) {
                intent.putExtra("extra.compain.title", selectedAccessMenu.getNavName());
            }
            // When the selected entry has this fixed id, a channel id from resources is added for
            // the list screen.
            if (selectedAccessMenu.getId().equals("61052d88dad6b6173e0000ce")){
                intent.putExtra("extra_channel_ids", getString(R.string.air_pollution_channel_id));
            }
            startActivity(intent);
        }
    }

    /**
     * Aborts while offline. Otherwise the URL, the title and the scroll flag go to
     * LoadURLActivity.
     */
    public void onTopicWebClick(String title, String link, boolean isScrollAllowed) {
        if (noInternet()) return;
        Intent intent = new Intent(this, LoadURLActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", title);
        intent.putExtra("can_scroll", isScrollAllowed);
        startActivity(intent);
    }

    public void onTopicListClick(String title, ArrayList<InnerTopic> subTopics) {
        Intent intent = new Intent(this, TopicListActivity.class);
        intent.putExtra("title", title);
        // The topic list is an ArrayList, so this resolves to the Serializable overload of
        // putExtra.
        intent.putExtra("topics", subTopics);
        startActivity(intent);
    }

    /**
     * The arguments are stored before the location check, so the location-dialog path replays
     * this search.
     */
    public void onDynamicContentSearch(String title, String topicId, String subtopicId, boolean isShowMap, boolean isAuthenticationRequire, String disclaimerUrl, String sortOrderType) {
        // The connectivity check comes first, so an offline tap stores nothing.
        if (noInternet()) return;
        this.topicId = topicId;
        this.subTopicId = subtopicId;
        this.titleTopic = title;
        this.isShowMap = isShowMap;
        this.authenticated = isAuthenticationRequire;
        this.disclaimerLink = disclaimerUrl;
        this.sortOrder = sortOrderType;
        int location = CheckupUtils.getLocation(this);
        // The same GPS and location test as for complaints. A failed test defers to LocationDialog
        // with RC_DYNAMIC_SEARCH.
        if (CheckupUtils.isGSPServiceEnabled(this) && location == 3) {
            onDynamicContentSearchCall(title, topicId, subtopicId, isShowMap, isAuthenticationRequire, disclaimerUrl, sortOrderType);
        } else {
            startActivityForResult(new Intent(this, LocationDialog.class), RC_DYNAMIC_SEARCH);
        }
    }
    void onDynamicContentSearchCall(String title, String topicId, String subtopicId, boolean isShowMap, boolean isAuthenticationRequire, String disclaimerUrl, String sortOrderType) {
        // Storage is not needed for a search. The callback name lets the permission result or the
        // settings return call this method again with the stored fields.
        isStoragePermissionRequired = false;
        callback_name = "dynamic_search";
        if(isPermissionRequired()){
            return;
        }
        Intent intent = new Intent(this, DynamicContentListActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sub_topic_id", subtopicId);
        intent.putExtra("title", title);
        intent.putExtra("is_show_map", isShowMap);
        intent.putExtra("authenticated", isAuthenticationRequire);
        intent.putExtra("disclaimer_link", disclaimerUrl);
        intent.putExtra("sort_order", sortOrderType);

        startActivity(intent);
    }

    /**
     * Callers return at once when this is true.
     */
    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    /**
     * Collects the missing permissions. Location and phone state are always checked, and storage
     * is checked only when the flag is set. For example, with location granted and both others
     * missing, [READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE] is requested in one prompt. A true
     * result tells the caller to stop and wait for onRequestPermissionsResult.
     */
    public boolean isPermissionRequired() {
        List<String> permissionsNeeded = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (isStoragePermissionRequired && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionsNeeded.size() == 0) {
            return false;
        }
        ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), APP_PERMISSION);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the draft entry and its count follow the
        // DraftIssue rows that other screens add or delete.
        refreshDraftCount(true);
    }

    private boolean isLoginRequired() {
        // True only for a logged-out user whose selected entry requires login. With no selection
        // it is false.
        return !UMApp.getApp().getPrefs().isLogged() && (selectedAccessMenu != null && selectedAccessMenu.istLoginRequired());
    }

    private void showLoginAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.sign_in);
        // Cancel only closes the alert. Sign in opens the login screen for a result, after which
        // the same entry is dispatched again.
        alertDialog.setMessage(R.string.alert_login_required).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestLoginForAction();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }
    private void showMobileNumberAlert(){
        // The dialog is prefilled with the stored number, when present, and the cursor is placed
        // at its end.
        String mobileNumber = UMApp.getApp().getPrefs().getUserMobileNumber();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChildMenuListActivity.this, R.style.myAlertDialogStyle);
        TextView tvTitle = new TextView(this);
        tvTitle.setPadding(10, 20, 10, 10);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.DKGRAY);
        tvTitle.setTextSize(20);
        tvTitle.setText(getString(R.string.app_name));
        alertDialog.setCustomTitle(tvTitle);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_mobile_number, null);
        alertDialog.setView(dialogView);
        EditText edMobileNumber =  (EditText)dialogView.findViewById(R.id.edMobileNumber);
        if(mobileNumber != null && !TextUtils.isEmpty(mobileNumber)){
            edMobileNumber.setText(mobileNumber);
            edMobileNumber.setSelection(mobileNumber.length());
        }
        // The positive button is rewired below so the dialog stays open when the number is empty.
        alertDialog.setPositiveButton(getString(R.string.verify), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        // getButton returns the button only after show, so the click handler is replaced here,
        // after the dialog is visible.
        Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                // Only emptiness is checked. An empty field shows an inline error and the dialog
                // stays open.
                if (TextUtils.isEmpty(edMobileNumber.getText().toString())) {
                    edMobileNumber.setError(getString(R.string.alert_fill_phone));
                    cancel = true;
                }
                if (!cancel) {
                    // The edited-number flags and the new number are saved before verification
                    // starts. An OK result from CodeVerificationActivity then continues to
                    // submitIssue.
                    UMApp.getApp().getPrefs().setUserMobileNumberEditedVerified(true);
                    UMApp.getApp().getPrefs().setUserNewMobileNumber(edMobileNumber.getText().toString().trim());
                    Intent intent = new Intent(ChildMenuListActivity.this, CodeVerificationActivity.class);
                    intent.putExtra("extra.mobile", edMobileNumber.getText().toString());
                    startActivityForResult(intent, RC_VERIFY_PHONE);
                    dialog.dismiss();
                }
            }
        });
    }

    private void requestLoginForAction() {
        // A login screen started for a result. Only an OK result with a logged-in user replays
        // selectedAccessMenu.
        startActivityForResult(new Intent(this, StartActivity.class), RC_REQUEST_LOGIN_ACTION);
    }
}
