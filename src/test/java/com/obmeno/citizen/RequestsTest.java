/*
 * Tests the signed-in request flows: property registration with a camera photo, tracking a request
 * by number, paid services with payment confirmation, Deep Utsav orders and RWA membership
 * activation. Each test signs in with the same account and clears the home notice first. Forms are
 * driven through visible labels, and `submit` returns the first dialog text and dismisses the
 * dialog. What the app sent is checked against the records the test server stored. Background work
 * is waited for by polling the AsyncTask pool's completed count, or by sleeping while idling the
 * main looper.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.model.PropertyRequestModel;
import com.obmeno.citizen.network.WebService;
import com.razorpay.PaymentResultListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

public class RequestsTest extends AppTest {

    /** Signs in as Asha and opens Home, past the Play services notice the device shows. */
    private void openSignedIn() throws Exception {
        signIn("asha@example.com", "secret123");
        openHome();
        if (device.dialog() != null) device.tap("OK");
    }

    /**
     * Sets the spinner's position directly, without opening its dropdown. `settle` then gives the
     * screen time to react before the next action.
     */
    private void select(int spinnerId, int position) {
        ((Spinner) device.current().findViewById(spinnerId)).setSelection(position);
        device.settle();
    }

    /** Taps Submit (or another button) and returns the message the dialog shows, closing it. */
    private String submit(String button) {
        // Relies on the dialog's message being the first text listed. It reads the message before
        // tapping OK, because dismissing the dialog removes it.
        device.tap(button);
        String shown = device.texts().get(0);
        device.tap("OK");
        return shown;
    }

    /**
     * Walks the registration form through its checks in order: category, owner name, address, then
     * contact number, where five digits are refused and ten accepted. It then attaches a camera
     * photo and submits. Spinner position 2 is the category later stored as "Mutation".
     */
    @Test
    public void propertyRequestIsRegisteredWithItsDocument() throws Exception {
        // Granting these permissions up front means the screen needs no runtime permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // 3 is the value of `Settings.Secure.LOCATION_MODE_HIGH_ACCURACY`, so device location
        // reads as turned on.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        openSignedIn();
        device.tap("Property Registration");
        if (device.dialog() != null) device.tap("OK");
        // This activity is kept because the camera result has to be delivered to it later with
        // `receiveResult`.
        Activity screen = device.current();

        assertEquals("Please select category.", submit("Submit"));
        select(R.id.spinnerRequestFor, 2);
        assertEquals("Please enter property owner name.", submit("Submit"));
        device.type("Owner name", "Asha Rao");
        assertEquals("Please enter address.", submit("Submit"));
        device.type("Address", "12 Park Road");
        device.type("Contact number", "98765");
        assertEquals("Please enter valid contact number.", submit("Submit"));
        device.type("Contact number", "9876543210");
        device.type("Description", "Transfer after sale");

        // The camera app writes the photo where the app asked and answers OK.
        device.tap("Camera");
        // The last intent sent out of the app is the capture request. The test writes a 64 by 48
        // JPEG to its `EXTRA_OUTPUT` Uri, where a camera app would save the photo.
        Intent capture = device.outside.get(device.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = screen.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The completed-task count is recorded before the result is delivered, so the loop below
        // can tell when a new pool task has finished. The loop waits at most 200 times 10 ms,
        // about 2 seconds, then checks anyway.
        long done = pool.getCompletedTaskCount();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        device.settle();
        // The screen keeps the photo's path from a runnable on the thread pool.
        for (int i = 0; i < 200 && pool.getCompletedTaskCount() == done; i++) Thread.sleep(10);
        // "Remove" appears only once a photo is attached.
        assertTrue(device.texts().contains("Remove"));

        device.tap("Submit");
        // The success message must end with the registration number the server assigned. The
        // record has `photo_property` but no `aadhar_card`, because only the camera photo was
        // attached.
        JsonObject stored = server.records("property_requests").get(0).getAsJsonObject();
        assertTrue(device.texts().toString(), device.texts().get(0).endsWith("Registration number: " + stored.get("registration_number").getAsString()));
        assertEquals("Mutation", stored.get("category_name").getAsString());
        assertEquals("Asha Rao", stored.get("owner_name").getAsString());
        assertTrue(stored.has("photo_property"));
        assertFalse(stored.has("aadhar_card"));
    }

    /**
     * Registers a request straight through `WebService`, skipping the form, and then tracks it by
     * number in the UI. The temp image file is deleted when the JVM exits.
     */
    @Test
    public void propertyRequestIsTrackedByItsNumber() throws Exception {
        openSignedIn();
        File photo = File.createTempFile("deed", ".jpg");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        PropertyRequestModel model = new PropertyRequestModel();
        model.setCategoryName("Assessment");
        model.setPropertyOwnerName("Asha Rao");
        model.setAddress("12 Park Road");
        model.setContactNumber("9876543210");
        model.setDescription("New flat");
        model.setPhotoPropertyPath(photo.getPath());
        new WebService().propertyRegistrationRequest(model);
        // The number is read back from the server's stored record, because the server assigns it.
        String number = server.records("property_requests").get(0).getAsJsonObject().get("registration_number").getAsString();

        device.tap("Property Requests");
        device.tap("Track Request");
        assertEquals("Please enter the registration number.", submit("Submit"));
        device.type("Registration No.", "PRR000000000");
        device.tap("Submit");
        assertEquals("No request found with registration number PRR000000000", device.texts().get(0));
        device.tap("OK");

        // After the not-found dialog the test taps Track Request again to bring the form back.
        device.tap("Track Request");
        device.type("Registration No.", number);
        device.tap("Submit");
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList(
                "Assessment", "Asha Rao", "12 Park Road", "9876543210", "Submitted: New flat")));
        ImageView document = device.current().findViewById(R.id.imgPhotoOfProperty);
        // The document image comes from the server on Picasso's own threads.
        for (int i = 0; i < 100 && !(document.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(document.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Service position 1 costs Rs 800 and is named "Septic tank cleaning" in the confirmation. The
     * order is stored "unpaid" when it is registered, and becomes "paid" only after the app is
     * given a payment id the server lists as captured.
     */
    @Test
    public void paidServiceIsOrderedAndItsPaymentConfirmed() throws Exception {
        openSignedIn();
        device.tap("Paid Services");
        device.type("Name", "Asha Rao");
        device.type("Mobile number", "9876543210");
        device.type("Address", "12 Park Road");
        select(R.id.spinnerRequestFor, 1);
        Activity screen = device.current();
        device.tap("Pay and submit");
        assertEquals("Request registered, please pay Rs 800", device.texts().get(0));
        device.tap("OK");
        // The app opens Razorpay's checkout activity, which is outside the app, so the test checks
        // only the launched intent.
        assertEquals("com.razorpay.CheckoutActivity", device.outside.get(device.outside.size() - 1).getComponent().getClassName());
        JsonObject order = server.records("paid_requests").get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());

        // The payment service captured the payment and reports its id to the app.
        server.capturedPayments.add("pay_Q1");
        ((PaymentResultListener) screen).onPaymentSuccess("pay_Q1");
        device.settle();
        assertEquals("Payment pay_Q1 received for Septic tank cleaning", device.texts().get(0));
        assertEquals("paid", server.records("paid_requests").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Checks the form's messages in order: name, mobile number, address, service. It then reports
     * an error followed by a success whose id the server never captured. The order must stay
     * "unpaid" and the message must say the payment could not be confirmed.
     */
    @Test
    public void paidServiceChecksItsFormAndAnUncapturedPaymentStaysUnpaid() throws Exception {
        openSignedIn();
        device.tap("Paid Services");
        Activity screen = device.current();
        assertEquals("Please enter Name.", submit("Pay and submit"));
        device.type("Name", "Asha Rao");
        device.type("Mobile number", "98765");
        assertEquals("Please enter valid mobile number.", submit("Pay and submit"));
        device.type("Mobile number", "9876543210");
        assertEquals("Please enter address.", submit("Pay and submit"));
        device.type("Address", "12 Park Road");
        assertEquals("Please select service.", submit("Pay and submit"));
        select(R.id.spinnerRequestFor, 3);
        device.tap("Pay and submit");
        device.tap("OK");

        ((PaymentResultListener) screen).onPaymentError(0, "Payment cancelled by user");
        device.settle();
        ((PaymentResultListener) screen).onPaymentSuccess("pay_forged");
        device.settle();
        assertEquals("Payment pay_forged could not be confirmed; the request stays unpaid", device.texts().get(0));
        assertEquals("unpaid", server.records("paid_requests").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * A quantity of 5 shows the minimum-20 message inline and also blocks submit. At 30 the
     * charges show a delivery charge of 50 and a total of 170. At 120 the total is 480 with no
     * delivery charge. Both totals match 4 per unit, plus 50 delivery only at 30.
     */
    @Test
    public void deepUtsavOrderShowsItsChargeAndIsStored() throws Exception {
        openSignedIn();
        device.tap("Deep Utsav");
        device.type("Name", "Asha Rao");
        device.type("Mobile number", "9876543210");
        device.type("Address", "12 Park Road");
        device.type("Quantity", "5");
        assertTrue(device.texts().contains("The minimum quantity is 20."));
        assertEquals("The minimum quantity is 20.", submit("Submit"));
        device.type("Quantity", "30");
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("Delivery charge: 50", "कुल शुल्क : 170")));
        device.type("Quantity", "120");
        assertTrue(device.texts().contains("कुल शुल्क : 480"));
        assertFalse(device.texts().contains("Delivery charge: 50"));

        device.tap("Submit");
        // The stored order keeps the quantity and the user id "u1". Dismissing the confirmation
        // returns to `HomeActivity`.
        assertEquals("Order DU0001 placed: 120 x Diye, to be delivered at 12 Park Road", device.texts().get(0));
        JsonObject order = server.records("orders").get(0).getAsJsonObject();
        assertEquals(120, order.get("quantity").getAsInt());
        assertEquals("u1", order.get("user_id").getAsString());
        device.tap("OK");
        assertTrue(device.current() instanceof HomeActivity);
    }

    /**
     * Each missing or invalid field stops submit with its own message, in the order name, mobile
     * number, address, quantity.
     */
    @Test
    public void deepUtsavChecksItsForm() throws Exception {
        openSignedIn();
        device.tap("Deep Utsav");
        assertEquals("Please enter Name.", submit("Submit"));
        device.type("Name", "Asha Rao");
        device.type("Mobile number", "98765");
        assertEquals("Please enter valid mobile number.", submit("Submit"));
        device.type("Mobile number", "9876543210");
        assertEquals("Please enter address.", submit("Submit"));
        device.type("Address", "12 Park Road");
        assertEquals("Please enter quantity.", submit("Submit"));
    }

    /**
     * "RWA Services" is hidden on home until membership is verified. An office must be chosen
     * before a code is asked for. A wrong code is rejected and leaves the stored preferences
     * unverified. The right code stores the verified flag and office id "rwa1", after which home
     * shows "RWA Services".
     */
    @Test
    public void rwaMembershipIsVerifiedByItsCode() throws Exception {
        openSignedIn();
        assertFalse(device.texts().contains("RWA Services"));
        device.tap("More");
        device.tap("Activate RWA Membership");
        assertEquals("Please select an RWA office.", submit("Activate"));
        device.tap("Select RWA office");
        device.tap("12 Park Road, Ward 1");
        assertTrue(device.texts().contains("12 Park Road, Ward 1"));
        assertEquals("Please enter the RWA office code.", submit("Activate"));
        device.type("RWA office code", "RWA-NV-0009");
        assertEquals("The membership code is not valid for Navrang Residents Association", submit("Activate"));
        assertFalse(UMApp.getApp().getPrefs().isUserRWAVerified());

        device.type("RWA office code", "RWA-NV-0001");
        assertEquals("RWA membership activated", submit("Activate"));
        assertTrue(UMApp.getApp().getPrefs().isUserRWAVerified());
        assertEquals("rwa1", UMApp.getApp().getPrefs().getUserRWAOfficeId());
        // Clears any dialog left after activation so the Home tap reaches the navigation.
        if (device.dialog() != null) device.tap("OK");
        device.tap("Home");
        assertTrue(device.texts().toString(), device.texts().contains("RWA Services"));
    }
}
