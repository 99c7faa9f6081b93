/*
 * Shows a searchable, expandable list of topics passed in through the launching intent and opens
 * the matching content list when a leaf topic or a subtopic is tapped. Each tap copies the tapped
 * item's id, title, map flag, authentication flag, disclaimer link and sort order into fields, so
 * the same values can be reused later when the permission flow, app settings or the location
 * dialog hands control back. Before any navigation the fine location permission must be granted.
 * For map topics, location services must also pass a check, otherwise LocationDialog is shown and
 * a RESULT_OK from it retries the same navigation.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.TopicAdapter;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.network.result.InnerSubTopic;
import com.obmeno.citizen.network.result.InnerTopic;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends AppCompatActivity {
    /**
     * Read from the "topics" extra in onCreate and handed to TopicAdapter; the click handlers
     * index into it by group and child position, so it has to stay in the same order as the
     * adapter's groups.
     */
    private ArrayList<InnerTopic> mTopics;
    private String title, sortOrder;
    private TopicAdapter mTopicAdapter;

    private TextView tvActionBarTitle;
    private ExpandableListView elvTopic;
    private MenuItem searchActionItem;
    private SearchView mSearchView;
    private String queryText;
    /**
     * Last tapped selection, written by the click handlers and read again in onActivityResult, so
     * a retry after settings or the location dialog opens the same item.
     */
    private String topicId, subTopicId, contentTitle, disclaimerLink;
    private boolean  isShowMap, authenticated;
    /**
     * Request codes that onRequestPermissionsResult and onActivityResult use to tell the
     * permission request and the settings screen apart.
     */
    private final int APP_PERMISSION = 10, APP_DETAIL_SETTINGS = 12;
    /**
     * Request code for LocationDialog; only a RESULT_OK under this code retries the navigation.
     */
    private int RC_DYNAMIC_SEARCH = 109;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        // Without extras, title and mTopics stay null.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            title = bd.getString("title");
            mTopics = bd.getParcelableArrayList("topics");
        }

        initControls();
        UMApp.getApp().sendScreenView(title, this);
    }

    void initControls(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);

        elvTopic = findViewById(R.id.elvTopic);
        mTopicAdapter = new TopicAdapter(this, mTopics);
        elvTopic.setAdapter(mTopicAdapter);

        elvTopic.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only a group with a null or empty subtopic list navigates directly; groups that
                // have subtopics just expand, and their children are handled by the child click
                // listener.
                if(mTopics.get(groupPosition).getSubtopics() == null || mTopics.get(groupPosition).getSubtopics().size() == 0){
                    topicId = mTopics.get(groupPosition).getTopicId();
                    contentTitle = mTopics.get(groupPosition).getName();
                    subTopicId = null;
                    isShowMap = mTopics.get(groupPosition).isShowMap();
                    authenticated = mTopics.get(groupPosition).isAuthenticated();
                    disclaimerLink = mTopics.get(groupPosition).getDisclaimerLink();
                    // This sets the sortOrder field, so onActivityResult passes the same sort order.
                    sortOrder = null;
                    AccessMenuTags tag = mTopics.get(groupPosition).getTags();
                    if (tag != null){sortOrder = tag.getSortBy();}
                    // Checked on every leaf tap, whatever isShowMap says; when a request is
                    // started, navigation stops here and onRequestPermissionsResult does not
                    // restart it.
                    if(isPermissionRequired()) {
                        return false;
                    } else {
                        searchContentList(topicId, subTopicId, contentTitle, authenticated, disclaimerLink, sortOrder);
                    }
                }
                // Returning false lets ExpandableListView run its default expand/collapse handling
                // for the group.
                return false;
            }
        });

        elvTopic.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The topic id comes from the parent group, while subTopicId, title, flags,
                // disclaimer and tags come from the tapped child.
                InnerSubTopic subTopic = mTopics.get(groupPosition).getSubtopics().get(childPosition);
                topicId = mTopics.get(groupPosition).getTopicId();
                contentTitle = subTopic.getName();
                subTopicId = subTopic.getTopicId();
                isShowMap = subTopic.isShowMap();
                authenticated = subTopic.isAuthenticated();
                disclaimerLink = subTopic.getDisclaimerLink();
                sortOrder = null;
                AccessMenuTags tag = subTopic.getTags();
                if (tag != null){sortOrder = tag.getSortBy();}
                if(isPermissionRequired()) {
                    return false;
                } else {
                    searchContentList(topicId, subTopicId, contentTitle, authenticated, disclaimerLink, sortOrder);
                }

                return false;
            }
        });
        // Called after the views are bound because it writes into tvActionBarTitle.
        onChangeLanguage();
    }

    void onChangeLanguage(){
        // Applies the app typeface at index 3 to the toolbar title, then shows the title from the
        // intent.
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_list, menu);
        searchActionItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchActionItem.getActionView();

        // The SearchView's own text field is looked up by id so its text colour can be set to
        // white.
        EditText searchEditText = mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

        MenuItemCompat.setOnActionExpandListener(searchActionItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Posted so that setQuery runs after the action view has expanded, which restores
                // the last query text when the search is reopened.
                mSearchView.post(new Runnable(){
                    @Override
                    public void run() {
                        mSearchView.setQuery(queryText, false);
                    }});
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });

        // Keeps the current query in queryText when the search view closes, so the next expand
        // shows it again.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                queryText = mSearchView.getQuery().toString();
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String queryString) {
                queryText = queryString;
                // Iconifying and collapsing the action view hides the search field; the filter
                // stays applied and the query stays in queryText.
                mSearchView.setIconified(true);
                LogTag.v("onQueryTextSubmit "+queryString);
                searchActionItem.collapseActionView();
                // The toolbar title switches to the query in quotes: submitting bus shows "bus"
                // instead of the topic title.
                tvActionBarTitle.setText("\"" + queryString + "\"");
                mTopicAdapter.filterData(queryString);
                return false;
            }

            // Filters on every keystroke, so the list follows the text as it is typed, before any
            // submit.
            public boolean onQueryTextChange(String s) {
                LogTag.v("onQueryTextChange "+s);
                queryText = s;
                mTopicAdapter.filterData(s);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void searchContentList(String topicId, String subTopicId, String title, boolean authenticated, String disclaimerLink, String sortOrder){
        // isShowMap is read from the field and not from a parameter; it is the tapped item's flag.
        if(isShowMap){
            int locationMode = CheckupUtils.getLocation(this);
            // Navigation goes ahead only when CheckupUtils.isGSPServiceEnabled is true and
            // getLocation returns 3; any other result shows LocationDialog and stops here.
            if(!CheckupUtils.isGSPServiceEnabled(this) || locationMode != 3){
                startActivityForResult(new Intent(this, LocationDialog.class), RC_DYNAMIC_SEARCH);
                return;
            }
        }
        // The extras are named exactly as DynamicContentListActivity reads them; subTopicId and
        // sortOrder may be null.
        Intent intent = new Intent(this, DynamicContentListActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sub_topic_id", subTopicId);
        intent.putExtra("title", title);
        intent.putExtra("is_show_map", isShowMap);
        intent.putExtra("authenticated", authenticated);
        intent.putExtra("disclaimer_link", disclaimerLink);
        intent.putExtra("sort_order", sortOrder);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == APP_DETAIL_SETTINGS) {
            // Returning from app settings retries whatever the result; it passes contentTitle,
            // like the RC_DYNAMIC_SEARCH branch.
            searchContentList(topicId, subTopicId, contentTitle, authenticated, disclaimerLink, sortOrder);
        }  else if (requestCode == RC_DYNAMIC_SEARCH) {
            // Cancelling the location dialog leaves the user on this list without navigating.
            if (resultCode == RESULT_OK) {
                searchContentList(topicId, subTopicId, contentTitle, authenticated, disclaimerLink, sortOrder);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String showMessage = "";
        switch (requestCode) {
            case APP_PERMISSION:
                // index keeps grantResults in step with permissions, because the two arrays are
                // parallel.
                int index = 0;
                for (String permission : permissions) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                            showMessage = getString(R.string.msg_dialog_no_location_permission);
                            // This break only leaves the for loop; one denied fine location
                            // permission is enough to show the message.
                            break;
                        }
                    }
                    index++;
                }

                // showMessage stays empty when nothing was denied, and then no dialog is shown.
                if (!showMessage.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancelable, so the only way out is OK, which opens this app's details
                    // page in system settings; returning from it is handled by the
                    // APP_DETAIL_SETTINGS branch.
                    builder.setCancelable(false);
                    builder.setMessage(showMessage)
                            .setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent,APP_DETAIL_SETTINGS);
                                }
                            });
                    AlertDialog ad = builder.create();
                    ad.show();
                }
                break;
        }
    }

    // Requests the fine location permission when it is not granted yet
    public boolean isPermissionRequired(){
        // Built as a list so more permissions could be requested in the same call; right now it
        // holds at most ACCESS_FINE_LOCATION.
        List<String> permissionRequired = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissionRequired.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if(permissionRequired.size() == 0){
            return false;
        } else {
            // Returns true once the request is sent; the caller takes that as a signal to stop,
            // and the answer comes back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionRequired.toArray(new String[permissionRequired.size()]), APP_PERMISSION);
            return true;
        }
    }

}
