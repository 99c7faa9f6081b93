/*
 * Drives the app's record lookups, certificate status and verification, and property tax screens
 * the way a user would. Each test starts at home, taps controls by their visible labels, types
 * into labelled fields, and then checks either which activity is showing or the list of texts on
 * screen. Validation failures are checked by comparing the dialog's whole text list, and `alert`
 * builds the expected list from string resources. The property tax test also checks that the
 * payable amount equals the sum of the per-row totals.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.obmeno.citizen.activity.ApplicationDetailActivity;
import com.obmeno.citizen.activity.ApplicationVerificationDetailsActivity;
import com.obmeno.citizen.activity.BirthDetailsActivity;
import com.obmeno.citizen.activity.PropertyOwnerDetailsActivity;
import com.obmeno.citizen.activity.PropertyTaxDetailsActivity;
import com.obmeno.citizen.activity.PropertyTaxDueListActivity;
import com.obmeno.citizen.activity.PropertyTaxSearchActivity;
import com.obmeno.citizen.activity.RDBRecordListActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** Birth, death and marriage records, certificate status and verification, property tax dues. */
public class RecordsTest extends AppTest {

    /** Opens the home screen past Play services' "not supported" dialog. */
    private void home() {
        openHome();
        okIfAsked();
    }

    /**
     * Taps OK only when a dialog is open, so callers can use it after coming back to home whether
     * or not the notice appears again.
     */
    private void okIfAsked() {
        if (device.dialog() != null) device.tap("OK");
    }

    /**
     * `month` is 1-based here, but `DatePickerDialog.updateDate` takes a 0-based month. So
     * `pickDate(2021, 3, 5)` passes 2 and selects March 5, 2021. Pressing the positive button
     * confirms the choice like a tap would, and `settle` lets the screen take the new date before
     * the next step.
     */
    private void pickDate(int year, int month, int day) {
        device.tap("Select Date");
        DatePickerDialog picker = (DatePickerDialog) device.dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
    }

    /**
     * Builds the text `List.toString` gives for a dialog holding the message and its OK button. A
     * resource that reads "X" becomes "[X, OK]". Reading the resource keeps the test tied to
     * whatever text the app really shows.
     */
    private static String alert(int message) {
        return "[" + UMApp.getApp().getString(message) + ", OK]";
    }

    /**
     * Searches birth records first by registration number, then by birth date and sex. The second
     * search's check that "Aarav Mehta" is absent shows that choosing Female filtered out the male
     * record. Death records are then searched by date alone and marriage records by number.
     */
    @Test
    public void recordsFoundByRegistrationNumberOrByDateAndSex() {
        home();
        device.tap("Birth Records");
        device.type("Registration No.", "B/2021/Z1/0000000123");
        device.tap("Search");
        assertEquals(RDBRecordListActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Aarav Mehta") && texts.contains("Male") && texts.contains("Nisha Mehta"));
        device.back();

        // Reset clears the registration number typed for the first search, so the second search
        // runs on date and sex only.
        device.tap(UMApp.getApp().getString(R.string.reset));
        pickDate(2021, 3, 5);
        device.tap("Female");
        device.tap("Search");
        texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Diya Mehta") && texts.contains("B/2021/Z1/0000000124") && !texts.contains("Aarav Mehta"));
        // Two backs leave the list and the search screen to reach home, where `okIfAsked` handles
        // a notice that may reappear.
        device.back();
        device.back();
        okIfAsked();

        device.tap("Death Records");
        pickDate(2020, 8, 21);
        device.tap("Search");
        texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Ramesh Iyer") && texts.contains("D/2020/Z1/0000000045"));
        device.back();
        device.back();
        okIfAsked();

        device.tap("Marriage Records");
        device.type("Registration No.", "M/2019/Z1/0000000077");
        device.tap("Search");
        texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Vikram Singh") && texts.contains("Pooja Nair") && texts.contains("10/12/2019"));
    }

    /**
     * An empty birth search asks for a number or a date. "B/2021/Z1/123" has a shorter last part
     * than the valid "B/2021/Z1/0000000123" and is rejected as malformed. A well-formed marriage
     * search by a date with no record gets the not-found dialog.
     */
    @Test
    public void recordSearchesCheckTheirInput() {
        home();
        device.tap("Birth Records");
        device.tap("Search");
        assertEquals(alert(R.string.alert_fill_registration_or_birthdate), device.texts().toString());
        device.tap("OK");
        device.type("Registration No.", "B/2021/Z1/123");
        device.tap("Search");
        assertEquals(alert(R.string.alert_invalid_birth_registration_no), device.texts().toString());
        device.tap("OK");
        // After the error is dismissed the search screen is still showing, not a result list.
        assertEquals(BirthDetailsActivity.class, device.current().getClass());
        device.back();
        okIfAsked();

        device.tap("Marriage Records");
        pickDate(2019, 12, 11);
        device.tap("Search");
        assertEquals("[No record found for the given details, OK]", device.texts().toString());
    }

    /**
     * The application number is typed into the field located as "edMobileNumber". A number with a
     * different prefix, "DOM/...", is reported as not being an income application, and only
     * "INC/2024/000123" opens the detail screen.
     */
    @Test
    public void certificateApplicationStatus() {
        home();
        device.tap("Income Certificate");
        device.tap("Application Status");
        device.tap("Check status");
        assertEquals("[Please enter Application Number., OK]", device.texts().toString());
        device.tap("OK");
        device.type("edMobileNumber", "DOM/2023/000310");
        device.tap("Check status");
        assertEquals("[No income application with number DOM/2023/000310, OK]", device.texts().toString());
        device.tap("OK");

        device.type("edMobileNumber", "INC/2024/000123");
        device.tap("Check status");
        assertEquals(ApplicationDetailActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("Income Details") && texts.contains("INC/2024/000123") && texts.contains("Asha Patel")
                && texts.contains("Approved") && texts.contains("Zonal office North"));
    }

    /**
     * The checks run in a set order: application number first, then language, then whether the
     * certificate id belongs to the application. Choosing Hindi shows the Hindi label next to the
     * certificate id.
     */
    @Test
    public void certificateVerification() {
        home();
        device.tap("Income Certificate");
        device.tap("Verify Certificate");
        device.tap("Verify");
        assertEquals("[Please enter Application Number., OK]", device.texts().toString());
        device.tap("OK");
        device.type("Application No.", "INC/2024/000123");
        device.type("Certificate ID", "INC-CERT-0000");
        device.tap("Verify");
        assertEquals("[Please select any one Launguage, OK]", device.texts().toString());
        device.tap("OK");
        device.tap("English");
        device.tap("Verify");
        assertEquals("[The certificate id does not match this application, OK]", device.texts().toString());
        device.tap("OK");

        device.type("Certificate ID", "INC-CERT-7781");
        device.tap("Hindi");
        device.tap("Verify");
        assertEquals(ApplicationVerificationDetailsActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("प्रमाणपत्र आईडी") && texts.contains("INC-CERT-7781") && texts.contains("Asha Patel")
                && texts.contains("Harish Patel") && texts.contains("Deputy Collector"));

        // A certificate whose details merely mention a code is still shown.
        device.back();
        // This changes the server's first application after the first verification. Going back
        // leaves the form filled in with Hindi still selected, and the test relies on that so
        // Verify repeats the same query against the changed data.
        server.data().getAsJsonArray("applications").get(0).getAsJsonObject().addProperty("remark", "Income checked against PAN code");
        device.tap("Verify");
        assertEquals(ApplicationVerificationDetailsActivity.class, device.current().getClass());
    }

    /**
     * The due list for tenement "04190311230001A" must show exactly three "Total tax" rows and a
     * payable amount equal to their sum.
     */
    @Test
    public void propertyTaxDuesAndOwner() {
        home();
        device.tap("Property Tax");
        assertEquals(PropertyTaxSearchActivity.class, device.current().getClass());
        device.type("Tenement No.", "04190311230001A");
        device.tap("Search");
        assertEquals(PropertyTaxDueListActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("04190311230001A"));
        assertEquals(texts.toString(), 3, Collections.frequency(texts, "Total tax"));
        // Each value is read as the text right after its label in the list. Row totals of 100, 200
        // and 300 would give a sum of 600, which must equal the payable amount. A value with
        // commas or decimals makes `parseInt` throw, and the test fails.
        int payable = Integer.parseInt(texts.get(texts.indexOf("Payable amount") + 1)), sum = 0;
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).equals("Total tax")) sum += Integer.parseInt(texts.get(i + 1));
        assertEquals(sum, payable);

        // Tapping a total opens that row's breakdown, whose general tax is expected to be 2400.
        device.tap("Total tax");
        assertEquals(PropertyTaxDetailsActivity.class, device.current().getClass());
        texts = device.texts();
        assertEquals("2400", texts.get(texts.indexOf("General tax") + 1));
        device.back();

        device.tap("Owner details");
        assertEquals(PropertyOwnerDetailsActivity.class, device.current().getClass());
        texts = device.texts();
        // The owners appear as one numbered text with entries separated by a newline, and the
        // first owner's name also appears on its own.
        assertTrue(texts.toString(), texts.contains("1.  Asha Patel\n2.  Harish Patel") && texts.contains("Asha Patel"));
    }

    /**
     * A lowercase final letter makes the tenement number invalid. A well-formed number that isn't
     * on file gets a not-found message that names it.
     */
    @Test
    public void propertyTaxChecksTheTenementNumber() {
        home();
        device.tap("Property Tax");
        device.tap("Search");
        assertEquals(alert(R.string.alert_fill_tenement_number), device.texts().toString());
        device.tap("OK");
        device.type("Tenement No.", "04190311230001a");
        device.tap("Search");
        assertEquals(alert(R.string.alert_invalid_tenement_registration_no), device.texts().toString());
        device.tap("OK");

        device.type("Tenement No.", "99999999999999Z");
        device.tap("Search");
        assertEquals("[No property found with tenement number 99999999999999Z, OK]", device.texts().toString());
    }
}
