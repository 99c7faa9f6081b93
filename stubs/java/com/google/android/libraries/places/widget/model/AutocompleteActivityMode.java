/*
 * Stand-in for the Google Places SDK's AutocompleteActivityMode (the SDK isn't served here); the
 * stand-in search screen looks the same in every mode.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
