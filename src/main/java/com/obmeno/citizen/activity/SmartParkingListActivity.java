package com.obmeno.citizen.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.VehicleTypeAdapter;
import com.obmeno.citizen.databinding.ActivitySmartParkingListBinding;
import com.obmeno.citizen.fragment.SmartParkingListFragment;
import com.obmeno.citizen.fragment.SmartParkingMapFragment;
import com.obmeno.citizen.network.result.SmartParkingList;
import com.obmeno.citizen.network.result.SmartParkingVehicleType;
import com.obmeno.citizen.task.GetSmartParkingAuthTokentask;
import com.obmeno.citizen.task.GetSmartParkingListtask;
import com.obmeno.citizen.task.GetSmartParkingVehicletask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart parking near the user: after the service's auth token, the vehicle types fill the spinner
 * and the parking lots around the user's location are fetched. The lots of the chosen vehicle type
 * show in SmartParkingListFragment or, switched with the floating button, SmartParkingMapFragment;
 * either opens ParkingDetailActivity, which reads the user's location from getUserLocation().
 */
public class SmartParkingListActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static LatLng userLocation;

    /**
     * The last location this screen got, or null before the first fix.
     */
    public static LatLng getUserLocation() {
        return userLocation;
    }

    private ActivitySmartParkingListBinding binding;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private boolean isTokenReady = false;
    private boolean isLocationSet = false;
    private boolean isMapShown = false;
    private ArrayList<SmartParkingList> mAllParkings;
    private final List<SmartParkingVehicleType> mVehicleTypes = new ArrayList<>();

    private GetSmartParkingAuthTokentask tokenTask;
    private GetSmartParkingVehicletask vehicleTask;
    private GetSmartParkingListtask listTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmartParkingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userLocation = null;
        initControls();

        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(5 * 1000);
        mLocationRequest.setFastestInterval(500);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API).build();

        getAuthToken();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText("Smart Parking");

        binding.tvLocation.setText(getString(R.string.progress_dialog_acquiring_location));
        binding.spinVehicletype.setAdapter(new VehicleTypeAdapter(this, R.layout.spinner_item, mVehicleTypes));
        binding.spinVehicletype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showParkings();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.floatingLytTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMapShown = !isMapShown;
                showParkings();
            }
        });
    }

    private void getAuthToken() {
        if (CheckupUtils.noInternet(this))
            return;
        tokenTask = new GetSmartParkingAuthTokentask(this, getString(R.string.progress_dialog_fetch_authtoken), true);
        tokenTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (isFinishing() || cancelled)
                    return;
                if (!success) {
                    AlertUtils.showAlert(getString(R.string.error_unknown), SmartParkingListActivity.this);
                    return;
                }
                isTokenReady = true;
                getVehicleTypes();
                getParkings();
            }
        });
        tokenTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void getVehicleTypes() {
        vehicleTask = new GetSmartParkingVehicletask(this, "", false);
        vehicleTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (isFinishing() || !success)
                    return;
                mVehicleTypes.clear();
                mVehicleTypes.addAll(vehicleTask.getResult());
                ((VehicleTypeAdapter) binding.spinVehicletype.getAdapter()).notifyDataSetChanged();
                showParkings();
            }
        });
        vehicleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs once both the auth token and the user's location are there.
     */
    private void getParkings() {
        if (!isTokenReady || userLocation == null || CheckupUtils.noInternet(this))
            return;
        listTask = new GetSmartParkingListtask(this, getString(R.string.progress_dialog_message), true);
        listTask.latitude = String.valueOf(userLocation.latitude);
        listTask.longitude = String.valueOf(userLocation.longitude);
        listTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (isFinishing() || cancelled)
                    return;
                // No lot near the user also ends here: the task fails on an empty list.
                mAllParkings = success ? listTask.getResult() : new ArrayList<SmartParkingList>();
                showParkings();
            }
        });
        listTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the lots of the chosen vehicle type, as a list or on the map.
     */
    private void showParkings() {
        if (mAllParkings == null || isFinishing())
            return;
        ArrayList<SmartParkingList> parkings = new ArrayList<>();
        SmartParkingVehicleType type = (SmartParkingVehicleType) binding.spinVehicletype.getSelectedItem();
        for (SmartParkingList parking : mAllParkings) {
            if (type == null || (parking.getLots() != null && parking.getLots().getLot2() != null
                    && type.getVehicle_type().equalsIgnoreCase(parking.getLots().getLot2().getVehicle_type()))) {
                parkings.add(parking);
            }
        }

        Bundle args = new Bundle();
        args.putParcelableArrayList("arraylist", parkings);
        Fragment fragment;
        if (isMapShown) {
            args.putString("latitude", String.valueOf(userLocation.latitude));
            args.putString("longitude", String.valueOf(userLocation.longitude));
            fragment = new SmartParkingMapFragment();
        } else {
            fragment = new SmartParkingListFragment();
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    /**
     * A request still running must not report to this screen once it is gone, as after a rotation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tokenTask != null)
            tokenTask.cancel(true);
        if (vehicleTask != null)
            vehicleTask.cancel(true);
        if (listTask != null)
            listTask.cancel(true);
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

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTag.e("location client failed " + connectionResult.getErrorCode());
    }

    /**
     * Only the first fix is used: it is kept for getUserLocation() and the lots around it are
     * fetched.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null || isLocationSet)
            return;
        isLocationSet = true;
        if (mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        userLocation = new LatLng(location.getLatitude(), location.getLongitude());
        UtilClass.showAddress(binding.tvLocation, userLocation);
        getParkings();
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
