/*
 * Shows parking spaces as pins on a MapView, each with a custom info window; tapping the window
 * opens ParkingDetailActivity for that space. Arguments supply a centre point and the first list.
 * A local "parkinglist" broadcast later swaps the list, clearing the map and re-pinning once the
 * map is ready. The markers table maps each marker's id to its list position as a string, and both
 * info window callbacks use it to find the entry in mParkingList, so it must be rebuilt together
 * with the list. The MapView needs the fragment's lifecycle calls forwarded to it.
 */
package com.obmeno.citizen.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.activity.ParkingDetailActivity;
import com.obmeno.citizen.network.result.SmartParkingList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SmartParkingMapFragment extends Fragment implements OnMapReadyCallback{
    MapView mMapView;
    GoogleMap myMap;
    String latitude;
    String longitude;
    LatLng latLng;
    ArrayList<SmartParkingList> mParkingList;
    /**
     * setMarker fills this with each pin and its entry, and it is cleared along with the map; the
     * lookups in this class go through markers instead.
     */
    HashMap<Marker, SmartParkingList> hashMapMarker = new HashMap<Marker, SmartParkingList>();
    /**
     * Maps a marker id to its list index as a decimal string; it is null until onMapReady.
     */
    private Hashtable<String, String> markers;
    private View view;

    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // markers is created only in onMapReady, so before the map is ready only the list is
            // replaced and onMapReady pins it.
            if (markers != null) {
                myMap.clear();
                hashMapMarker.clear();
                markers.clear();
            }
            mParkingList.clear();
            // From here on, info window positions index into this new list, which is why the old
            // pins were removed first.
            mParkingList = intent.getParcelableArrayListExtra(
                    "arraylist");

            if (markers != null) {
                setMarker();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            mParkingList = getArguments().getParcelableArrayList("arraylist");
            // latLng is the point movetoMyLocation centres on; both coordinates arrive as strings.
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_smart_parking_map, container, false);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mYourBroadcastReceiver,
                new IntentFilter("parkinglist"));

        // Maps is initialised before the MapView is created and asked for its map, and onMapReady
        // later runs with the GoogleMap.
        MapsInitializer.initialize(getActivity());

        mMapView = (MapView) view.findViewById(R.id.map);
        // MapView must receive the fragment's lifecycle calls. This line and the overrides below
        // forward onCreate, onResume, onPause, onSaveInstanceState, onLowMemory and onDestroy.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

        return view;
    }

    /**
     * Needs myMap, which onMapReady sets, and latLng from the arguments. It jumps to the point and
     * then animates to zoom 15.
     */
    public void movetoMyLocation() {
        CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        myMap.moveCamera(center);
        myMap.animateCamera(zoom);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        // markers is created before any pin is added, because setMarker writes to it.
        markers = new Hashtable<String, String>();
        myMap = googleMap;
        // The my-location layer is enabled only with a location permission; markers and info
        // window handlers are set up either way.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            myMap.setMyLocationEnabled(true);
        }
        setMarker();

        myMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            // Custom info window showing the parking's name, availability and capacity
            @Override
            public View getInfoWindow(Marker marker) {
                View markerView = null;
                // With an empty list, null is returned, so the map falls back to getInfoContents,
                // which also returns null, and then to its default window.
                if (!mParkingList.isEmpty()) {


                    markerView = getActivity().getLayoutInflater().inflate(R.layout.map_parking_info, null);
                    // The marker's id is turned back into the list index that setMarker saved; for
                    // example, "2" gives the third entry.
                    int position = Integer.parseInt(markers.get(marker.getId()));

                    TextView tvParkingName = (TextView) markerView.findViewById(R.id.tvParkingName);
                    TextView tvAvailability = (TextView) markerView.findViewById(R.id.tvAvailability);
                    TextView tvCapacity = (TextView) markerView.findViewById(R.id.tvCapacity);

                    tvParkingName.setText(mParkingList.get(position).getParking_space_name());
                    // Both texts read the lots entry under getLot2.
                    tvAvailability.setText("Availability - " + mParkingList.get(position).getLots().getLot2().getAvailable_space());
                    tvCapacity.setText("Capacity - " + mParkingList.get(position).getLots().getLot2().getTotal_space());

                }
                return markerView;
            }

            @Override
            public View getInfoContents(Marker args) {
                return null;

            }
        });

        // Tapping the info window opens the detail screen with the entry's id, coordinates and
        // name.
        myMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                int position = Integer.parseInt(markers.get(marker.getId()));
                Intent mIntent = new Intent(getActivity(), ParkingDetailActivity.class);
                mIntent.putExtra("parkingId", mParkingList.get(position).getParking_space_id());
                mIntent.putExtra("latitude", mParkingList.get(position).getLatitude());
                mIntent.putExtra("longitude", mParkingList.get(position).getLongitude());
                mIntent.putExtra("parkingName", mParkingList.get(position).getParking_space_name());
                getActivity().startActivity(mIntent);
            }
        });
    }

    /**
     * Entries with an empty latitude or longitude get no pin, but their list index is still
     * recorded so that index lookups stay aligned. The broadcast receiver clears the map's old
     * markers before new pins are added.
     */
    private void setMarker() {
        LatLng firstPin = null;
        for (int i = 0; i < mParkingList.size(); i++) {
            SmartParkingList mData = mParkingList.get(i);

            // markers stores the real list index i only for pinned entries, so skipped entries
            // leave gaps and later pins keep their own index. Example: entry 0 has empty
            // coordinates and entries 1 and 2 are pinned; markers holds "1" and "2", and the
            // camera goes to entry 1.
            if (mData.getLatitude().length() > 0 && mData.getLongitude().length() > 0) {
                double latitude = Double.parseDouble(mData.getLatitude());
                double longitude = Double.parseDouble(mData.getLongitude());

                Marker marker = myMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .title(mData.getParking_space_name())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_parking_greenpin)));

                hashMapMarker.put(marker, mData);
                markers.put(marker.getId(), String.valueOf(i));
                if (firstPin == null) {
                    firstPin = new LatLng(latitude, longitude);
                }

            }
        }
        // The camera centres on the first entry that got a pin, at zoom 12.
        if (firstPin != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(firstPin).zoom(12).build();
            myMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }


    /**
     * Broadcasts stop here when the view goes, although the MapView itself is destroyed later in
     * onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mYourBroadcastReceiver);
    }
}
