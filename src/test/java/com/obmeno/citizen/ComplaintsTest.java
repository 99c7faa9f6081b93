/*
 * Files complaints through the registration form end to end and holds the static steps that both
 * complaint test classes share. The tests sign in, open Home with start, and answer the location
 * settings check with settingsOk. Photo, category, locality, spinner and location input go in
 * through helpers, and both the screens and the stub server's issue records are checked. Each
 * helper acts on device.current() when called, so it must run while the expected screen is on top;
 * several end with settle and noPlay so the next step sees a settled screen.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmeno.citizen.activity.DraftIssueListActivity;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.dialog.LocationDialog;

import com.obmeno.citizen.network.WebService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubhost.Device;
import stubserver.CitizenServer;

/** Filing a complaint (with the locality search), its form's checks, and its drafts. */
public class ComplaintsTest extends AppTest {

    @Test
    public void complaintIsFiledWithPhotoCategoryLocalityWardAndLocation() throws Exception {
        signIn("asha@example.com", "secret123");
        start(device);
        device.tap("Register Complaint");
        // Register Complaint opens a screen that is the LocationDialog; settingsOk answers its
        // settings check as successful before the form is used.
        settingsOk(device);
        takePhoto(device);
        pickCategory(device, "Garbage", "Dead animal");
        click(device, R.id.tvLocationArea);
        device.type("edLocationArea", "station");
        ((EditText) device.current().findViewById(R.id.edLocationArea)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
        device.tap("Station Road");
        done(device);
        pick(device, R.id.spinZone, "North Zone");
        pick(device, R.id.spinWard, "Ward 2 Old Town");
        device.type("edAddress", "12 Fort Lane");
        device.type("Description", "Dead dog on the road");
        // The fix is given just before Submit, so the filed latitude is exactly 23.04.
        fix(device, 23.04, 72.566);
        device.tap("Submit");
        // Submit raises the location settings check again, and the success message appears only
        // after it is answered.
        settingsOk(device);
        assertTrue(device.texts().toString(), device.texts().contains(string(R.string.issue_submitted)));
        device.tap("OK");
        assertEquals(HomeActivity.class, device.current().getClass());

        // The new complaint is looked up as REQ000108, one past REQ000107. The title joins
        // category and subcategory with " - ", and area_id 104 and ward_id w2 are what Station
        // Road and Ward 2 Old Town are stored as.
        JsonObject filed = issue(server, "REQ000108");
        assertEquals("Garbage - Dead animal", filed.get("title").getAsString());
        assertEquals("Dead dog on the road", filed.get("description").getAsString());
        assertEquals("12 Fort Lane", filed.get("address").getAsString());
        assertEquals("104", filed.get("area_id").getAsString());
        assertEquals("w2", filed.get("ward_id").getAsString());
        assertEquals(23.04, filed.get("latitude").getAsDouble(), 1e-9);
        assertTrue(filed.has("image"));
        // The chosen locality is also kept in the app's preferences.
        assertEquals("Station Road", UMApp.getApp().getPrefs().getLocationArea().getAREANAME());
        // searched by its request number, the filed complaint comes back
        assertEquals(filed.get("_id").getAsString(),
                new WebService().newsearchIssues("", null, "", 1, "REQ000108", "").getIssues().get(0).get_id());
    }

    @Test
    public void complaintFormChecksShowTheirAlerts() throws Exception {
        signIn("asha@example.com", "secret123");
        start(device);
        device.tap("Complaint Services");
        device.tap("Report Air Pollution");
        settingsOk(device);
        device.tap("Submit");
        // With no photo, Air Pollution's Submit is refused. The image alert has "complaint" filled
        // into its format string.
        assertAlert(device, String.format(string(R.string.alert_valid_image_issue), "complaint"));
        device.back();

        device.tap("Request Tree Plantation");
        settingsOk(device);
        pickCategory(device, "Trees", "Tree plantation request");
        device.tap("Submit");
        // A tree plantation request with a category but no plant count is refused with its own
        // alert.
        assertAlert(device, string(R.string.alert_required_plants_count));
        device.back();

        device.tap("Register Complaint");
        settingsOk(device);
        device.tap("Submit");
        // The general form checks in this order: category, then address, then description. Each
        // alert names "complaint" through its format string.
        assertAlert(device, String.format(string(R.string.alert_valid_category_issue), "complaint"));
        pickCategory(device, "Roads", "Street light not working");
        device.tap("Submit");
        assertAlert(device, String.format(string(R.string.alert_valid_address_issue), "complaint"));
        device.type("edAddress", "Bridge 3");
        device.tap("Submit");
        assertAlert(device, String.format(string(R.string.alert_valid_description_issue), "complaint"));
        device.type("Description", "Lights off");
        device.tap("Submit");
        // After the question answered No and the settings check, the missing location fix is
        // reported, because no fix was given in this test.
        device.tap("No");
        settingsOk(device);
        assertAlert(device, string(R.string.alert_valid_location_issue));

        click(device, R.id.tvLocationArea);
        ((EditText) device.current().findViewById(R.id.edLocationArea)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
        assertAlert(device, string(R.string.alert_fill_location_area));
        // None of the refused attempts reached the server; only the seven seeded issues exist.
        assertEquals(7, server.records("issues").size());
    }

    @Test
    public void draftIsSavedListedAndDeletedOnceSubmitted() throws Exception {
        signIn("asha@example.com", "secret123");
        start(device);
        device.tap("Register Complaint");
        settingsOk(device);
        pickCategory(device, "Water", "Drainage overflow");
        device.type("Description", "Drain blocked");
        // The fix is taken before saving, so the draft keeps latitude 23.005. The submitted
        // complaint later carries that value.
        fix(device, 23.005, 72.56);
        device.tap("Save as draft");
        device.tap("OK");
        noPlay(device);

        device.tap("Draft Complaints");
        assertEquals(DraftIssueListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("Water - Drainage overflow"));
        // The draft is opened by its description. The form comes back with the saved category
        // title filled in.
        device.tap("Drain blocked");
        noPlay(device);
        assertTrue(device.texts().toString(), device.texts().contains("Water - Drainage overflow"));
        device.type("edAddress", "Lake Road");
        device.tap("Submit");
        device.tap("No");
        settingsOk(device);
        // After two No answers around the settings check, the OK closes the result and returns to
        // the draft list.
        device.tap("No");
        device.tap("OK");

        assertEquals(DraftIssueListActivity.class, device.current().getClass());
        // A submitted draft is removed from the list, leaving "No drafts"; the server copy keeps
        // the draft's description and location.
        assertTrue(device.texts().toString(), device.texts().contains("No drafts"));
        JsonObject filed = issue(server, "REQ000108");
        assertEquals("Drain blocked", filed.get("description").getAsString());
        assertEquals(23.005, filed.get("latitude").getAsDouble(), 1e-9);
    }

    // ---------------------------------------------------------------- steps shared with ComplaintListsTest

    /** The app opened on Home (after signIn), with the permissions it asks for granted. */
    static void start(Device device) {
        // Granting every permission the app uses before launch means no runtime permission request
        // interrupts these tests.
        shadowOf(UMApp.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        // Clearing the first-launch flag keeps the app's first-launch handling out of these tests.
        UMApp.getApp().getPrefs().setFirstLaunch(false);
        device.launch();
        noPlay(device);
    }

    /** Closes the notices the absent Google Play services raise as screens start. */
    static void noPlay(Device device) {
        // The loop handles notices that come one after another. It stops at the first dialog that
        // does not mention Google Play services, leaving that alert for the test to assert, and
        // does nothing when no dialog is open.
        while (device.dialog() != null && device.texts().toString().contains("Google Play services")) {
            device.tap("OK");
        }
    }

    /** Google Play services answers the open LocationDialog: the location settings are fine. */
    static void settingsOk(Device device) {
        noPlay(device);
        ((LocationDialog) device.current()).onResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
        device.settle();
        noPlay(device);
    }

    /** The fused location provider reports a fix to the screen on top. */
    static void fix(Device device, double lat, double lon) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        ((LocationListener) device.current()).onLocationChanged(location);
        device.settle();
    }

    static void click(Device device, int id) {
        // Clicks the view by id, for views that have no unique visible label to tap.
        device.current().findViewById(id).performClick();
        device.settle();
        noPlay(device);
    }

    /** The toolbar's Done item. */
    static void done(Device device) {
        shadowOf(device.current()).clickMenuItem(R.id.action_submit);
        device.settle();
        noPlay(device);
    }

    static void pickCategory(Device device, String category, String subCategory) {
        // Opens the category picker, taps the category and then its subcategory by label, and
        // confirms with Done.
        click(device, R.id.tvCategoryName);
        device.tap(category);
        device.tap(subCategory);
        done(device);
    }

    /** Picks the spinner entry with this name, as the user does in its drop-down. */
    static void pick(Device device, int spinnerId, String name) {
        Spinner spinner = device.current().findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched by String.valueOf, that is by their toString. settle lets the
            // selection callback run. A name not in the adapter fails with AssertionError.
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                device.settle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Taps Camera and answers as the camera app does: a photo written to the file the app asked for. */
    static void takePhoto(Device device) throws Exception {
        device.tap("Camera");
        // The camera request is the latest intent sent outside the app, and its EXTRA_OUTPUT names
        // the file to write.
        Intent capture = device.outside.get(device.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider's "external" root is the external storage directory.
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 JPEG is written at quality 90, so the app reads a valid image from
            // the file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data intent: the app must find the photo in the file it asked for.
        shadowOf(device.current()).receiveResult(capture, Activity.RESULT_OK, null);
        device.settle();
    }

    static void assertAlert(Device device, String message) {
        // Passes only when a dialog is open and one of the screen texts equals the message
        // exactly. It then taps OK, so the next step starts with the alert closed.
        assertTrue(device.texts().toString(), device.dialog() != null && device.texts().contains(message));
        device.tap("OK");
    }

    static String string(int id) {
        return UMApp.getApp().getString(id);
    }

    /** The complaint with this request number as the server holds it. */
    static JsonObject issue(CitizenServer server, String number) {
        // Searches the server's issue records by issue_number and returns the live record; a
        // number not found fails with AssertionError.
        for (JsonElement e : server.records("issues")) {
            if (number.equals(e.getAsJsonObject().get("issue_number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + number);
    }
}
