/*
 * Reads the topic and display options from the intent extras. A normal topic is searched at once.
 * A map topic first connects a Google Play services location client and searches after the first
 * fix. searchContent runs SearchDynamicContentTask for lastQueriedPage: page 1 replaces
 * mContentList and later pages append, while the adapter's last-row callback asks for the next
 * page while Prefs' page count allows. mContentList feeds both the list adapter and
 * updateMapMarkers, which rebuilds the markers and markerMap that the info windows read; the
 * location client connects in onStart and disconnects in onStop.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ContentAdapter;
import com.obmeno.citizen.adapter.ContentInfoWindowAdapter;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.databinding.ActivityDynamicContentListBinding;
import com.obmeno.citizen.network.result.ContentResult;
import com.obmeno.citizen.network.result.InnerContent;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SearchDynamicContentTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the content of one topic (or sub-topic), page by page, with SearchDynamicContentTask. A
 * map topic ("is_show_map") is searched from the user's location, shows distances and can be
 * switched to a map of the items. Content that is not "authenticated" offers its disclaimer page.
 */
public class DynamicContentListActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private ActivityDynamicContentListBinding binding;
    /**
     * Without extras every field here stays null except title, which stays "".
     */
    private String topicId, subTopicId, title = "", disclaimerLink, sortOrder;
    private boolean isShowMap, authenticated = true;

    private final List<InnerContent> mContentList = new ArrayList<>();
    private ContentAdapter mContentAdapter;
    private SearchDynamicContentTask task;
    /**
     * Page of the latest request, counting from 1. It is raised before the next page is fetched
     * and lowered again if that fetch fails.
     */
    private int lastQueriedPage = 1;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location myLocation;

    private GoogleMap mMap;
    /**
     * updateMapMarkers clears this map together with GoogleMap.clear and then refills both, so
     * they always hold the same markers.
     */
    private final HashMap<Marker, InnerContent> markerMap = new HashMap<>();
    private boolean isMapVisible = false;
    /**
     * Set once the map has been requested, so getMapAsync runs only once however often the view is
     * toggled.
     */
    private boolean isMapRequested = false;
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicContentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            topicId = extras.getString("topic_id");
            subTopicId = extras.getString("sub_topic_id");
            if (extras.containsKey("title"))
                title = extras.getString("title");
            isShowMap = extras.getBoolean("is_show_map", false);
            // A missing "authenticated" extra counts as true, so the disclaimer snackbar appears
            // only when the extra is explicitly false.
            authenticated = extras.getBoolean("authenticated", true);
            disclaimerLink = extras.getString("disclaimer_link");
            sortOrder = extras.getString("sort_order");
        }

        initControls();
        UMApp.getApp().sendScreenView(title, this);

        if (isShowMap) {
            // A map topic is searched around the user: the first fix starts the search.
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Fixes are requested every 5 s and accepted as often as every 500 ms, but
            // onLocationChanged keeps only the first.
            mLocationRequest.setInterval(5 * 1000);
            mLocationRequest.setFastestInterval(500);
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApiIfAvailable(LocationServices.API).build();
            // Shows the spinner while waiting for a location, before any search has run.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        } else {
            searchContent();
        }
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText(title);

        mContentAdapter = new ContentAdapter(this, mContentList, isShowMap);
        mContentAdapter.setLastPageHandler(new IEndlessAdapter() {
            @Override
            public void onLastRowShown() {
                Prefs prefs = UMApp.getApp().getPrefs();
                // The row is bound again while a page loads, so a running task is left alone.
                if ((task == null || task.getStatus() == AsyncTask.Status.FINISHED)
                        && prefs.getPagesCount() > 0 && lastQueriedPage < prefs.getPagesCount()) {
                    // With a page count of 3, the last row shown raises lastQueriedPage from 1 to
                    // 2, then from 2 to 3, and then paging stops; a count of 0 stops paging
                    // altogether.
                    lastQueriedPage++;
                    searchContent();
                }
            }
        });
        mContentAdapter.setmContentClickListener(new ContentAdapter.ContentClickListener() {
            @Override
            public void onPhoneCallClick(int position) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContentList.get(position).getPhone()));
                startActivity(intent);
            }

            @Override
            public void onDirectionOrCallClick(int position) {
                navigateTo(mContentList.get(position));
            }
        });
        binding.lvContent.setAdapter(mContentAdapter);
        binding.tvNoData.setVisibility(View.GONE);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CheckupUtils.noInternet(DynamicContentListActivity.this)) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    // A refresh restarts at page 1, so its result replaces the whole list.
                    lastQueriedPage = 1;
                    searchContent();
                }
            }
        });

        binding.flMapContainer.setVisibility(View.GONE);
        binding.fabLocation.setVisibility(isShowMap ? View.VISIBLE : View.GONE);
        binding.fabLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowMapClick();
            }
        });

        // The snackbar stays until it is dismissed or its action is used.
        if (!authenticated && !TextUtils.isEmpty(disclaimerLink)) {
            Snackbar.make(binding.getRoot(), "This information is not verified.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Disclaimer", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DynamicContentListActivity.this, LoadURLActivity.class);
                            intent.putExtra("url", disclaimerLink);
                            intent.putExtra("title", "Disclaimer");
                            startActivity(intent);
                        }
                    }).show();
        }
    }

    void searchContent() {
        // Offline, the spinner stops and no task runs.
        if (CheckupUtils.noInternet(this)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Only the first page shows the pull spinner; later pages load without it.
        if (lastQueriedPage == 1) {
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        // Captured so the listener reads the result and page of its own task, even after a refresh
        // has replaced task with a newer one.
        final SearchDynamicContentTask currentTask = new SearchDynamicContentTask(this, getString(R.string.progress_conatent_list), false, null);
        task = currentTask;
        task.setTopicId(topicId);
        task.setSubTopicId(subTopicId);
        task.setSort(sortOrder);
        task.setPage(lastQueriedPage);
        // A location is sent only once a fix is known: map topics search after their first fix,
        // and other topics send none.
        if (myLocation != null)
            task.setLocation(myLocation);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                // A closing screen ignores the result.
                if (isFinishing())
                    return;
                binding.swipeRefreshLayout.setRefreshing(false);
                ContentResult result = currentTask.getResult();
                if (success) {
                    // Page 1 replaces the list (first load or refresh); later pages append.
                    if (currentTask.getPage() == 1)
                        mContentList.clear();
                    mContentList.addAll(result.getContentList());
                    mContentAdapter.notifyDataSetChanged();
                    binding.tvNoData.setVisibility(mContentList.isEmpty() ? View.VISIBLE : View.GONE);
                    if (isMapVisible)
                        updateMapMarkers();
                    return;
                }
                // The failed page is taken back, so the next last-row callback asks for it again;
                // page 1 stays 1.
                if (lastQueriedPage > 1)
                    lastQueriedPage--;
                if (result != null && result.getError() != null) {
                    if (result.getError().getCode() == 104) {
                        String url = result.getError().getMessage();
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else if (result.getError().getCode() == 302) {
                        new AlertDialog.Builder(DynamicContentListActivity.this).setCancelable(false)
                                .setMessage(result.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UMApp.getApp().getPrefs().setLogged(false);
                                        Intent intent = new Intent(DynamicContentListActivity.this, StartActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).create().show();
                    } else {
                        showAlert(result.getError().getMessage());
                    }
                } else {
                    // This branch covers a failure with no error object, including a null result.
                    showAlert(getString(R.string.error_unknown));
                }
                // After a failure, the "no data" text shows only if nothing was loaded before.
                binding.tvNoData.setVisibility(mContentList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showAlert(String message) {
        new AlertDialog.Builder(this).setCancelable(false).setMessage(message)
                .setPositiveButton(getString(R.string.ok), null).create().show();
    }

    private void navigateTo(InnerContent content) {
        try {
            // The navigation URI is "google.navigation:q=" plus latitude and longitude. When no
            // app handles it, startActivity throws ActivityNotFoundException, which lands in the
            // catch.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=" + content.getLatitude() + "," + content.getLongitude())));
        } catch (Exception e) {
            showAlert("Google Map Application not found");
        }
    }

    /**
     * Switches between the list and the map; the map is created the first time it is shown.
     */
    private void onShowMapClick() {
        isMapVisible = !isMapVisible;
        binding.flMapContainer.setVisibility(isMapVisible ? View.VISIBLE : View.GONE);
        binding.flListContainer.setVisibility(isMapVisible ? View.GONE : View.VISIBLE);
        binding.fabLocation.setImageResource(isMapVisible ? R.drawable.ic_menu_list_white : R.drawable.ic_menu_map);
        if (isMapVisible) {
            if (!isMapRequested) {
                isMapRequested = true;
                // The layout's map fragment when it has one, else one added to the container.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                if (mapFragment == null) {
                    mapFragment = SupportMapFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.flMapContainer, mapFragment).commit();
                }
                mapFragment.getMapAsync(this);
            }
            // Before onMapReady, mMap is null and this returns at once; onMapReady then draws the
            // markers itself.
            updateMapMarkers();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Info windows and their clicks find the content for a marker through markerMap.
        mMap.setInfoWindowAdapter(new ContentInfoWindowAdapter(markerMap));
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                navigateTo(markerMap.get(marker));
            }
        });
        updateMapMarkers();
    }

    private void updateMapMarkers() {
        if (mMap == null)
            return;
        mMap.clear();
        markerMap.clear();
        for (InnerContent content : mContentList) {
            // Coordinates of exactly 0,0 are treated as having no position, and that item gets no
            // marker.
            if (content.getLatitude() == 0 && content.getLongitude() == 0)
                continue;
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(content.getLatitude(), content.getLongitude()))
                    .title(content.getTitle()));
            markerMap.put(marker, content);
        }
        if (myLocation != null)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client exists only for map topics.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Once a fix has been taken, a reconnect after onStart requests no further updates.
        if (myLocation != null)
            return;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is requested when neither fine nor coarse location is granted; a grant
            // calls onConnected again from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION_PERMISSION)
            return;
        boolean granted = false;
        // One granted permission, fine or coarse, is enough. An empty result array, as when the
        // request is dismissed, counts as denied: the spinner stops and no search runs.
        for (int grantResult : grantResults)
            granted |= grantResult == PackageManager.PERMISSION_GRANTED;
        if (!granted)
            binding.swipeRefreshLayout.setRefreshing(false);
        else if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            onConnected(null);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTag.e("location client failed " + connectionResult.getErrorCode());
    }

    /**
     * Only the first fix is used: updates stop and the search starts from it.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null || myLocation != null)
            return;
        myLocation = location;
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        lastQueriedPage = 1;
        searchContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
