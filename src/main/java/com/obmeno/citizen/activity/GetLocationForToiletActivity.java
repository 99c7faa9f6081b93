package com.obmeno.citizen.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.databinding.ActivityGetLocationForToiletBinding;
import com.obmeno.citizen.network.result.NearByToiletResult;
import com.obmeno.citizen.task.GetNearByToiletsTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.UtilClass;

import java.util.ArrayList;

/**
 * Picks the place to search public toilets around: the user's current location, or a point
 * chosen in SearchLocationActivity. "Next" runs GetNearByToiletsTask and opens
 * NearByToiletListingActivity with the toilets found ("nearByToiletList").
 */
public class GetLocationForToiletActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final int RC_SEARCH_LOCATION = 130;

    private ActivityGetLocationForToiletBinding binding;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LatLng selectedLatLng;
    /**
     * Set by the first fix or a picked point; later fixes of the device no longer replace it.
     */
    private boolean isLocationSet = false;
    private GetNearByToiletsTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetLocationForToiletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initControls();

        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(5 * 1000);
        mLocationRequest.setFastestInterval(500);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API).build();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText(getString(R.string.public_toilet_title));

        binding.tvLocation.setText(getString(R.string.progress_dialog_acquiring_location));
        binding.llSearchLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetLocationForToiletActivity.this, SearchLocationActivity.class);
                intent.putExtra(SearchLocationActivity.EXTRA_IS_MAP_ENABLE, true);
                if (selectedLatLng != null)
                    intent.putExtra(SearchLocationActivity.EXTRA_LAT_LONG, selectedLatLng);
                startActivityForResult(intent, RC_SEARCH_LOCATION);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNearByToilets();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SEARCH_LOCATION && resultCode == RESULT_OK && data != null
                && data.hasExtra(SearchLocationActivity.EXTRA_LOCATION)) {
            isLocationSet = true;
            stopLocationUpdates();
            selectedLatLng = data.getParcelableExtra(SearchLocationActivity.EXTRA_LOCATION);
            String address = data.getStringExtra(SearchLocationActivity.EXTRA_ADDRESS);
            binding.tvLocation.setText(address != null ? address : UtilClass.getAddress(this, selectedLatLng));
        }
    }

    private void getNearByToilets() {
        if (selectedLatLng == null) {
            AlertUtils.showAlert(getString(R.string.alert_valid_location_issue), this);
            return;
        }
        if (CheckupUtils.noInternet(this))
            return;

        task = new GetNearByToiletsTask(this, getString(R.string.progress_dialog_message), new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (isFinishing() || cancelled)
                    return;
                NearByToiletResult result = task.getResult();
                if (success && result.getData() != null && !result.getData().isEmpty()) {
                    Intent intent = new Intent(GetLocationForToiletActivity.this, NearByToiletListingActivity.class);
                    intent.putExtra("nearByToiletList", new ArrayList<>(result.getData()));
                    startActivity(intent);
                } else if (success && result != null && result.getCode() != null) {
                    // The service answered, but with no toilet around the point.
                    AlertUtils.showAlert("No public toilets found near this location.", GetLocationForToiletActivity.this);
                } else {
                    AlertUtils.showAlert(getString(R.string.error_unknown), GetLocationForToiletActivity.this);
                }
            }
        }, true);
        task.setLocation(selectedLatLng);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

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

    @Override
    public void onConnected(Bundle bundle) {
        if (isLocationSet)
            return;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            mGoogleApiClient.reconnect();
    }

    private void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTag.e("location client failed " + connectionResult.getErrorCode());
    }

    /**
     * The first fix of the device becomes the search point unless the user picked one.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null || isLocationSet)
            return;
        stopLocationUpdates();
        isLocationSet = true;
        selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        UtilClass.showAddress(binding.tvLocation, selectedLatLng);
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
