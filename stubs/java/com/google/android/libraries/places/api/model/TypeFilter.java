/*
 * Stand-in for the Google Places SDK's TypeFilter (the SDK isn't served here): the two kinds of
 * place the local gazetteer holds.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    /** Localities and other areas. */
    REGIONS,
    /** Single buildings and landmarks. */
    ESTABLISHMENT
}
