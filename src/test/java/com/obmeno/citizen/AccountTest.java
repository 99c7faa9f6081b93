/*
 * Drives the account screens through the simulated device against the stub server. It covers
 * start-up sync and version checks, sign-in, password reset, registration, social sign-in, mobile
 * verification with its PIN, profile edits, sign-out, an ended session and the cached weather.
 * Tests read the server's JSON data and the app's prefs and tables to check what each step stored.
 * Each error alert must be closed with OK before the next field is typed. home() must come before
 * toStart() because toStart starts from the home tabs.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.obmeno.citizen.activity.CheckSecurityCodeActivity;
import com.obmeno.citizen.activity.CodeVerificationActivity;
import com.obmeno.citizen.activity.EditProfileActivity;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.activity.SignInActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.IssueChannel;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.LicenseType;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.model.SwachhQuestions;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.utils.Prefs;

import org.junit.Test;

public class AccountTest extends AppTest {

    /**
     * Reads the text from the app's own resources, so the assertions follow whatever the app
     * shows.
     */
    private static String str(int id) {
        return UMApp.getApp().getString(id);
    }

    private Prefs prefs() {
        return UMApp.getApp().getPrefs();
    }

    /**
     * Scans the server's "users" array for the given _id and returns that element of server.data()
     * itself. Edits to the result therefore change the server's data, and the test at 540 depends
     * on this. When no user matches it returns null, and a following get() would throw a
     * NullPointerException.
     */
    private JsonObject user(String id) {
        for (com.google.gson.JsonElement u : server.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("_id").getAsString().equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    /** Presses a button of the alert dialog on top (its title may show the same words). */
    private void press(int which) {
        ((AlertDialog) device.dialog()).getButton(which).performClick();
        // Settles the device after each press so the next step sees the screen that results from
        // it.
        device.settle();
    }

    /**
     * Clicks the view by id on the current activity, for buttons whose text is not unique on
     * screen.
     */
    private void click(int id) {
        device.current().findViewById(id).performClick();
        device.settle();
    }

    /** Home past the device's "no Google Play services" notice. */
    private void home() {
        // The notice is closed with OK; until then, taps meant for the screen behind would land on
        // the dialog.
        openHome();
        device.tap(str(R.string.ok));
    }

    /** From home, a gated tab asks to sign in and opens the sign-in choices. */
    private void toStart() {
        // Only works while signed out: a gated tab brings up a sign-in prompt, and its positive
        // button leads to StartActivity.
        device.tap("Notifications");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(StartActivity.class, device.current().getClass());
    }

    /**
     * The fields are found by their hint text. The click goes to the button id because the same
     * words also appear on the screen's title.
     */
    private void signInOnScreen(String login, String password) {
        device.type("Email or mobile number", login);
        device.type("Password", password);
        click(R.id.btnSignIn);
    }

    @Test
    public void homeSyncsTheMenuAndTablesAndOffersANewerVersion() throws Exception {
        // latest_version 2 makes the server offer a newer build without forcing it. The app shows
        // the release note, and its positive button opens the store through a market: URI. That
        // URI is the last intent the device recorded as leaving the app.
        server.data().getAsJsonObject("config").getAsJsonObject("upgrade").addProperty("latest_version", 2);
        openHome();
        assertTrue(device.texts().contains("Faster complaint search and ward details."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.obmeno.citizen"), device.outside.get(device.outside.size() - 1).getData());

        assertFalse(prefs().getMenuList().isEmpty());
        // Each table must hold rows after the home sync, and its class name is the failure message
        // so a failure names the empty table.
        for (Class<?> table : new Class<?>[]{Category.class, Zone.class, Ward.class, Department.class, IssueStatus.class,
                IssueChannel.class, RWAOffice.class, Checklist.class, SwachhQuestions.class, LicenseType.class}) {
            assertFalse(table.getSimpleName(), UMApp.getApp().getDbHelper().getAll(table).isEmpty());
        }
    }

    // An app below the server's minimum version is sent to the store page.
    @Test
    public void anAppBelowTheMinimumVersionOpensTheStorePage() {
        // Raising min_version makes the update mandatory. No dialog is pressed here, and the store
        // page opens through an https URL instead of the market: scheme.
        server.data().getAsJsonObject("config").getAsJsonObject("upgrade").addProperty("min_version", 2);
        openHome();
        assertEquals("https://play.google.com/store/apps/details?id=com.obmeno.citizen",
                device.outside.get(device.outside.size() - 1).getDataString());
    }

    @Test
    public void signInChecksTheFieldsAndReturnsHomeOnTheGatedTab() {
        home();
        toStart();
        device.tap(str(R.string.sign_in));
        assertEquals(SignInActivity.class, device.current().getClass());

        // The checks run in order. An empty form gets the fill alert. A login that is neither a
        // full email nor a phone number gets the validity alert. A wrong password gets the
        // server's own message, and the texts are added to the assertion so a failure shows what
        // was on screen.
        click(R.id.btnSignIn);
        assertTrue(device.texts().contains(str(R.string.alert_fill_email_phone)));
        device.tap(str(R.string.ok));
        signInOnScreen("asha@example", "secret123");
        assertTrue(device.texts().contains(str(R.string.alert_valid_email_phone)));
        device.tap(str(R.string.ok));
        signInOnScreen("9876543210", "wrong");
        assertTrue(device.texts().toString(), device.texts().contains("Invalid email/mobile or password"));
        device.tap(str(R.string.ok));

        // A successful sign-in started from a gated tab returns to HomeActivity, not
        // StartActivity. The stored first name and the notification text both come from the
        // server.
        signInOnScreen("9876543210", "secret123");
        assertEquals(HomeActivity.class, device.current().getClass());
        assertTrue(prefs().isLogged());
        assertEquals("Asha", prefs().getUserFirstname());
        assertTrue(device.screenTexts().contains("Meena Shah voted on your complaint REQ000101"));
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        home();
        toStart();
        device.tap(str(R.string.sign_in));
        device.tap("Forgot password?");
        // An address with nothing after the @ fails the local check before any request is sent.
        device.type("Email or mobile number", "ravi@");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.texts().contains(str(R.string.alert_valid_email_phone)));
        device.tap(str(R.string.ok));
        device.type("Email or mobile number", "nobody@example.com");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.texts().contains("No account found for nobody@example.com"));
        device.tap(str(R.string.ok));
        device.type("Email or mobile number", "ravi@example.com");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.texts().contains("A new password has been sent to ravi@example.com"));
        // The reset is proved by signing in directly with the code the server last issued for the
        // address as the password, using the same fixed login arguments as AppTest.signIn.
        assertTrue(new WebService().login("ravi@example.com", server.lastCode("ravi@example.com"), "", "1",
                WebService.VALUE_PLATFORM, "35", "test", "0", "0", "0", "0").isSuccess());
    }

    @Test
    public void registerCreatesTheAccountAndVerifiesItsMobile() throws Exception {
        home();
        toStart();
        device.tap("Register");
        // Each missing or invalid field is reported on its own. First the empty form, then a
        // five-digit number the app rejects as a phone number, then a number the server already
        // holds.
        click(R.id.btnRegistration);
        assertTrue(device.texts().contains(str(R.string.alert_fill_firstname)));
        device.tap(str(R.string.ok));
        device.type("First name", "Kiran");
        device.type("Last name", "Rao");
        device.type("Email or mobile number", "90000");
        device.type("Password", "kiran123");
        device.type("Confirm password", "kiran123");
        device.tap("Male");
        click(R.id.btnRegistration);
        assertTrue(device.texts().contains(str(R.string.alert_fill_phone_alert)));
        device.tap(str(R.string.ok));
        device.type("Email or mobile number", "9876543210");
        click(R.id.btnRegistration);
        assertTrue(device.texts().contains("An account with 9876543210 already exists"));
        device.tap(str(R.string.ok));

        device.type("Email or mobile number", "9000000001");
        click(R.id.btnRegistration);
        // A new number leads to CodeVerificationActivity. The OK closes its "code sent" alert
        // before the code and a four-digit PIN are typed.
        assertEquals(CodeVerificationActivity.class, device.current().getClass());
        device.tap(str(R.string.ok));
        device.type("Verification code", server.lastCode("9000000001"));
        device.type(str(R.string.hint_security_code), "4321");
        click(R.id.btnVerifyCode);
        device.tap(str(R.string.ok));
        assertEquals(HomeActivity.class, device.current().getClass());
        assertTrue(prefs().isLogged() && prefs().isUserMobileNumberVerified());
        assertEquals("4321", prefs().getSecurityCode());
        // A direct login with the new credentials confirms the server now marks the phone as
        // verified.
        assertTrue(new WebService().login("9000000001", "kiran123", "", "1", WebService.VALUE_PLATFORM, "35", "test",
                "0", "0", "0", "0").getUser().isPhoneVerified());
    }

    @Test
    public void googleSignInSendsTheAccountToTheServer() throws Exception {
        home();
        toStart();
        device.tap("Sign in with Google");
        // Google's sign-in screen (Play services) answers with the account it signed in, in the
        // extras its result carries; the library builds the account from its JSON form.
        Intent signIn = device.outside.get(device.outside.size() - 1);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"neha@example.com\",\"displayName\":\"Neha Joshi\",\"givenName\":\"Neha\",\"familyName\":\"Joshi\","
                + "\"photoUrl\":\"http://localhost:8089/uploads/neha.jpg?sz=50\",\"expirationTime\":\"4102444800\","
                + "\"grantedScopes\":[\"email\",\"profile\"],\"obfuscatedIdentifier\":\"g-1001\"}");
        shadowOf(device.current()).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        device.settle();
        // The account is then signed in on the server as a social login, and the provider saved in
        // prefs is the Google one.
        assertTrue(prefs().isLogged() && prefs().isSocialLogged());
        assertEquals(WebService.GOOGLE_PROVIDER, prefs().getUserProvider());
        assertEquals("Neha", prefs().getUserFirstname());
    }

    // Facebook's login screen ends without an account
    @Test
    public void aFacebookLoginThatEndsWithoutAnAccountSaysItWasCancelled() {
        home();
        toStart();
        device.tap("Sign in with Facebook");
        // The app shows its cancel message and stores no login, so the guest stays signed out.
        assertTrue(device.texts().contains("You have cancelled Facebook Dialog."));
        assertFalse(prefs().isLogged());
    }

    @Test
    public void anUnverifiedSignInVerifiesTheMobileSetsThePinAndThePinIsAskedAtStart() {
        home();
        toStart();
        device.tap(str(R.string.sign_in));
        // This account exists on the server with an unverified number, so sign-in goes to
        // verification, and the code goes to the number the server holds.
        signInOnScreen("ravi@example.com", "password1");
        assertEquals(CodeVerificationActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("A verification code has been sent to 9123456780"));
        device.tap(str(R.string.ok));
        // An empty code gets the verification alert before anything is sent.
        click(R.id.btnVerifyCode);
        assertTrue(device.texts().contains(str(R.string.verification_alert)));
        device.tap(str(R.string.ok));
        String code = server.lastCode("9123456780");
        // A wrong code typed together with a two-digit PIN gets the PIN length alert. So the PIN
        // length is checked before the code reaches the server, which rejects it only once the PIN
        // has four digits.
        device.type("Verification code", code + "9");
        device.type(str(R.string.hint_security_code), "56");
        click(R.id.btnVerifyCode);
        assertTrue(device.texts().contains(str(R.string.security_code_length_alert)));
        device.tap(str(R.string.ok));
        device.type(str(R.string.hint_security_code), "5678");
        click(R.id.btnVerifyCode);
        assertTrue(device.texts().contains("The verification code is not valid"));
        device.tap(str(R.string.ok));
        device.type("Verification code", code);
        click(R.id.btnVerifyCode);
        device.tap(str(R.string.ok));
        assertEquals(HomeActivity.class, device.current().getClass());
        assertTrue(prefs().isUserMobileNumberVerified());
        // The PIN chosen here is saved on the server's record for u2, not only in prefs.
        assertEquals("5678", user("u2").get("security_pin").getAsString());

        // fromBackground false makes the next launch a fresh start, which asks signed-in users for
        // the PIN. AppTest.signIn sets it to true to skip that screen.
        UMApp.fromBackground = false;
        device.launch();
        assertEquals(CheckSecurityCodeActivity.class, device.current().getClass());
        typePin("1111");
        click(R.id.btnSubmitPin);
        // A wrong PIN gets an alert whose positive button closes it and leaves the PIN screen open
        // for another try.
        assertTrue(device.texts().contains("Invalid security PIN."));
        press(DialogInterface.BUTTON_POSITIVE);
        typePin("5678");
        click(R.id.btnSubmitPin);
        assertEquals(HomeActivity.class, device.current().getClass());
    }

    /**
     * Types one digit into each of the four boxes, found by these names. The PIN needs at least
     * four characters, or substring throws.
     */
    private void typePin(String pin) {
        String[] boxes = {"editTextone", "editTexttwo", "editTextthree", "editTextfour"};
        for (int i = 0; i < 4; i++) device.type(boxes[i], pin.substring(i, i + 1));
    }

    // The number typed in the mobile dialog is the one the code goes to
    @Test
    public void theNumberTypedInTheMobileDialogIsTheOneVerified() throws Exception {
        // Blanking the stored number before signing in means the saved profile has no mobile, so
        // registering a complaint first asks for one.
        user("u3").addProperty("mobile_number", "");
        signIn("meena@example.com", "meena123");
        home();
        device.tap("Register Complaint");
        device.type("Mobile number", "9000000002");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.texts().contains("A verification code has been sent to 9000000002"));
        device.tap(str(R.string.ok));
        device.type("Verification code", server.lastCode("9000000002"));
        click(R.id.btnVerifyCode);
        device.tap(str(R.string.ok));
        assertEquals("9000000002", prefs().getUserMobileNumber());
        // The typed number is what ends up in both prefs and the server record, not the blank one
        // from sign-in.
        assertEquals("9000000002", user("u3").get("mobile_number").getAsString());
    }

    @Test
    public void theProfileTabSavesNamesAndAvatarAndVerifiesANewNumber() throws Exception {
        signIn("asha@example.com", "secret123");
        home();
        device.tap("Profile");
        Toolbar toolbar = device.current().findViewById(R.id.toolbar);
        device.type("First name", "");
        // Save is a toolbar menu action, not a button, so it is run through the menu and the
        // device is settled by hand.
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        device.settle();
        assertTrue(device.texts().contains(str(R.string.alert_fill_firstname)));
        device.tap(str(R.string.ok));

        device.type("First name", "Ashu");
        // The avatar comes from the camera choice. After its OK prompt, the camera intent is
        // answered with a 64×64 bitmap in the "data" extra, and the save then uploads it.
        click(R.id.ivUserAvtar);
        device.tap("Camera");
        device.tap(str(R.string.ok));
        Intent camera = device.outside.get(device.outside.size() - 1);
        shadowOf(device.current()).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        device.settle();
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        device.settle();
        assertTrue(device.texts().contains("Profile updated"));
        device.tap(str(R.string.ok));
        assertEquals("Ashu", user("u1").get("first_name").getAsString());
        assertTrue(user("u1").has("avatar"));
        assertEquals("Ashu", prefs().getUserFirstname());
        // The avatar kept in prefs is a URL that contains the path the server stored for the
        // upload.
        assertTrue(prefs().getUserAvatar(), prefs().getUserAvatar().contains(user("u1").get("avatar").getAsString()));

        // Changing the number makes the save report that verification is needed and then open
        // verification for the new number. The number is committed only after the code is checked.
        device.type("Mobile number", "9000000003");
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        device.settle();
        assertTrue(device.texts().contains("Profile saved. Please verify your mobile number 9000000003"));
        device.tap(str(R.string.ok));
        assertTrue(device.texts().contains("A verification code has been sent to 9000000003"));
        device.tap(str(R.string.ok));
        device.type("Verification code", server.lastCode("9000000003"));
        click(R.id.btnVerifyCode);
        device.tap(str(R.string.ok));
        assertEquals("9000000003", prefs().getUserMobileNumber());
        assertEquals("9000000003", user("u1").get("mobile_number").getAsString());
    }

    // The home alert for an unverified number leads through the profile screen to verification (409)
    @Test
    public void anUnverifiedNumberIsVerifiedFromTheProfileScreen() throws Exception {
        signIn("ravi@example.com", "password1");
        home();
        // A signed-in user with an unverified number gets this alert on home, and its OK opens
        // EditProfileActivity.
        assertTrue(device.texts().contains("Your mobile phone is not yet verified."));
        device.tap(str(R.string.ok));
        assertEquals(EditProfileActivity.class, device.current().getClass());
        // Saving unchanged still sends a code to the existing number and opens verification.
        click(R.id.btnUpdate);
        assertTrue(device.texts().contains("Profile saved. Please verify your mobile number 9123456780"));
        device.tap(str(R.string.ok));
        assertEquals(CodeVerificationActivity.class, device.current().getClass());
        assertNotNull(server.lastCode("9123456780"));
    }

    @Test
    public void signingOutEndsTheSessionAndClearsPrefsAndTables() throws Exception {
        signIn("asha@example.com", "secret123");
        home();
        // A resolved-notification row is stored first so the test can show that sign-out empties
        // that table.
        ResolvedNotification resolved = new ResolvedNotification();
        resolved.setIssueId("i3");
        UMApp.getApp().getDbHelper().fillObject(ResolvedNotification.class, resolved);
        device.tap("More");
        device.tap(str(R.string.log_out));
        assertFalse(prefs().isLogged());
        assertTrue(device.texts().contains(str(R.string.log_in)));
        // Sign-out also resets the category upgrade count in prefs, besides the login flag.
        assertEquals(0, prefs().getCategoryUpgradeCount());
        assertTrue(UMApp.getApp().getDbHelper().getAll(ResolvedNotification.class).isEmpty());

        // The guest stays on home, a new start included; gated tabs ask again.
        assertEquals(HomeActivity.class, device.current().getClass());
        UMApp.fromBackground = false;
        device.launch();
        // A guest's fresh start goes straight to home without the PIN screen. The OK closes the
        // Play services notice, and the RWA entry is missing for a guest.
        assertEquals(HomeActivity.class, device.current().getClass());
        device.tap(str(R.string.ok));
        assertFalse(device.texts().contains("RWA Services"));
        toStart();
        device.tap(str(R.string.sign_in));
        signInOnScreen("meena@example.com", "meena123");
        assertEquals(HomeActivity.class, device.current().getClass());
        assertTrue(prefs().isLogged());
        ComplaintsTest.noPlay(device);
        device.tap("Home");
        // After signing in through the screen, the RWA entry shows on the home tab. A fresh start
        // then asks for the PIN, because this sign-in did not pass the PIN screen as
        // AppTest.signIn does.
        assertTrue(device.texts().toString(), device.texts().contains("RWA Services"));
        UMApp.fromBackground = false;
        device.launch();
        assertEquals(CheckSecurityCodeActivity.class, device.current().getClass());
    }

    // A session the server no longer knows (302) signs out on the next call
    @Test
    public void aSessionTheServerEndedSignsOutAtTheNextCall() throws Exception {
        signIn("asha@example.com", "secret123");
        // Logging out through the web service ends the server session while prefs still hold it.
        // The first call openHome makes then gets the ended-session answer, clears the login and
        // shows StartActivity.
        new WebService().logout();
        openHome();
        assertEquals(StartActivity.class, device.current().getClass());
        assertFalse(prefs().isLogged());
    }

    @Test
    public void theHomeHeaderShowsTheTemperatureKeptForTenMinutes() {
        openHome();
        // The first launch fetches the weather and keeps the whole answer in prefs under
        // "weather_response".
        assertTrue(device.screenTexts().contains("30.25\u00b0C"));
        assertTrue(prefs().getPrefs().getString("weather_response", "").contains("Demo City"));
        // 293.15 K is 20.0 °C. Within ten minutes a new launch still shows the cached 30.25 °C.
        server.data().getAsJsonObject("config").getAsJsonObject("city").addProperty("temp_k", 293.15);
        device.launch();
        assertTrue(device.screenTexts().contains("30.25\u00b0C"));
        // Moving the last fetch time back eleven minutes makes the cache stale, so the next launch
        // fetches again and shows the new temperature.
        prefs().setLastWeatherApiTime(System.currentTimeMillis() - 11 * 60 * 1000);
        device.launch();
        assertTrue(device.screenTexts().contains("20.0\u00b0C"));
    }
}
