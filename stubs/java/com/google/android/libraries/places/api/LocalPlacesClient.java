/*
 * Stand-in for the Google Places SDK's client (not served here): it looks places up in a small
 * local gazetteer of localities and landmarks of Lucknow and Delhi instead of Google's service.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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
import java.util.Locale;

final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    /** id, name, area, latitude, longitude, kind. */
    private static final Object[][] GAZETTEER = {
            {"city-clock-tower", "Clock Tower", "Old City, India", 23.0298, 72.5845, TypeFilter.ESTABLISHMENT},
            {"city-riverfront", "Riverfront", "Riverfront Road, India", 23.0390, 72.5690, TypeFilter.REGIONS},
            {"city-lake-road", "Lake Road", "Lake Road, India", 23.0048, 72.5595, TypeFilter.REGIONS},
            {"lko-hazratganj", "Hazratganj", "Lucknow, Uttar Pradesh, India", 26.8500, 80.9470, TypeFilter.REGIONS},
            {"lko-gomti-nagar", "Gomti Nagar", "Lucknow, Uttar Pradesh, India", 26.8560, 81.0050, TypeFilter.REGIONS},
            {"lko-aminabad", "Aminabad", "Lucknow, Uttar Pradesh, India", 26.8460, 80.9240, TypeFilter.REGIONS},
            {"lko-aliganj", "Aliganj", "Lucknow, Uttar Pradesh, India", 26.8880, 80.9420, TypeFilter.REGIONS},
            {"lko-indira-nagar", "Indira Nagar", "Lucknow, Uttar Pradesh, India", 26.8790, 80.9990, TypeFilter.REGIONS},
            {"lko-charbagh-station", "Charbagh Railway Station", "Charbagh, Lucknow, Uttar Pradesh, India", 26.8310, 80.9200, TypeFilter.ESTABLISHMENT},
            {"lko-bara-imambara", "Bara Imambara", "Machchhi Bhawan, Lucknow, Uttar Pradesh, India", 26.8690, 80.9130, TypeFilter.ESTABLISHMENT},
            {"del-connaught-place", "Connaught Place", "New Delhi, Delhi, India", 28.6315, 77.2167, TypeFilter.REGIONS},
            {"del-karol-bagh", "Karol Bagh", "New Delhi, Delhi, India", 28.6519, 77.1909, TypeFilter.REGIONS},
            {"del-saket", "Saket", "New Delhi, Delhi, India", 28.5245, 77.2066, TypeFilter.REGIONS},
            {"del-dwarka", "Dwarka", "New Delhi, Delhi, India", 28.5921, 77.0460, TypeFilter.REGIONS},
            {"del-india-gate", "India Gate", "Rajpath, New Delhi, Delhi, India", 28.6129, 77.2295, TypeFilter.ESTABLISHMENT},
    };

    /**
     * Places whose name or address contains the query (ignoring case), of the requested kind;
     * those inside the bias rectangle come first.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> inside = new ArrayList<>();
        List<AutocompletePrediction> outside = new ArrayList<>();
        if (!query.isEmpty()) {
            for (Object[] row : GAZETTEER) {
                if (request.getTypeFilter() != null && request.getTypeFilter() != row[5]) {
                    continue;
                }
                String fullText = row[1] + ", " + row[2];
                int match = fullText.toLowerCase(Locale.ROOT).indexOf(query);
                if (match < 0) {
                    continue;
                }
                AutocompletePrediction prediction = new AutocompletePrediction((String) row[0], fullText, match, query.length());
                RectangularBounds bias = request.getLocationBias();
                (bias == null || bias.contains((Double) row[3], (Double) row[4]) ? inside : outside).add(prediction);
            }
        }
        inside.addAll(outside);
        // Tasks.forResult hands back a task that has already completed, so listeners get the
        // answer without any network round trip, unlike the SDK's client, which asks Google's
        // service.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(
                inside.subList(0, Math.min(MAX_PREDICTIONS, inside.size()))));
    }

    /**
     * The place with the request's id, holding only the requested fields.
     */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Object[] row : GAZETTEER) {
            if (row[0].equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place place = new Place(
                        fields.contains(Place.Field.ID) ? (String) row[0] : null,
                        fields.contains(Place.Field.NAME) ? (String) row[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? row[1] + ", " + row[2] : null,
                        fields.contains(Place.Field.LAT_LNG) ? (Double) row[3] : null,
                        fields.contains(Place.Field.LAT_LNG) ? (Double) row[4] : null);
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
    }
}
