/*
 * An activity that asks Google Play services whether the device location settings meet a
 * high-accuracy request, then finishes with RESULT_OK or RESULT_CANCELED for its caller. The first
 * onResume builds the request and the client and connects. onConnected starts the settings check,
 * and onResult either finishes or launches the system resolution dialog. onActivityResult passes
 * that dialog's outcome back as this activity's result, and onDestroy disconnects the client.
 */
package com.obmeno.citizen.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.obmeno.citizen.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationDialog extends Activity implements ResultCallback<LocationSettingsResult>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;

    private boolean isMockLocAlreadyChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationdialog);
    }

    /**
     * Must run before the settings check, because locationDialogpopup sends
     * mLocationSettingsRequest. locationBuilder calls it before connecting. The request asks for
     * updates every 1000 ms.
     */
    protected void buildLocationSettingsRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }


    public void locationBuilder() {
        buildLocationSettingsRequest();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();
    }


    /**
     * Needs a connected client, so it is called only from onConnected.
     */
    public void locationDialogpopup() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        final LocationSettingsStates state = locationSettingsResult.getLocationSettingsStates();
        // Any status code other than these three leaves the activity open without a result.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Request code 1 is not checked in onActivityResult, which reacts to the
                    // result code alone.
                    status.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution dialog cannot be launched, the caller gets a cancelled
                    // result.
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
            case LocationSettingsStatusCodes.SUCCESS:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void onConnected(Bundle bundle) {
        locationDialogpopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume builds and connects the client. Later resumes, such as the return from
        // the resolution dialog, reconnect only when it is disconnected.
        if (googleApiClient != null && !googleApiClient.isConnected())
            googleApiClient.connect();
        else if (googleApiClient == null)
            locationBuilder();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than OK and CANCELED leave the activity open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }
}
