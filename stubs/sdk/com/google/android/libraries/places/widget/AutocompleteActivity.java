// Stand-in for the Google Places SDK: the result code an autocomplete reports on failure. The
// stand-in has no search screen of its own; the field in AutocompleteSupportFragment is typed into.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
