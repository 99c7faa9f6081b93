/*
 * Shows one parking site on a map with its total and free spaces and its distance from the user,
 * and keeps the counts refreshed. onCreate reads the site id, name and coordinates from intent
 * extras. initControls loads details once with a progress dialog and starts a timer that reloads
 * them every five seconds, while initMap requests the map asynchronously. Each successful load
 * overwrites latitude and longitude and moves the marker; onMapReady places the marker, centres
 * the camera and, when a user location is known, requests the distance. Both network callbacks
 * share the progress dialog field, and onDestroy stops the timer.
 */
package com.obmeno.citizen.activity;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.DistanceMatrixResult;
import com.obmeno.citizen.network.result.SmartParkingDetail;
import com.obmeno.citizen.task.GetParkingDistancetask;
import com.obmeno.citizen.task.GetSmartParkingDetailtask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the map's ready callback through initMap, so onMapReady runs once the fragment's
 * map exists.
 */
public class ParkingDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Created only for the first detail load; both the detail and the distance callbacks dismiss
     * it if it is still showing.
     */
    private ProgressDialog pd;
    private GoogleMap mGoogleMap;
    private TextView tvActionBarTitle, tvDistance,tvParkingAvailable,tvParkingCapacity;
    /**
     * These default to empty strings when the matching intent extra is absent; latitude and
     * longitude are replaced by each successful detail load and are parsed as doubles wherever a
     * LatLng is built.
     */
    private String parkingId = "";
    private String parkingName = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Null until onMapReady adds it; updateMarker relies on that to skip moves before the map
     * exists.
     */
    Marker mMarker;
    /**
     * User location taken in onMapReady; a null value suppresses both the distance request and the
     * directions intent.
     */
    LatLng originLatLng;
    /**
     * Drives the periodic refresh and is cancelled in onDestroy so no further reloads are
     * scheduled after the activity is gone.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_parking_map);

        Intent intent = getIntent();
        if (intent.hasExtra("parkingId")) {
            parkingId = intent.getStringExtra("parkingId");
        }
        if (intent.hasExtra("parkingName")) {
            parkingName = intent.getStringExtra("parkingName");
        }
        if (intent.hasExtra("latitude")) {
            latitude = intent.getStringExtra("latitude");
        }
        if (intent.hasExtra("longitude")) {
            longitude = intent.getStringExtra("longitude");
        }
        initControls();
        // The first detail request from initControls and the map request both run asynchronously,
        // so either the detail callback or onMapReady may finish first.
        initMap();
    }
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvDistance=findViewById(R.id.tvDistance);
        tvParkingCapacity=findViewById(R.id.tvParkingCapacity);
        tvParkingAvailable=findViewById(R.id.tvParkingAvailable);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.title_searchlocation));
        // Only this first load shows the blocking progress dialog; timer reloads pass false.
        getParkingDetails(true);
        timer = new Timer();
        TimerTask updateProfile = new TimerTask()
        {
            public void run()
            {
                // The TimerTask runs on the timer's own background thread, so the reload is posted
                // to the UI thread, where the views and the dialog are touched.
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        getParkingDetails(false);

                    }
                });
            }
        };
        // The first reload comes 12000 ms after start and then every 5000 ms, e.g. at 12 s, 17 s
        // and 22 s; fixed-rate scheduling keeps that cadence from the start time rather than from
        // the end of each run.
        timer.scheduleAtFixedRate(updateProfile, 12000, 5000);

    }
    private void getParkingDetails(boolean showProgress) {
        // With no network the call returns before showing a dialog or starting a task, so a
        // skipped refresh simply waits for the next tick.
        if (!EnvironmentUtils.isNetworkConnected())
            return;

        if (showProgress) {
            // A new dialog replaces the field each time showProgress is true; the user cannot
            // dismiss it, so only a task callback does.
            pd = new ProgressDialog(this);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.setMessage(getString(R.string.progress_dialog_fetch_authtoken));
            pd.setCancelable(false);
            pd.show();
        }

        final GetSmartParkingDetailtask task = new GetSmartParkingDetailtask(this, "", false);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                // The result list is read from the task after completion and is only indexed on
                // success.
                final ArrayList<SmartParkingDetail> result = task.getResult();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (isSuccess) {
                    // Only the first result is read, and only its getLot2() lot; counts animate up
                    // from 0 on every refresh.
                    animateTextView2(0, result.get(0).getLots().getLot2().getTotal_space(), tvParkingCapacity);
                    animateTextView2(0, result.get(0).getLots().getLot2().getAvailable_space(), tvParkingAvailable);
                    // Coordinates from the server replace the intent values before updateMarker
                    // reads them.
                    latitude=result.get(0).getLatitude();
                    longitude=result.get(0).getLongitude();
                    updateMarker();
                }
            }
        });

        task.setParkingID(parkingId);
        // Below API 11 plain execute is used; from 11 on, execute runs tasks one at a time on a
        // shared serial executor, so the thread pool lets this request run alongside other tasks
        // such as the distance lookup.
        if (android.os.Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void updateMarker() {
        // The map may not be ready yet; onMapReady places the marker from the updated coordinates
        if (mMarker == null) {
            return;
        }
        // The existing marker is moved rather than a new one added, so repeated refreshes keep a
        // single pin; the camera is not moved.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mMarker.setPosition(latLng);
    }

    /**
     * Posts one delayed setText for each integer between the two values, on a Handler bound to the
     * calling thread's looper, so it must be called from a looper thread such as the UI thread.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView  textview) {

        DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator(0.4f);
        int start = Math.min(initialValue, finalValue);
        int end = Math.max(initialValue, finalValue);
        int difference = Math.abs(finalValue - initialValue);
        Handler handler = new Handler();

        for (int count = start; count <= end; count++) {
            // The delay grows with count: the decelerated fraction count/difference is scaled to
            // 500 ms, rounded, then multiplied by count. For 0 to 4, count 0 is posted at 0 ms and
            // count 4 at round(1.0 × 500) × 4 = 2000 ms.
            int time = Math.round(mDecelerateInterpolator.getInterpolation((((float) count) / difference)) * 500) * count;
            // When counting down, values are shown as initialValue plus finalValue minus count, so
            // the text runs from the initial value toward the final one.
            final int finalCount = (initialValue > finalValue) ? initialValue + finalValue - count : count;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textview.setText("" + finalCount);
                }
            }, time);
        }
    }
    public void animateTextView2(int initialValue, int finalValue, final TextView textView){
        // Animates from initialValue to finalValue over 1500 ms and writes each intermediate
        // integer as text on every frame; callers here start at 0, so a count of 40 climbs from 0
        // up to 40.
        ValueAnimator valueAnimator = ValueAnimator.ofInt (initialValue, finalValue);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer prevents further scheduled reloads; it does not touch tasks already
        // executing.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the detail menu; onOptionsItemSelected consumes its map item without any
        // action.
        getMenuInflater().inflate(R.menu.menu_parkingdetail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow, enabled in initControls, behaves as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Returns true to mark the item as handled and does nothing else.
            case R.id.action_map:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // latitude and longitude must hold numeric text by now, either from the intent or from a
        // detail load that finished first.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mMarker=mGoogleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin_obmeno)));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(12)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder
        // Zoom level 12 is applied with an animated camera move to the site.
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Both distance and directions depend on this location; when it is null, tvDistance keeps
        // its layout text.
        originLatLng = SmartParkingListActivity.getUserLocation();
        if (originLatLng != null) {
            getDistance();
        }
    }
    private void getDistance() {
        if (!EnvironmentUtils.isNetworkConnected())
            return;

        final GetParkingDistancetask task = new GetParkingDistancetask(this, "", false);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                final DistanceMatrixResult result = task.getResult();
                // Shares the progress dialog field with the detail load, so whichever callback
                // finishes first dismisses it.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (isSuccess) {

                    // Reads the text of the first element of the first row, which pairs the single
                    // origin with the single destination set below.
                    String distance=result.getRows().get(0).getElements().get(0).getDistance().getText();
                    // Only the number before the first space is kept. For example, "12.5 mi"
                    // becomes "12.5", and "5 mi" becomes "5" before parsing.
                    distance = distance.split(" ")[0];
                    // The km value goes through a string into a Double for formatting; for "5 mi",
                    // 5 / 0.621371 ≈ 8.0467, shown as "Distance - 8.05 km".
                    Double km=Double.parseDouble(""+convertMilestoKm(Float.parseFloat(distance)));
                    // The pattern ##.## keeps at most two decimals and drops trailing zeros, so
                    // 8.0 prints as "8".
                    DecimalFormat df = new DecimalFormat("##.##");
                    tvDistance.setText("Distance - "+df.format(km)+" km");
                }
            }
        });
        // The origin is the user location from onMapReady; the destination is the site's current
        // coordinates.
        task.setOriginLatLng(originLatLng);
        task.setDestLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        if (android.os.Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void onDirectionClick(View view) {
        // Without a user location no intent is started.
        if (originLatLng == null) {
            return;
        }
        Intent intent = null;
        try {
            // Builds geo:originLat,originLng?q=destLat,destLng(parkingName), so the parking name
            // becomes the pin label.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + originLatLng.latitude + "," + originLatLng.longitude + "?q=" + latitude + "," + longitude + "(" + parkingName + ")"));
            // Pins the intent to the maps app's activity; if that app is missing, startActivity
            // throws ActivityNotFoundException and the store fallbacks run.
            intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            try {
                // The first fallback opens the app's store page through a market: URI; if no store
                // app handles it, the web store page is opened instead.
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.apps.maps"));
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.google.android.apps.maps")));
            }
            ex.printStackTrace();
        }
    }
    public float convertMilestoKm(float numMiles){
        // Divides by miles per kilometre, 0.621371, so 1 mile becomes about 1.609 km.
        return (float) (numMiles/0.621371);
    }
}
