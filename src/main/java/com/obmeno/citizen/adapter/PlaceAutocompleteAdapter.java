/*
 * Supplies place suggestions to an AutoCompleteTextView. Each change in the typed text runs the
 * filter, which asks the shared Places client of IssueStatusListNewActivity for predictions on the
 * filter's worker thread and waits for them. publishResults then replaces the adapter's items on
 * the UI thread, each shown by its description, and the chosen item writes its description back
 * into the text field.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.obmeno.citizen.R;
import com.obmeno.citizen.activity.IssueStatusListNewActivity;
import com.obmeno.citizen.utils.LogTag;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for an AutoCompleteTextView, asked from the Places client of
 * IssueStatusListNewActivity as the user types; bounds, when given, bias them to that area.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter<PlaceAutocompleteAdapter.PlaceAutocomplete> implements Filterable {
    /**
     * Optional area; null gives suggestions with no location bias.
     */
    private final LatLngBounds bounds;

    public PlaceAutocompleteAdapter(Context context, GoogleApiClient googleApiClient, LatLngBounds bounds) {
        // Rows use the autocomplete_listitem layout, with each item's toString placed in its text1
        // view.
        super(context, R.layout.autocomplete_listitem, R.id.text1);
        this.bounds = bounds;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint gives an empty list without sending a request.
                List<PlaceAutocomplete> places = constraint == null ? new ArrayList<PlaceAutocomplete>() : getPredictions(constraint.toString());
                results.values = places;
                results.count = places.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Old suggestions are cleared even when the new result is empty.
                clear();
                if (results != null && results.values != null) {
                    addAll((List<PlaceAutocomplete>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A chosen suggestion puts its description, not its id, into the text field.
                return resultValue instanceof PlaceAutocomplete ? ((PlaceAutocomplete) resultValue).description : super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Runs on the filter's worker thread, so it waits for the client's answer; a failure gives no
     * suggestions.
     */
    private List<PlaceAutocomplete> getPredictions(String query) {
        List<PlaceAutocomplete> places = new ArrayList<>();
        FindAutocompletePredictionsRequest.Builder request = FindAutocompletePredictionsRequest.builder().setQuery(query);
        if (bounds != null) {
            // The two corners of the bounds become a rectangular bias, which favours that area but
            // does not limit results to it.
            request.setLocationBias(RectangularBounds.newInstance(bounds.southwest, bounds.northeast));
        }
        try {
            for (AutocompletePrediction prediction : Tasks.await(IssueStatusListNewActivity.placesClient
                    .findAutocompletePredictions(request.build())).getAutocompletePredictions()) {
                // getFullText with a null style gives the full text without any highlighting.
                places.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
            }
        } catch (Exception e) {
            // The exception is logged and whatever was gathered so far is returned; when the wait
            // itself fails, the list is empty.
            LogTag.e("place predictions", e);
        }
        return places;
    }

    /**
     * One suggestion: the place id to fetch, and the text shown.
     */
    public static class PlaceAutocomplete {
        /**
         * Kept for looking up the chosen place; it is not shown.
         */
        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            return description.toString();
        }
    }
}
