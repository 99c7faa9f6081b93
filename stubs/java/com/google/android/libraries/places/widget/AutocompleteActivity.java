/*
 * Stand-in for the Google Places SDK's AutocompleteActivity (the SDK and Google's place search
 * aren't available here): a plain search screen over the local gazetteer. It must be declared in
 * the app's manifest.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Type to search, tap a suggestion: the activity ends with RESULT_OK and the place
 * (Autocomplete.getPlaceFromIntent), with RESULT_ERROR and a status, or RESULT_CANCELED on back.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private PlacesClient client;
    private List<Place.Field> fields;
    private RectangularBounds bias;
    private TypeFilter typeFilter;
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private ArrayAdapter<CharSequence> adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            finishWithError("Places must be initialized first");
            return;
        }
        client = Places.createClient(this);
        Intent intent = getIntent();
        fields = (List<Place.Field>) intent.getSerializableExtra(Autocomplete.EXTRA_FIELDS);
        LatLng southwest = intent.getParcelableExtra(Autocomplete.EXTRA_BIAS_SW);
        LatLng northeast = intent.getParcelableExtra(Autocomplete.EXTRA_BIAS_NE);
        bias = southwest == null || northeast == null ? null : RectangularBounds.newInstance(southwest, northeast);
        typeFilter = (TypeFilter) intent.getSerializableExtra(Autocomplete.EXTRA_TYPE_FILTER);

        EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<CharSequence>());
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(list);
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(predictions.get(position));
            }
        });
    }

    private void search(String text) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(text).setLocationBias(bias).setTypeFilter(typeFilter).build();
        client.findAutocompletePredictions(request).addOnSuccessListener(this, new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse response) {
                predictions.clear();
                predictions.addAll(response.getAutocompletePredictions());
                adapter.clear();
                for (AutocompletePrediction prediction : predictions) {
                    adapter.add(prediction.getFullText(null));
                }
            }
        });
    }

    private void pick(AutocompletePrediction prediction) {
        client.fetchPlace(FetchPlaceRequest.builder(prediction.getPlaceId(), fields).build())
                .addOnSuccessListener(this, new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse response) {
                        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace()));
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        finishWithError(e.getMessage());
                    }
                });
    }

    private void finishWithError(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message)));
        finish();
    }
}
