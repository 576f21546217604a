// Stand-in for the Google Places SDK: reads the place (or the error status) out of an autocomplete
// result intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {

    private static final String EXTRA_PLACE_ID = "places.place_id";
    private static final String EXTRA_PLACE_NAME = "places.place_name";
    private static final String EXTRA_PLACE_ADDRESS = "places.place_address";
    private static final String EXTRA_STATUS_CODE = "places.status_code";
    private static final String EXTRA_STATUS_MESSAGE = "places.status_message";

    private Autocomplete() {
    }

    static Intent placeIntent(Place place) {
        return new Intent()
                .putExtra(EXTRA_PLACE_ID, place.getId())
                .putExtra(EXTRA_PLACE_NAME, place.getName())
                .putExtra(EXTRA_PLACE_ADDRESS, place.getAddress());
    }

    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_PLACE_ID)) {
            throw new IllegalArgumentException("The intent holds no autocomplete place");
        }
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS));
    }

    public static Status getStatusFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS_CODE)) {
            return new Status(Status.ERROR, "The intent holds no autocomplete status");
        }
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, Status.ERROR),
                intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
