/*
 * Shows parking spaces in a vertical RecyclerView, with a separate layout for the empty case. The
 * list comes first from the "arraylist" argument. It is replaced whenever a local broadcast with
 * action "parkinglist" arrives carrying a new "arraylist" extra, and the receiver stays registered
 * from onCreateView to onDestroyView.
 */
package com.obmeno.citizen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.adapter.ParkingListAdapter;
import com.obmeno.citizen.network.result.SmartParkingList;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;

public class SmartParkingListFragment extends Fragment implements OnMapReadyCallback {
    private View view;
    private RecyclerView rvParkingList;
    private LinearLayout ivNoParking;
    private ParkingListAdapter mParkingListAdapter;

    /**
     * Starts empty so that, without arguments, initControls shows the empty layout.
     */
    private ArrayList<SmartParkingList> mListParking = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_smart_parking_list, container, false);
        // This registration is paired with the unregister in onDestroyView, so broadcasts reach
        // this fragment only while its view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mYourBroadcastReceiver,
                new IntentFilter("parkinglist"));

        if (getArguments() != null) {
            mListParking = getArguments().getParcelableArrayList("arraylist");
        }

        initControls();
        return view;
    }

    private void initControls() {
        rvParkingList = (RecyclerView) view.findViewById(R.id.rvParkingList);
        ivNoParking = (LinearLayout) view.findViewById(R.id.ivNoParking);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvParkingList.setLayoutManager(mLayoutManager);
        // No adapter is attached for an empty starting list; the receiver attaches one when data
        // arrives.
        if (!mListParking.isEmpty()) {
            mParkingListAdapter = new ParkingListAdapter(getActivity(), mListParking);
            rvParkingList.setAdapter(mParkingListAdapter);
            ivNoParking.setVisibility(View.GONE);
        } else {
            ivNoParking.setVisibility(View.VISIBLE);
        }
    }

    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mListParking = intent.getParcelableArrayListExtra(
                    "arraylist");

            // Each broadcast builds a fresh adapter over the new list instead of updating the old
            // one, which also covers a start with no adapter. The empty layout is then shown or
            // hidden to match.
            mParkingListAdapter = new ParkingListAdapter(getActivity(), mListParking);
            rvParkingList.setAdapter(mParkingListAdapter);
            ivNoParking.setVisibility(mListParking.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mYourBroadcastReceiver);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }
}
