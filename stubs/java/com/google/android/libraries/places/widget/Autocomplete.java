/*
 * Stand-in for the Google Places SDK's Autocomplete widget API (the SDK isn't served here). The
 * Intent it builds opens the stand-in AutocompleteActivity, which searches the local gazetteer.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_BIAS_SW = "places.bias_sw";
    static final String EXTRA_BIAS_NE = "places.bias_ne";
    static final String EXTRA_TYPE_FILTER = "places.type_filter";
    static final String EXTRA_PLACE = "places.place";
    static final String EXTRA_STATUS = "places.status";

    private Autocomplete() {
    }

    /**
     * The place picked, from a RESULT_OK result.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        // Reads the place as a Serializable extra, unlike the SDK, whose Place is Parcelable and
        // is read as a Parcelable extra.
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    /**
     * Why the search failed, from a RESULT_ERROR result.
     */
    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.SUCCESS);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;
        private RectangularBounds locationBias;
        private TypeFilter typeFilter;

        /**
         * The mode argument is ignored in this stub, unlike the SDK, where it chooses between a
         * full-screen and an overlay search screen.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_FIELDS, new ArrayList<>(fields));
            if (locationBias != null) {
                intent.putExtra(EXTRA_BIAS_SW, locationBias.getSouthwest());
                intent.putExtra(EXTRA_BIAS_NE, locationBias.getNortheast());
            }
            intent.putExtra(EXTRA_TYPE_FILTER, typeFilter);
            return intent;
        }
    }
}
