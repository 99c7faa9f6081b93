/*
 * Feeds a Spinner from a list of Incident objects, each row being a platform simple_spinner_item
 * TextView showing the incident name. It also maps between list positions and incident codes,
 * getCodeFromIndex going from index to code and getNameFromCode from code to index. Registered
 * observers are not kept, so changes to the list are not announced to the spinner.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.obmeno.citizen.model.Incident;

import java.util.ArrayList;

public class IncidentAdapter implements SpinnerAdapter{

	private Context context;
	private ArrayList<Incident> incidents;
	public IncidentAdapter(Context context, ArrayList<Incident> incidents) {
		this.context = context ;
		this.incidents = incidents ;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh view is inflated on every call; convertView is never reused.
		TextView spinnerView = (TextView)inflater.inflate(android.R.layout.simple_spinner_item, null);
		spinnerView.setText(incidents.get(position).getIncidentname());
		return spinnerView;
	}

	/**
	 * Observers are dropped, so the spinner never hears of changes to the incident list.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
		
	}

	@Override
	public int getCount() {
		
		return incidents.size();
	}

	@Override
	public Object getItem(int position) {
		
		return incidents.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every item reports id 0, matching hasStableIds returning false.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		
		return false;
	}
	/**
	 * Returns the code of the element present at the given index
	 */
	public String getCodeFromIndex(int index){
		return incidents.get(index).getIncidentCode();

	}
	/**
	 * Returns the index of the element based on the code
	 */
	public int getNameFromCode(String code){
		for(int i = 0 ; i<incidents.size() ; i++){
			if (incidents.get(i).getIncidentCode().equals(code)){
				return i ;	
			}
		}
		return -1 ;
	}
	/**
	 * Identical to getDropDownView, so the closed spinner and its drop-down show the same name
	 * text.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TextView spinnerView = (TextView)inflater.inflate(android.R.layout.simple_spinner_item, null);
		spinnerView.setText(incidents.get(position).getIncidentname());
		return spinnerView;
	}

	/**
	 * Every row uses the same single view type, consistent with getViewTypeCount returning 1.
	 */
	@Override
	public int getItemViewType(int position) {
		
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		
		return 1;
	}

	@Override
	public boolean isEmpty() {
		
		// Reports empty when the incident list has no elements.
		return incidents.isEmpty();
	}
	
	

}
