/*
 * Drives the parking, multi-level parking, smart parking, traffic and public toilet screens from
 * the home menu and checks what they show against the server's answers. Each test reaches its
 * screen through open, and screens that need a location go through allowLocation and then receive
 * fixes built by fix, handed straight to their LocationListener. Maps never render here: readyMap
 * builds a GoogleMap over dynamic proxies that record the markers, and tests pass it to onMapReady
 * themselves. Navigation intents that leave the app are read back through last, and pick drives
 * the place picker from a screen's search action.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RatingBar;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.location.LocationListener;
import com.obmeno.citizen.activity.ParkingDetailActivity;
import com.obmeno.citizen.activity.TrafficListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Parking, traffic and public toilets, from the home menu against the stub server. */
public class MobilityTest extends AppTest {

    @Test
    public void parkingNearAPickedPlaceIsListedMarkedAndRoutedTo() {
        open("Parking");
        Activity parking = device.current();
        // Through the search action and the place picker: a place far from every site, then one near a site.
        pick(parking, "Connaught", "Connaught Place, New Delhi, Delhi, India");
        // The first pick lies beyond the 5 km the screen searches, so it answers with a dialog
        // that the next tap dismisses.
        assertTrue(device.texts().toString(), device.texts().contains("No parking found within 5 km of this place"));
        device.tap(UMApp.getApp().getString(R.string.ok));
        pick(parking, "Lake", "Lake Road, Lake Road, India");
        List<String> shown = device.texts();
        // Both sites must be listed, with Lake Road parking above Station Road pay and park;
        // indexOf gives -1 for a missing entry, so the first check keeps a missing site from
        // passing the order test.
        assertTrue(shown.toString(), shown.indexOf("Lake Road parking") >= 0
                && shown.indexOf("Lake Road parking") < shown.indexOf("Station Road pay and park"));

        device.tap("Lake Road parking");
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("50", "15")));
        device.tap("Show route");
        // Show route leaves the app with a navigation intent whose query is the site's latitude
        // and longitude.
        assertEquals("google.navigation:q=23.0048,72.5595", last().getDataString());

        // Handing the recording map to onMapReady before the map action is clicked lets this list
        // capture every addMarker call the action makes.
        List<MarkerOptions> markers = new ArrayList<>();
        ((OnMapReadyCallback) parking).onMapReady(readyMap(markers));
        shadowOf(parking).clickMenuItem(R.id.action_map);
        device.settle();
        assertEquals(3, markers.size());
        // The first marker carries the same title as the top entry of the list.
        assertEquals("Lake Road parking", markers.get(0).getTitle());
    }

    @Test
    public void multiLevelParkingShowsTheFreeSpacesOfTheChosenSite() {
        open("Multi-level Parking");
        device.tap("CAPITOL POINT");
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("CAPITOL POINT", "86", "23")));
        device.tap("Show route");
        // The route query keeps the coordinates at their full seven decimals.
        assertEquals("google.navigation:q=28.6303927,77.2141529", last().getDataString());
        device.tap("SOUTH SQUARE");
        // Choosing another site replaces the detail, here with -- in place of one of the counts.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("SOUTH SQUARE", "57", "--")));
    }

    @Test
    public void smartParkingListsLotsNearTheUserThenALotsFreeSpacesAndDistance() {
        open("Smart Parking");
        allowLocation();
        // turned while the lots for the map are fetched, the screen starts over
        device.current().findViewById(R.id.floatingLytTwo).performClick();
        ((LocationListener) device.current()).onLocationChanged(fix(23.0045, 72.5595));
        // Rotation recreates the activity, so the fix is sent again below to the new instance that
        // device.current() returns.
        device.rotate();
        // About 200 m from Lake Gate and a few km from Clock Tower.
        ((LocationListener) device.current()).onLocationChanged(fix(23.0045, 72.5595));
        device.settle();
        List<String> shown = device.texts();
        // Clock Tower's row shows its availability of 9 and capacity of 40.
        assertTrue(shown.toString(), shown.containsAll(List.of("2", "Clock Tower Smart Parking", "Availability - 9", "Capacity - 40")));

        shown = detail("Clock Tower Smart Parking");
        // The detail adds the distance from the last fix, in km with two decimals.
        assertTrue(shown.toString(), shown.containsAll(List.of("40", "9", "Distance - 4.99 km")));
        // Back returns to the list so the second lot can be opened from it.
        device.back();
        shown = detail("Lake Gate Smart Parking");
        assertTrue(shown.toString(), shown.containsAll(List.of("30", "Distance - 0.16 km")));
    }

    /** Opens a smart parking lot from the list, with its map ready, and returns what it shows after a refresh. */
    private List<String> detail(String lot) {
        device.tap(lot);
        Activity detail = device.current();
        assertEquals(ParkingDetailActivity.class, detail.getClass());
        ((OnMapReadyCallback) detail).onMapReady(readyMap(new ArrayList<>()));
        device.settle();
        // Two seconds of main-looper time let delayed posts, such as the refresh, run before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return device.texts();
    }

    @Test
    public void trafficListShowsTheSegmentsAndNothingWithoutADeviceId() {
        open("Traffic");
        Activity map = device.current();
        // With no ANDROID_ID the traffic list comes up with its empty message.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        shadowOf(map).clickMenuItem(R.id.action_map);
        device.settle();
        assertEquals(TrafficListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("No traffic updates"));

        // Back returns to the map screen, whose map action is clicked again once a device id is
        // set.
        device.back();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(map).clickMenuItem(R.id.action_map);
        device.settle();
        List<String> shown = device.texts();
        // With an id the same action lists the road segments, and the empty message is gone.
        assertTrue(shown.toString(), shown.containsAll(List.of("Clock Tower", "Station Road", "Hospital Road", "Bus Depot")));
        assertFalse(shown.toString(), shown.contains("No traffic updates"));
    }

    @Test
    public void publicToiletIsRatedWithACommentThatShowsInItsFeedback() {
        open("Public Toilets");
        allowLocation();
        // Next before any fix is refused with the valid-location alert.
        device.tap("Next");
        assertTrue(device.texts().toString(), device.texts().contains(UMApp.getApp().getString(R.string.alert_valid_location_issue)));
        device.tap(UMApp.getApp().getString(R.string.ok));
        ((LocationListener) device.current()).onLocationChanged(fix(23.0395, 72.566));
        device.tap("Next");
        List<String> shown = device.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("3 results found", "T001", "Bus depot, Riverside")));
        device.tap("Directions");
        assertEquals("google.navigation:q=23.0395,72.5660", last().getDataString());

        device.tap(UMApp.getApp().getString(R.string.feedback));
        // The feedback screen opens on the current overall rating and the comments already given.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Overall Rating (4.0)", "Clean and well lit")));
        Activity feedback = device.current();
        // Submit runs three times: with no rating it asks for one, with a rating but no comment it
        // asks for a comment, and only the third, with both, goes through.
        submit(feedback);
        assertTrue(device.texts().toString(), device.texts().contains(UMApp.getApp().getString(R.string.give_rating_alert)));
        device.tap(UMApp.getApp().getString(R.string.ok));
        ((RatingBar) feedback.findViewById(R.id.ratingInFeedback)).setRating(5);
        submit(feedback);
        assertTrue(device.texts().toString(), device.texts().contains(UMApp.getApp().getString(R.string.add_comment_alert)));
        device.tap(UMApp.getApp().getString(R.string.ok));
        device.type("etFeedbackComment", "Spotless this morning");
        submit(feedback);

        device.tap(UMApp.getApp().getString(R.string.feedback));
        shown = device.texts();
        // Reopening feedback shows the overall rating moved from 4.0 to 4.5, with the new comment
        // listed beside the old one.
        assertTrue(shown.toString(), shown.containsAll(List.of("Overall Rating (4.5)", "Clean and well lit", "Spotless this morning")));
    }

    /** From the home menu, past Play services' "not supported" dialog. */
    private void open(String menu) {
        openHome();
        device.tap(UMApp.getApp().getString(R.string.ok));
        device.tap(menu);
    }

    /** Play services connects the screen's location client: the screen asks for the location permission, which the user allows. */
    private void allowLocation() {
        Activity screen = device.current();
        ((GoogleApiClient.ConnectionCallbacks) screen).onConnected(null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // A null request means the screen asked for nothing, and the test stops here with that
        // message.
        assertTrue("no permission asked", asked != null && List.of(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The grant is set on the application shadow before the result callback, so any check the
        // screen makes while handling the result sees it; grantResults has one entry, so only the
        // first requested permission gets a result.
        shadowOf(UMApp.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        device.settle();
    }

    /**
     * The most recent intent in device.outside; with none recorded the index is -1 and the call
     * throws.
     */
    private Intent last() {
        return device.outside.get(device.outside.size() - 1);
    }

    /**
     * Clicks the submit icon and lets the work it starts finish, so the alert or updated screen
     * can be read.
     */
    private void submit(Activity feedback) {
        feedback.findViewById(R.id.ivSubmitFeedback).performClick();
        device.settle();
    }

    /**
     * Only latitude and longitude are set; the provider name just labels the Location.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Opens the place picker from the screen's search action, types a query and taps a suggestion. */
    private void pick(Activity screen, String query, String suggestion) {
        shadowOf(screen).clickMenuItem(R.id.action_search);
        // Settling lets the picker open before the query is typed into its Search field.
        device.settle();
        device.type("Search", query);
        device.tap(suggestion);
    }

    /**
     * The map Play services hands to onMapReady once its renderer is up (with its marker and camera
     * factories initialized). There is no renderer here: it draws nothing and records the markers put on it.
     */
    private static GoogleMap readyMap(List<MarkerOptions> markers) {
        // One handler serves every proxy: it records addMarker's argument and answers by return
        // type, wrapping the method's name for IObjectWrapper, and giving false, 0f or 0 for those
        // primitives, since a proxy cannot unbox a null into a primitive; everything else gets
        // null.
        InvocationHandler renderer = (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            Class<?> type = method.getReturnType();
            if (type == IObjectWrapper.class) return ObjectWrapper.wrap(method.getName());
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            return type == int.class ? (Object) 0 : null;
        };
        // The factories get their own proxies over the same handler before the map is returned, so
        // icons and camera updates the screen builds through them are answered here too.
        BitmapDescriptorFactory.zza(proxy(zze.class, renderer));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, renderer));
        return new GoogleMap(proxy(IGoogleMapDelegate.class, renderer));
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // A JDK dynamic proxy implementing just the one interface, defined in that interface's
        // class loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
