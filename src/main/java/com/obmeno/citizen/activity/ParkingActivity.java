/*
 * Shows parking places fetched from the network as a pull-to-refresh list and, on toggle, as
 * coloured map markers, and can open navigation to a chosen place. getParkingInfo runs a
 * background task with the current latitude and longitude. It refills the shared mParkingData list
 * that the adapter reads, and redraws markers if the map is showing. The map arrives later through
 * onMapReady, and updateMapMarkers does nothing until then. markerMap links each marker back to
 * its parking entry for the info window adapter and the click handlers. Picking a place in the
 * autocomplete screen replaces the coordinates and starts a new fetch.
 */
package com.obmeno.citizen.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ParkingAdapter;
import com.obmeno.citizen.adapter.ParkingMapInfoWindowAdapter;
import com.obmeno.citizen.network.result.InnerParking;
import com.obmeno.citizen.task.GetParkingInfoTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ParkingActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Comes from the launching intent's extras and stays null when there are none; it is used for
     * the toolbar text and the screen-view report.
     */
    private String title;

    /**
     * Search centre sent with every fetch. Both stay at the Java default 0.0 until
     * onActivityResult stores a picked place, so the first fetch from initControls sends "0.0" for
     * each.
     */
    private double latitude;
    private double longitude;

    /**
     * Matched in onActivityResult to recognise the autocomplete result.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 10;

    private ListView lvParking;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ParkingAdapter mParkingAdapter;
    /**
     * One list instance is shared with ParkingAdapter and is changed in place with clear and
     * addAll, never replaced, so the adapter keeps reading the current data.
     */
    private List<InnerParking> mParkingData = new ArrayList<>();

    private FrameLayout flListContainer;
    private FrameLayout flMapContainer;

    private GoogleMap mMap;
    /**
     * The same map object is handed to ParkingMapInfoWindowAdapter in onMapReady. updateMapMarkers
     * clears and refills it in place, which keeps the adapter's lookups matching the markers on
     * screen.
     */
    private HashMap<Marker, InnerParking> markerMap = new HashMap<>();
    /**
     * Flipped only by onShowMapClick; a finished fetch also reads it to decide whether to redraw
     * markers.
     */
    private boolean isMapVisible = false;

    private ParkingMapInfoWindowAdapter mParkingMapInfoWindowAdapter;

    /**
     * Stored when the menu is created so onShowMapClick can swap the toggle icon.
     */
    private Menu mMenu;

    private TextView tvActionBarTitle;
    private TextView tvNoParking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parking);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
        }

        // Must run after title is read, because onChangeLanguage puts title into the toolbar.
        initControls();

        UMApp.getApp().sendScreenView(title, this);
    }

    /**
     * The order matters. The adapter and the swipe layout must exist before getParkingInfo, which
     * uses mSwipeRefreshLayout. The map is requested last and becomes usable only once onMapReady
     * runs.
     */
    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; tvActionBarTitle shows the text instead, with the app
        // typeface set in onChangeLanguage.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);

        tvNoParking = (TextView) findViewById(R.id.tvNoParking);
        tvNoParking.setVisibility(View.GONE);

        flMapContainer = findViewById(R.id.flMapContainer);
        flListContainer = findViewById(R.id.flListContainer);
        lvParking = findViewById(R.id.lvParking);

        mParkingAdapter = new ParkingAdapter(this, mParkingData);
        lvParking.setAdapter(mParkingAdapter);
        lvParking.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mParkingData directly because the adapter was built on that
                // same list.
                InnerParking parking = mParkingData.get(position);
                showParkingInfo(parking);
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!noInternet()) {
                    getParkingInfo();
                } else {
                    // Offline, the spinner started by the pull gesture would otherwise keep
                    // turning.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        onChangeLanguage();
        getParkingInfo();
        initMap();
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later; until then mMap stays null.
        mapFragment.getMapAsync(this);
    }

    /**
     * Slides the list container down and fades it out to reveal the map beneath, or brings it
     * back. The view argument is never read, so the menu handler passes null.
     */
    public void onShowMapClick(View view) {

        if (isMapVisible) {
            isMapVisible = false;

            flListContainer.setVisibility(View.VISIBLE);
            // Starting from alpha 0 and translationY 0 undoes the hide animation's slide and fade,
            // so the list fades in from transparent at its normal position.
            flListContainer.setAlpha(0f);
            flListContainer.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            flListContainer.setVisibility(View.VISIBLE);
                        }
                    });

            MenuItem mapItem = mMenu.findItem(R.id.action_map);
            if (mapItem != null) {
                mapItem.setIcon(R.drawable.ic_menu_map);
            }
        } else {
            // Translating by the container's own height moves it fully below its position. GONE at
            // the end stops the invisible list from taking touches meant for the map.
            flListContainer.animate()
                    .translationY(flListContainer.getHeight())
                    .alpha(0.0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            flListContainer.setVisibility(View.GONE);
                        }
                    });

            MenuItem mapItem = mMenu.findItem(R.id.action_map);
            if (mapItem != null) {
                mapItem.setIcon(R.drawable.ic_menu_list_white);
            }
            // Markers are redrawn on every reveal because fetches made while the list was showing
            // do not touch the map.
            updateMapMarkers();
            isMapVisible = true;
        }
    }


    /**
     * Rebuilds every marker from mParkingData and moves the camera to fit them. mMap.clear removes
     * all map objects, so markerMap is cleared with it to keep no stale keys.
     */
    private void updateMapMarkers(){
        if (mMap != null) {
            mMap.clear();
            markerMap.clear();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoints = false;

            for (InnerParking parking : mParkingData) {
                // Entries with an empty coordinate are skipped. A non-numeric string makes
                // parseDouble throw here, outside the try below.
                if (!parking.getLatitude().equals("") && !parking.getLongitude().equals("")) {
                    LatLng loc = new LatLng(Double.parseDouble(parking.getLatitude()), Double.parseDouble(parking.getLongitude()));
                    builder.include(loc);
                    hasPoints = true;
                    BitmapDescriptor bitmapDescriptor;

                    // A vacancy of "--" counts as empty once "--" is removed. For example, 2WH
                    // "12" with 4WH "--" picks par_sc, both "--" picks parking_y, and two figures
                    // pick parking_g.
                    if (parking.getVacant_2WH().replace("--", "").equals("") && parking.getVacant_4WH().replace("--", "").equals("")) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.parking_y);
                    } else if (!parking.getVacant_2WH().replace("--", "").equals("") && !parking.getVacant_4WH().replace("--", "").equals("")) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.parking_g);
                    } else if (!parking.getVacant_2WH().replace("--", "").equals("")) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.par_sc);
                    } else if (!parking.getVacant_4WH().replace("--", "").equals("")) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.park_car);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.parking_r);
                    }

                    try {
                        // If addMarker throws, the error is only logged and that entry gets no
                        // markerMap link, though its point is already in the bounds.
                        Marker marker = mMap.addMarker(new MarkerOptions()
                                .position(loc)
                                .title(parking.getAddress())
                                .icon(bitmapDescriptor));

                        markerMap.put(marker, parking);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // This fits the camera around every included location with 3 px padding. The check
            // needs at least one included point.
            if (mParkingData != null && mParkingData.size() > 0 && hasPoints) {
                LatLngBounds bounds = builder.build();
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 3));
            }
        }
    }


    void onChangeLanguage() {
        // Applies the app-provided typeface and sets the title again, so the custom toolbar text
        // shows the extras title.
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(title);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_parkinig, menu);
        // Kept so onShowMapClick can change the map item's icon later.
        mMenu = menu;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked place's coordinates become the new search centre. LAT_LNG is among
                // the requested fields, so getLatLng is filled.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LogTag.v("Place: " + place.getName());

                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;

                getParkingInfo();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                LogTag.v(status.getStatusMessage());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search: {
                // Only ID, NAME and LAT_LNG are requested; onActivityResult reads the name and the
                // coordinates.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                // Opens the overlay search limited to region-type results and biased toward a
                // fixed rectangle; the result returns to onActivityResult under
                // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY, fields)
                        .setLocationBias(RectangularBounds.newInstance(
                                new LatLng(28.38, 77.00),
                                new LatLng(28.79, 77.50)))
                        .setTypeFilter(TypeFilter.REGIONS)
                        .build(this);
                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                return true;
            }
            case R.id.action_map: {
                onShowMapClick(null);
                return true;
            }
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back key.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches parkings around the current latitude and longitude. Offline, it stops any spinner
     * and returns without a request. setRefreshing(true) is posted to the layout's queue rather
     * than called directly, so it runs after the current pass, including on the first call from
     * onCreate.
     */
    void getParkingInfo() {
        if (noInternet()) {
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // A new task is built for every call. The final local lets the listener read this task's
        // own result.
        final GetParkingInfoTask mGetParkingInfoTask =new GetParkingInfoTask(ParkingActivity.this, "Please wait..\nLoading Parking List", false);
        mGetParkingInfoTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCanceled) {
                // The spinner stops on success and on failure alike.
                mSwipeRefreshLayout.setRefreshing(false);
                if (isSuccess) {
                    // Refilling in place keeps the adapter's list reference valid before
                    // notifyDataSetChanged.
                    mParkingData.clear();
                    mParkingData.addAll(mGetParkingInfoTask.getResult().getParkings());
                    mParkingAdapter.notifyDataSetChanged();

                    if (isMapVisible) {
                        updateMapMarkers();
                    }
                } else {
                    // No dialog is built once the activity is finishing.
                    if (isFinishing()) return;
                    String msg = mGetParkingInfoTask.getResult().getMessage();
                    // Only the server's connection-failure text, matched after trimming and
                    // lowercasing, is replaced with the friendlier line; other messages are shown
                    // as they are.
                    if (msg != null && msg.trim().toLowerCase().equals("sorry, could not connect to server")) {
                        msg = "Sorry, No parking information availabel right now!";
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(ParkingActivity.this);
                    // Not cancelable, so only the OK button, which dismisses the dialog by
                    // default, closes it.
                    builder.setCancelable(false);
                    builder.setMessage(msg)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked OK button
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
        // The doubles are turned into text by concatenation, so 0.0 becomes "0.0".
        mGetParkingInfoTask.setLatitude(latitude + "");
        mGetParkingInfoTask.setLongitude(longitude + "");
        // Runs on the shared thread pool rather than the default serial executor.
        mGetParkingInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Holds the most recent details dialog so its button listeners can dismiss it; each
     * showParkingInfo call overwrites it.
     */
    private AlertDialog dialog = null;

    /**
     * Builds and shows a details dialog for one parking entry, with buttons to close it or to
     * start navigation.
     */
    void showParkingInfo(final InnerParking parking) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_parking_info, null);

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnShowRoute = (Button) view.findViewById(R.id.btnShowRoute);

        btnCancel.setTypeface(UMApp.getApp().getTypeface(3));
        btnShowRoute.setTypeface(UMApp.getApp().getTypeface(3));

        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        TextView tv2WHTotal = (TextView) view.findViewById(R.id.tv2WHTotal);
        TextView tv2WHVacant = (TextView) view.findViewById(R.id.tv2WHVacant);
        TextView tv2WHFare = (TextView) view.findViewById(R.id.tv2WHFare);
        TextView tv4WHTotal = (TextView) view.findViewById(R.id.tv4WHTotal);
        TextView tv4WHVacant = (TextView) view.findViewById(R.id.tv4WHVacant);
        TextView tv4WHFare = (TextView) view.findViewById(R.id.tv4WHFare);

        tvAddress.setText(parking.getAddress());
        // Empty capacities and fares show as "0", while vacancies are shown raw, so "--" appears
        // as it is.
        tv2WHTotal.setText(parking.getCapacity_2WH().equals("") ? "0" : parking.getCapacity_2WH());
        tv4WHTotal.setText(parking.getCapacity_4WH().equals("") ? "0" : parking.getCapacity_4WH());
        tv2WHVacant.setText(parking.getVacant_2WH());
        tv4WHVacant.setText(parking.getVacant_4WH());
        tv2WHFare.setText(parking.getFare_2WH().equals("") ? "0" : parking.getFare_2WH());
        tv4WHFare.setText(parking.getFare_4WH().equals("") ? "0" : parking.getFare_4WH());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnShowRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // The navigation URI carries the stored coordinate strings, e.g.
                    // "google.navigation:q=12.5,77.1". If no app handles it, startActivity throws,
                    // and the catch shows the not-found message.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + parking.getLatitude() + "," + parking.getLongitude()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ParkingActivity.this);
                    builder.setMessage("Google Map Application not found");
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Markers for data fetched before this point appear only on the next toggle to the map, or
        // on a fetch that finishes while the map is showing.
        mMap = googleMap;

        // The adapter receives markerMap itself, so the later refills by updateMapMarkers are what
        // it sees.
        mParkingMapInfoWindowAdapter = new ParkingMapInfoWindowAdapter(markerMap);
        mMap.setInfoWindowAdapter(mParkingMapInfoWindowAdapter);
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                try {
                    InnerParking parking = markerMap.get(marker);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + parking.getLatitude() + "," + parking.getLongitude()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ParkingActivity.this);
                    builder.setMessage("Google Map Application not found");
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });


        // Returning true consumes the click, so the map's default handling is skipped; this
        // handler shows the info window and recentres the camera itself.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    marker.showInfoWindow();
                    Projection projection = mMap.getProjection();
                    Point markerPoint = projection.toScreenLocation(marker.getPosition());


                    // The upward offset shrinks as the camera tilts. Tilt 0 gives adjust 1, and
                    // tilt 45 gives 0.5, so with a 200 px window the marker point moves up 100 px
                    // and 50 px respectively.
                    float tilt = mMap.getCameraPosition().tilt;
                    float adjust = (90 - tilt) / 90;

                    // Moving the screen point up makes the new camera target lie above the marker,
                    // so the marker and its info window sit nearer the middle. The compound
                    // assignment truncates the float result to an int.
                    markerPoint.y -= adjust * (mParkingMapInfoWindowAdapter.getInfoWindowHeight()/ 2);

                    LatLng target = projection.fromScreenLocation(markerPoint);

                    mMap.animateCamera(CameraUpdateFactory.newLatLng(target), null);

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e0) {
                    // On running out of memory the handler only requests garbage collection, and
                    // the click is still reported as handled.
                    System.gc();
                }
                return true;
            }
        });
    }

}
