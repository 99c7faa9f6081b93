/*
 * Lets the user pick a point on a Google map and return it to the caller, or, when
 * extra.map.enable is false, only shows a given point. Camera moves, map taps, address searches
 * and the first real GPS fix all end in setLocation, which stores the chosen point in latlng and
 * redraws the single pin. In map mode every camera move re-pins at the camera centre, so the pin
 * follows the view. A GoogleApiClient connected in onStart and disconnected in onStop feeds fused
 * location updates. Submitting reverse-geocodes latlng off the main thread and returns it with
 * RESULT_OK.
 */
package com.obmeno.citizen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.LogTag;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Locale;

public class SearchLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {

    /**
     * Extra keys shared with callers: EXTRA_LAT_LONG and EXTRA_ADDRESS seed the first point and
     * the search text, and EXTRA_IS_MAP_ENABLE picks read-only mode. The result uses
     * EXTRA_LOCATION and EXTRA_ADDRESS.
     */
    public static final String EXTRA_LOCATION = "extra.location";
    public static final String EXTRA_GEORESULTS = "extra.georesults";
    public static final String EXTRA_CATEGORY = "extra.category";
    public static final String EXTRA_LAT_LONG = "extra.lat.long";
    public static final String EXTRA_ADDRESS = "extra.address";
    public static final String EXTRA_IS_MAP_ENABLE = "extra.map.enable";
    private FloatingActionButton fabLocation;
    private ImageView ivLocationLine;
    /**
     * latlng is the pinned point that submit returns. currentLatLng is the latest device fix, used
     * by the location button and by onMapReady.
     */
    private LatLng latlng,currentLatLng;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Cleared in read-only mode so that no fused location updates are requested.
     */
    private boolean mRequestingLocationUpdates = true;
    private SearchView mSearchView;
    private MenuItem searchActionItem;
    private TextView tvActionBarTitle;
    private GoogleMap map;
    /**
     * address is both the marker title and the returned address. queryText is put back into the
     * search box each time it expands.
     */
    private String address;
    private String queryText;
    /**
     * Once a mock fix is seen this stays true, and later fixes no longer move the pin.
     * isLocationUpdated marks that the pin was placed from a fix or from the caller's point, so
     * later fixes leave it alone.
     */
    private boolean isMockLocationMessageShowing = false;
    private boolean isLocationUpdated = false;
    /**
     * The same request code goes to startResolutionForResult and to the Play services error
     * dialog.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private LinearLayout llSearchBottom;
    private boolean isMapEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_LOCATION)) {

            }
            if (extras.containsKey(EXTRA_LAT_LONG)) {
                latlng = extras.getParcelable(EXTRA_LAT_LONG);
            }
            if (extras.containsKey(EXTRA_ADDRESS)) {
                address = extras.getString(EXTRA_ADDRESS);
                queryText = address;
            }
            if(extras.containsKey(EXTRA_IS_MAP_ENABLE)){
                isMapEnable = extras.getBoolean(EXTRA_IS_MAP_ENABLE);
            }
        }
        // initControls needs isMapEnable and latlng from the extras above. setupLocationClient
        // builds mLocationRequest before the client exists, so it is ready when onConnected,
        // reached after connect in onStart, starts updates.
        initControls();
        setupLocationClient();
        buildGoogleApiClient();
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_search_location), this);
    }

    void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle =findViewById(R.id.tvActionBarTitle);
        fabLocation = findViewById(R.id.fabLocation);
        // Re-pins at the last device fix and restores the default title that a search may have
        // replaced. With no fix yet, currentLatLng is null, latlng is cleared and submit does
        // nothing.
        fabLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocation(currentLatLng,false);
                tvActionBarTitle.setText(getString(R.string.title_activity_search_location));
            }
        });
        ivLocationLine = findViewById(R.id.ivLocationLine);
        llSearchBottom = findViewById(R.id.llSearchBottom);
        onChangeLanguage();
        initMap();

        // Read-only mode hides the location controls and pins the caller's point. If the map is
        // not ready, setLocation only stores latlng, and onMapReady pins it later.
        if(!isMapEnable){
            mRequestingLocationUpdates = false;
            ivLocationLine.setVisibility(View.GONE);
            fabLocation.setVisibility(View.GONE);
            llSearchBottom.setVisibility(View.GONE);
            setLocation(latlng,false);
        }
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady receives the map later; until then map is null, and each map use checks for
        // that.
        mapFragment.getMapAsync(this);
    }

    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        if(isMapEnable) {
            tvActionBarTitle.setText(getString(R.string.title_activity_search_location));
        }
        else{
            tvActionBarTitle.setText(R.string.address);
        }
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read-only mode gets no search menu.
        if(!isMapEnable){
            return super.onCreateOptionsMenu(menu);
        }
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_location, menu);
        searchActionItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchActionItem.getActionView();
        EditText searchText = mSearchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(ContextCompat.getColor(this, R.color.white));
        MenuItemCompat.setOnActionExpandListener(searchActionItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // show current query text in edit box..
                mSearchView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSearchView.setQuery(queryText, false);
                    }
                });
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true; // Return true to collapse action view
            }
        });
        // Keeps whatever was typed so the next expand shows it again.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                queryText = mSearchView.getQuery().toString();
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = query;
                mSearchView.setIconified(true);
                LogTag.v("onQueryTextSubmit " + query);
                searchActionItem.collapseActionView();
                tvActionBarTitle.setText("\"" + query + "\"");
                searchLocationFromAddress(queryText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }


    /**
     * Does nothing until a point is pinned. When no network is reported, only the coordinates are
     * returned and the geocoder is not asked.
     */
    public void onSubmitClick(View view) {
        if (latlng == null) {
            return;
        }
        if (!EnvironmentUtils.isNetworkConnected()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_LOCATION, latlng);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            // The geocoder may wait on the network, so it runs off the main thread and the screen
            // closes once it answers.
            final LatLng point = latlng;
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {

                        Geocoder geocoder = new Geocoder(SearchLocationActivity.this);
                        List<Address> addressList = null;
                        // Asks for one match and uses its last address line. An empty list leaves
                        // address at its earlier value, such as the caller's or the last searched
                        // address.
                        addressList = geocoder.getFromLocation(
                                point.latitude, point.longitude, 1);
                        if (addressList != null && addressList.size() > 0) {
                            address = addressList.get(0).getAddressLine(
                                    addressList.get(0).getMaxAddressLineIndex());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing on any failure means the result carries only coordinates.
                        address = null;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    Intent returnIntent = new Intent();
                    // If no address was ever found, only the coordinates are returned.
                    if (address != null) {
                        returnIntent.putExtra(EXTRA_ADDRESS, address);
                    }
                    returnIntent.putExtra(EXTRA_LOCATION, point);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }.execute();
        }

    }

    /**
     * Forward-geocodes the first match, makes it the pin and the address, animates the camera to
     * zoom 18 and redraws the marker. With no match nothing changes, and exceptions are only
     * logged.
     */
    void searchLocationFromAddress(String locationName) {
        Geocoder geocoder;
        List<Address> addresses;

        try {
            geocoder = new Geocoder(this, Locale.getDefault());
            addresses = geocoder.getFromLocationName(locationName, 1);

            if (addresses != null && addresses.size() > 0) {

                String locality = addresses.get(0).getAddressLine(
                        addresses.get(0).getMaxAddressLineIndex());

                latlng = new LatLng(addresses.get(0).getLatitude(),addresses.get(0).getLongitude());
                address = locality;
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        latlng, 18);
                map.clear();
                map.animateCamera(cameraUpdate);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(latlng)
                        .title(locality)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_map_pin_obmeno)));
                marker.setDraggable(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back always cancels with no data; the toolbar home button also ends up here.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }
    protected synchronized void buildGoogleApiClient() {
        // addApiIfAvailable lets the client build even when LocationServices is not available on
        // the device.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API)
                .build();
    }
    protected void startLocationUpdates() {
        // Returns silently when neither fine nor coarse location is granted; no permission is
        // requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }
    private void setupLocationClient() {
        // Asks for a high-accuracy fix every 5 s and accepts fixes as often as every 500 ms.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000); // 5 seconds
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(500);
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Play services resolves the problem when it can; otherwise its error dialog is shown, and
        // nothing appears if no dialog can be built for that code.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(
                        this,
                        CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            showErrorDialog(connectionResult.getErrorCode());
        }
    }

    private void showErrorDialog(int errorCode) {
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                errorCode,
                this,
                CONNECTION_FAILURE_RESOLUTION_REQUEST);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // connect and disconnect are paired with the visible lifetime, so no updates arrive while
        // the screen is stopped.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // With updates wanted and a permission granted, the last known location jumps the camera
        // to zoom 18, unless a pin is already placed or the map is not ready. In map mode that
        // jump fires onCameraChange, which pins the centre. Updates then start.
        if (mRequestingLocationUpdates) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            android.location.Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
             if (mLastLocation != null) {
                if(!isLocationUpdated && map != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 18);
                    map.moveCamera(cameraUpdate);
                }
            }

            startLocationUpdates();
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        if (location != null) {
            // currentLatLng is updated for every fix, mock or not, so the location button always
            // uses the newest one.
            currentLatLng = new LatLng(location.getLatitude(),location.getLongitude());
            LogTag.d("getLatitude " + location.getLatitude() + " getLongitude " + location.getLongitude());
            if (!isMockLocationMessageShowing) {
                // Only the first fix that is not a mock moves the view; a mock fix sets the flag
                // instead and ends this path for good.
                if (CheckupUtils.isMockLocationON(this, location)) {
                    isMockLocationMessageShowing = true;
                } else if(!isLocationUpdated) {
                    LogTag.d("onLocationChanged setLocation isLocationUpdated "+isLocationUpdated);
                    setLocation(location);
                    isLocationUpdated = true;
                }
            }
        }
    }

    /**
     * The camera moves only when moveCamera is false. Then latlng is stored, even when it is null,
     * and if both map and point exist the map is cleared and one pin is drawn, titled with
     * address.
     */
    private void setLocation(LatLng location,boolean moveCamera) {
        if(!moveCamera && location != null) {
            try {

                if (map != null) {
                    // Far-out views zoom in and closer ones keep their zoom: zoom 5 becomes 18,
                    // while zoom 14 stays 14.
                    if (map.getCameraPosition().zoom <= 9) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                location, 18);
                         map.moveCamera(cameraUpdate);
                    } else {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                location, map.getCameraPosition().zoom);
                         map.moveCamera(cameraUpdate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("=>>", e.getLocalizedMessage());
            }
        }
        this.latlng = location;
        if(map!=null && location!=null) {
            LogTag.v("latlng " + location.latitude + " " + location.longitude +" isLocationUpdated "+isLocationUpdated);
            map.clear();
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(location)
                    .title(address)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_pin_obmeno)));
            marker.setDraggable(false);
        }
    }
    /**
     * Stores the fix and moves the camera but draws no marker; in map mode the camera move fires
     * onCameraChange, which draws it.
     */
    private void setLocation(android.location.Location location) {
        latlng = new LatLng(location.getLatitude(), location.getLongitude());
        // The camera moves only once onMapReady has set the map.
        if (map == null) {
            return;
        }
        if (map.getCameraPosition().zoom <= 9) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    latlng, 18);
            map.moveCamera(cameraUpdate);
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    latlng, map.getCameraPosition().zoom);
            map.moveCamera(cameraUpdate);
        }

    }

    protected void stopLocationUpdates() {
        // Skipped when not connected, because removeLocationUpdates needs a connected client.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates dropped in onPause. While the client is still connecting, onConnected
        // starts them instead.
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Read-only mode shows the device's own location layer, and only when a location
        // permission is granted.
        if(!isMapEnable) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
        }
        // Centres on a fix that arrived before the map was ready.
        if (currentLatLng!=null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    currentLatLng, 18);
             map.moveCamera(cameraUpdate);


        }
        // In map mode each camera move pins its centre. Passing true stores and draws the point
        // without another camera move from inside the listener.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if(isMapEnable) {
                    LatLng location = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    LogTag.d("setOnCameraChangeListener setLocation isLocationUpdated " + isLocationUpdated);
                    setLocation(location, true);
                }
            }
        });
        // A tap pins the tapped point and moves the camera there at the same zoom, or 18 when
        // zoomed out to 9 or less.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(isMapEnable) {
                    LogTag.d("setOnMapClickListener setLocation isLocationUpdated " + isLocationUpdated);
                    setLocation(latLng, false);
                }
            }
        });
        if(!isMapEnable) {
            // Now that the map exists, the caller's point is pinned in read-only mode.
            setLocation(latlng,false);
        }
        // A caller-supplied point with non-zero longitude wins: isLocationUpdated stops GPS fixes
        // and onConnected from moving away, and the camera centres on it at zoom 18.
        if(latlng!=null && latlng.longitude!=0 && latlng.longitude!=0) {
            isLocationUpdated = true;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    latlng, 18);
            map.moveCamera(cameraUpdate);
        }

    }

}
