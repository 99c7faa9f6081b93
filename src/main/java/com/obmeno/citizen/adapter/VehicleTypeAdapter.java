/*
 * Fills a spinner with vehicle types, showing each entry's vehicle type name both in the closed
 * spinner and in its dropdown. Both paths read by position from the list given to the constructor,
 * the same list handed to ArrayAdapter.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.SmartParkingVehicleType;

import java.util.List;

public class VehicleTypeAdapter extends ArrayAdapter<SmartParkingVehicleType> {

    private Context context;

    // Vehicle types shown in the spinner
    private List<SmartParkingVehicleType> listObjects;

    public VehicleTypeAdapter(Context context, int textViewResourceId,
                              List<SmartParkingVehicleType> objects) {
        super(context, textViewResourceId, objects);
        this.listObjects = objects;
        this.context = context;
    }

    /**
     * Reuses the recycled view when one is given and inflates spinner_dropdown_item only when it
     * is null, then sets the spItem text.
     */
    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = cnvtView;
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_dropdown_item, null);
        }
        TextView tv = (TextView) view.findViewById(R.id.spItem);
        tv.setText(listObjects.get(position).getVehicle_type());
        return view;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Inflates a fresh spinner_item on every call without reusing cnvtView. Passing prnt with
     * false gives the view the parent's layout params without attaching it.
     */
    public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_item, prnt, false);

        TextView main_text = mySpinner.findViewById(R.id.spItem);
        main_text.setText(listObjects.get(pos).getVehicle_type());
        return mySpinner;
    }
}
