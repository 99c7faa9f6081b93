/*
 * Empty class with no members; its name matches android.location.Geocoder.
 */
package com.obmeno.citizen.network.result;

public class Geocoder {
}
