/*
 * Checks the information and helper screens reached from Home: ward lookup, elected members, topic
 * directories, web pages, helpline, a partner app, news, department feedback and SOS. Tests open
 * Home through home() and make location available with locationOn. Fixes go straight to the
 * activity on top. Runtime permission requests are answered by answer(), which delivers a result
 * for the request Robolectric's activity shadow recorded. Intents sent out, such as dial, mail,
 * chat and store links, are read from device.outside in the order sent, and server effects from
 * the stub server's records.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmeno.citizen.activity.DynamicContentListActivity;
import com.obmeno.citizen.activity.FilterZoneActivity;
import com.obmeno.citizen.activity.GoogleNewsActivity;
import com.obmeno.citizen.activity.HelpActivity;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.activity.LoadURLActivity;
import com.obmeno.citizen.activity.SelectDepartmentActivity;
import com.obmeno.citizen.activity.TopicListActivity;
import com.obmeno.citizen.activity.ViewElectedMembersActivity;
import com.obmeno.citizen.activity.ViewReportsActivity;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.utils.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import stubhost.Contacts;

/** Ward, elected members, topic directories, web pages, helpline, partner app, news, feedback, SOS. */
public class InformationTest extends AppTest {

    /** Opens the home screen past Play services' "not supported" dialog. */
    private void home() {
        openHome();
        // Closes the single dialog that Home may show on opening.
        okIfAsked();
    }

    private void okIfAsked() {
        // Taps OK on any open dialog, whatever it says, unlike noPlay, which closes only Play
        // notices. It closes at most one.
        if (device.dialog() != null) device.tap("OK");
    }

    /** Location allowed and on (high accuracy), as the menu's location screens ask. */
    private void locationOn() {
        // Location counts as on only when three things hold: the fine location permission is
        // granted, the GPS provider is enabled on the shadow LocationManager, and the secure
        // location mode is high accuracy.
        shadowOf(UMApp.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) UMApp.getApp().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(UMApp.getApp().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /** The user answers the permission request on screen, allowing or denying all it asks. */
    private void answer(int result) {
        // Reads the last permission request the current activity made. results gets one entry per
        // requested permission, all set to the same value.
        ShadowActivity.PermissionsRequest asked = shadowOf(device.current()).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        // A grant is also recorded on the application shadow, so later permission checks agree
        // with the answer.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(UMApp.getApp()).grantPermissions(asked.requestedPermissions);
        // The request is the latest intent sent out. Its result carries the platform's permission
        // names and results extras, in the form the system permission screen returns them.
        Intent request = device.outside.get(device.outside.size() - 1);
        shadowOf(device.current()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        device.settle();
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Taps a home menu entry that needs the user's location, and delivers the fix the fused provider would. */
    private void locate(String menu, Location fix) {
        // locationOn runs before the tap, so the menu entry finds location ready. The fix then
        // goes to HomeActivity, which must still be on top after the tap or the cast fails.
        locationOn();
        device.tap(menu);
        ((HomeActivity) device.current()).onLocationChanged(fix);
        device.settle();
    }

    private static boolean shows(List<String> texts, String part) {
        // Matches on a substring, whereas texts.contains needs an exact label.
        for (String text : texts) if (text.contains(part)) return true;
        return false;
    }

    private String loadedUrl() {
        // Reads the last URL loaded into the screen's webView, as recorded by the WebView shadow.
        return shadowOf((WebView) device.current().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Taps the view with this id inside the row that shows the text. */
    private void tapIn(String text, int id) {
        // Climbs like the tapIn in ComplaintListsTest. Here find neither trims nor skips hidden
        // views, and missing text ends in NullPointerException.
        View view = find(device.current().getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        view.findViewById(id).performClick();
        device.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void knowYourWardListsTheComplaintsOfTheWardAtTheUsersLocation() {
        home();
        // At this position the ward is Ward 1 Riverside. Only that ward's complaints, Pothole on
        // road and Street light not working, are listed.
        locate("Know Your Ward", at(23.0405, 72.5655));

        assertEquals(ViewReportsActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Your Ward: Ward 1 Riverside"));
        assertTrue(texts.toString(), shows(texts, "Pothole on road") && shows(texts, "Street light not working"));
        assertFalse(texts.toString(), shows(texts, "Garbage not lifted") || shows(texts, "No water supply") || shows(texts, "Drainage overflow"));
    }

    @Test
    public void knowYourWardOutsideTheCityShowsTheServersMessage() {
        home();
        locate("Know Your Ward", at(28.61, 77.21));

        // Outside the city, Home stays on top, and the screen's only texts are the server's
        // message and OK.
        assertEquals(HomeActivity.class, device.current().getClass());
        assertEquals("[Your location is outside the city limits, OK]", device.texts().toString());
    }

    @Test
    public void electedMembersOfTheWardFilteredSearchedAndCalled() {
        home();
        locate("Elected Members", at(23.0405, 72.5655));
        okIfAsked();
        assertEquals(ViewElectedMembersActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        // The ward's two members are listed, and Mohan Rao, who is not in that ward, is not.
        assertTrue(texts.toString(), texts.contains("Kiran Desai") && texts.contains("Farida Shaikh"));
        assertFalse(texts.toString(), texts.contains("Mohan Rao"));

        device.tap("Your Ward: Ward 1 Riverside");
        assertEquals(FilterZoneActivity.class, device.current().getClass());
        // Unticking the only ticked ward and applying is refused with alert_select_zone.
        tapIn("Ward 1 Riverside", R.id.cbChecked);
        device.tap("Apply");
        assertEquals("[" + UMApp.getApp().getString(R.string.alert_select_zone) + ", OK]", device.texts().toString());
        device.tap("OK");
        // Ticking Ward 1 again together with Ward 2 reports two wards selected and lists members
        // of both.
        tapIn("Ward 1 Riverside", R.id.cbChecked);
        tapIn("Ward 2 Old Town", R.id.cbChecked);
        device.tap("Apply");
        texts = device.texts();
        assertTrue(texts.toString(), texts.contains("2 wards selected") && texts.contains("Mohan Rao") && texts.contains("Kiran Desai"));

        MenuItem search = ((Toolbar) device.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("old town", true);
        device.settle();
        texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Mohan Rao"));
        assertFalse(texts.toString(), texts.contains("Kiran Desai"));

        // The phone icon in the row that shows the number sends ACTION_DIAL with a tel: URI of
        // that number.
        tapIn("9825000003", R.id.ivPhone);
        Intent dial = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9825000003", dial.getDataString());
    }

    @Test
    public void topicDirectoryListsATopicsContentWithDistancesForMapTopics() {
        home();
        // Gardens first goes through the location settings check and then a permission request.
        // Denying it shows msg_dialog_no_call_phone_permission.
        device.tap("Gardens");
        locationOn();
        ComplaintsTest.settingsOk(device);
        answer(PackageManager.PERMISSION_DENIED);
        assertTrue(device.texts().toString(), device.texts().contains(UMApp.getApp().getString(R.string.msg_dialog_no_call_phone_permission)));
        device.tap(UMApp.getApp().getString(R.string.ok));
        device.tap("Gardens");
        // On the second tap the request is granted, and the Gardens screen opens.
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("Gardens", ((TextView) device.current().findViewById(R.id.tvActionBarTitle)).getText().toString());
        device.back();
        ComplaintsTest.noPlay(device);
        // Battery saving mode is set before the tap, and locationOn restores high accuracy after
        // it. After the settings check the Gardens list opens.
        Settings.Secure.putInt(UMApp.getApp().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        device.tap("Gardens");
        locationOn();
        ComplaintsTest.settingsOk(device);
        assertEquals(DynamicContentListActivity.class, device.current().getClass());
        assertEquals("Gardens", ((TextView) device.current().findViewById(R.id.tvActionBarTitle)).getText().toString());
        ((DynamicContentListActivity) device.current()).onLocationChanged(at(23.0405, 72.5655));
        device.settle();
        // With the fix, the Gardens list shows Riverfront Garden and no hospital.
        assertTrue(device.texts().toString(), device.texts().contains("Riverfront Garden") && !device.texts().contains("Civil Hospital"));
        device.back();
        ComplaintsTest.noPlay(device);
        device.tap("City Directory");
        assertEquals(TopicListActivity.class, device.current().getClass());
        // City Directory lists exactly its title, the search entry and three topics, in this
        // order.
        assertEquals("[City Directory, Search, Gardens, Hospitals, Emergency numbers]", device.texts().toString());

        device.tap("Emergency numbers");
        device.tap("Fire and ambulance");
        assertEquals(DynamicContentListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("Fire brigade"));
        // The Emergency numbers topic hides the location button.
        assertEquals(View.GONE, device.current().findViewById(R.id.fabLocation).getVisibility());
        device.back();

        device.tap("Hospitals");
        device.tap("Government hospitals");
        ((DynamicContentListActivity) device.current()).onLocationChanged(at(23.0405, 72.5655));
        device.settle();
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Civil Hospital") && texts.contains("Municipal Maternity Home"));
        // After the fix, the hospitals show distances of 4.0 km and 2.5 km, and the location
        // button is visible.
        assertTrue(texts.toString(), texts.contains("4.0 km") && texts.contains("2.5 km"));
        assertEquals(View.VISIBLE, device.current().findViewById(R.id.fabLocation).getVisibility());
    }

    @Test
    public void webPagesOpenFromTheMenuAndTheOtherTab() {
        JsonArray menu = server.data().getAsJsonArray("menu");
        // Removes every other_menu entry from the stub data before Home loads. Walking backwards
        // keeps the indices not yet checked unchanged: removing index 3 leaves 0 to 2 where they
        // were.
        for (int i = menu.size() - 1; i >= 0; i--)
            if (menu.get(i).getAsJsonObject().get("name").getAsString().equals("other_menu")) menu.remove(i);
        home();
        device.tap("City Portal");
        assertEquals(LoadURLActivity.class, device.current().getClass());
        assertEquals("[City Portal]", device.texts().toString());
        // City Portal loads its page from the stub server on localhost:8089, and the screen's only
        // text is its title.
        assertEquals("http://localhost:8089/pages/city_portal", loadedUrl());
        device.back();
        okIfAsked();

        device.tap("More");
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("About us") && texts.contains("Privacy policy") && texts.contains("Terms of use") && texts.contains("FAQ"));
        device.tap("Privacy policy");
        assertEquals("[Privacy policy]", device.texts().toString());
        // The More tab offers four pages; Privacy policy loads WebService.POLICY_URL.
        assertEquals(WebService.POLICY_URL, loadedUrl());
    }

    @Test
    public void helplineDialsMailsAndOpensWhatsApp() {
        home();
        device.tap("Call Helpline");
        device.tap("Write to Us");
        device.tap("WhatsApp Helpline");
        // The first WhatsApp tap finds no saved helpline contact and asks to add one. After a row
        // is added to the stub contacts, the second tap goes straight to the chat.
        Contacts.rows.add(new Object[]{"Civic Helpline", 7});
        device.tap("WhatsApp Helpline");

        // Four intents leave the app, in this order: dial, a chooser wrapping the mail intent,
        // contact insert, and the WhatsApp chat.
        assertEquals(4, device.outside.size());
        assertEquals(Intent.ACTION_DIAL, device.outside.get(0).getAction());
        assertEquals("tel:155303", device.outside.get(0).getDataString());
        Intent mail = device.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("help@city.example", mail.getData().getSchemeSpecificPart());
        Intent addContact = device.outside.get(2);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, addContact.getAction());
        assertEquals("Civic Helpline", addContact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+919000000311", addContact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        Intent chat = device.outside.get(3);
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("smsto:+919000000311", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    @Test
    public void partnerAppOpensItsStorePageUntilInstalledThenTheApp() {
        home();
        device.tap("City Bus");
        // The app is not installed at first, so the tap opens its store page with the package id.
        assertEquals("https://play.google.com/store/apps/details?id=org.example.citybus", device.outside.get(0).getDataString());

        ComponentName bus = new ComponentName("org.example.citybus", "org.example.citybus.MainActivity");
        // Registering an activity with a MAIN/LAUNCHER filter for the package makes it look
        // installed. The next tap then launches that component.
        shadowOf(UMApp.getApp().getPackageManager()).addActivityIfNotPresent(bus);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(UMApp.getApp().getPackageManager()).addIntentFilterForActivity(bus, launcher);
        device.tap("City Bus");
        assertEquals(bus, device.outside.get(1).getComponent());
    }

    @Test
    public void whatsNewTodayListsTheFeedAndOpensAnItem() {
        home();
        device.tap("What's New Today");
        assertEquals(GoogleNewsActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        int first = texts.indexOf("Monsoon drive: drains cleaned in 40 wards"), second = texts.indexOf("Property tax rebate extended");
        // first > 0 requires the first item to come after at least one other text. The second item
        // must follow it, and a third item must be shown.
        assertTrue(texts.toString(), first > 0 && second > first && texts.contains("New smart parking at Clock Tower"));

        device.tap("Property tax rebate extended");
        assertEquals(LoadURLActivity.class, device.current().getClass());
        assertEquals("[Property tax rebate extended]", device.texts().toString());
        // Tapping an item opens LoadURLActivity titled with the item and loads its link from the
        // stub server.
        assertEquals("http://localhost:8089/news/n2", loadedUrl());
    }

    @Test
    public void departmentFeedbackIsCheckedThenStored() throws Exception {
        signIn("asha@example.com", "secret123");
        home();
        device.tap("Feedback");
        device.type("Your feedback", "The lights on Bank Road are off every night.");
        device.tap("Submit");
        // Without a department, Submit is refused and the screen shows only the alert.
        assertEquals("[Please select department., OK]", device.texts().toString());
        device.tap("OK");

        device.tap("Department");
        assertEquals(SelectDepartmentActivity.class, device.current().getClass());
        device.tap("Street lights");
        shadowOf(device.current()).clickMenuItem(R.id.action_submit);
        device.settle();
        // Picking Street lights and confirming fills the department field with its parent
        // department and the sub-department name.
        assertTrue(device.texts().toString(), device.texts().contains("Engineering - Street lights"));
        device.type("Your feedback", "Dark");
        device.tap("Submit");
        assertEquals("[" + UMApp.getApp().getString(R.string.alert_content_too_short) + ", OK]", device.texts().toString());
        device.tap("OK");

        device.type("Your feedback", "The lights on Bank Road are off every night.");
        device.tap("Submit");
        // The accepted feedback is stored once. It carries the signed-in user's id and mobile, the
        // picked sub-department and the comment text.
        assertEquals("[Thank you, your feedback has been sent to the Engineering department, OK]", device.texts().toString());
        JsonArray stored = server.records("feedbacks");
        assertEquals(1, stored.size());
        JsonObject feedback = stored.get(0).getAsJsonObject();
        assertEquals("u1", feedback.get("user_id").getAsString());
        assertEquals("sd2", feedback.get("sub_department_id").getAsString());
        assertEquals("The lights on Bank Road are off every night.", feedback.get("comment").getAsString());
        assertEquals("9876543210", feedback.get("mobile").getAsString());
    }

    @Test
    public void sosKeepsTheContactAndIncidentAndMessagesTheContact() throws Exception {
        signIn("asha@example.com", "secret123");
        home();
        device.tap("SOS");
        device.tap("Save");
        // Save with no number is refused with validation_number.
        assertEquals("[" + UMApp.getApp().getString(R.string.validation_number) + ", OK]", device.texts().toString());
        device.tap("OK");
        device.type("Emergency contact number", "9811122233");
        device.tap("Save");
        // With a number but no incident, Save is refused with incident_alert, and nothing has left
        // the app yet.
        assertEquals("[" + UMApp.getApp().getString(R.string.incident_alert) + ", OK]", device.texts().toString());
        device.tap("OK");
        assertTrue(device.outside.isEmpty());

        ((Spinner) device.current().findViewById(R.id.spinnerIncident)).setSelection(2);
        device.tap("Save");
        assertEquals(HelpActivity.class, device.current().getClass());
        Prefs prefs = UMApp.getApp().getPrefs();
        assertEquals("9811122233", prefs.getSOSMobileNumber1());
        assertEquals("MEDEMG", prefs.getIncidentCode());
        Intent sms = device.outside.get(0);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9811122233", sms.getDataString());
        // The message body names the incident with its code, then the help line and the user's
        // name.
        assertEquals("SOS - Medical Emergency (MEDEMG)\nI need help. Asha Patel", sms.getStringExtra("sms_body"));
    }
}
