/*
 * Drives the booking screens for water tankers and community halls through the simulated device.
 * It checks the order of the form's validation messages, the fields the stub server stores,
 * refusal of a hall already taken at overlapping times, and the split of the booking lists.
 * Bookings made directly through WebService set up server state before the screens read it.
 * openBookings must run once at the start of each test, because it moves the shared date and opens
 * the screen the other helpers act on.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.obmeno.citizen.model.Booking;
import com.obmeno.citizen.network.WebService;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class BookingsTest extends AppTest {

    /**
     * Starts as now and becomes tomorrow in openBookings, so every booked date is in the future.
     * Calling openBookings twice would move it another day.
     */
    private final Calendar tomorrow = Calendar.getInstance();
    private String day;

    /** Signs in as Asha, opens Home past the Play services notice, and opens the Bookings menu. */
    private void openBookings() throws Exception {
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // day is the date as the app shows it and the server answers it: two-digit day, two-digit
        // month and four-digit year, separated by slashes.
        day = String.format(Locale.US, "%1$td/%1$tm/%1$tY", tomorrow);
        signIn("asha@example.com", "secret123");
        openHome();
        // The Play services notice may or may not be shown, so OK is tapped only when a dialog is
        // open.
        if (device.dialog() != null) device.tap("OK");
        device.tap("Bookings");
    }

    private void click(int viewId) {
        device.current().findViewById(viewId).performClick();
        device.settle();
    }

    /**
     * Both the Calendar field and the date dialog count months from zero, so the month passes
     * through unchanged.
     */
    private void pickDate(int viewId) {
        click(viewId);
        ((DatePickerDialog) device.dialog()).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        device.tap("OK");
    }

    /**
     * Sets the given hour with zero minutes, so a booking's times are always on the hour.
     */
    private void pickTime(int viewId, int hour) {
        click(viewId);
        ((TimePickerDialog) device.dialog()).updateTime(hour, 0);
        device.tap("OK");
    }

    /** Taps Book and returns the message the dialog shows, closing it. */
    private String book() {
        device.tap("Book");
        // Assumes the dialog's message is the first text the device reads, before the OK that
        // closes it.
        String shown = device.texts().get(0);
        device.tap("OK");
        return shown;
    }

    /**
     * Builds a hall booking for tomorrow from 09:00 to 12:00 to send straight to the server,
     * bypassing the form.
     */
    private Booking hallBooking(String hallId) {
        Booking b = new Booking();
        b.type = "community_hall";
        b.name = "Asha Rao";
        b.mobile = "9876543210";
        b.address = "12 Park Road";
        b.purpose = "Wedding";
        b.date = day;
        b.fromtime = "09:00";
        b.totime = "12:00";
        b.community_hall_id = hallId;
        return b;
    }

    @Test
    public void tankerIsBooked() throws Exception {
        openBookings();
        device.tap("Book Water Tanker");
        device.type("Name", "Asha Rao");
        device.type("Address", "12 Park Road");
        device.type("Number of tankers", "2");
        // Date, purpose and price are checked in that order, each only once the earlier fields
        // pass.
        assertEquals("Please select date.", book());
        pickDate(R.id.edDate);
        assertEquals("Please select purpose.", book());
        ((Spinner) device.current().findViewById(R.id.spinnerPurpose)).setSelection(1);
        assertEquals("Please select price.", book());
        ((Spinner) device.current().findViewById(R.id.spinnerPrice)).setSelection(1);

        // The amount comes from the server's answer. After the OK the app returns to the Bookings
        // screen, whose title is the first text again.
        assertEquals("Booking confirmed for " + day + ", amount Rs 1000", book());
        JsonObject stored = server.records("bookings").get(0).getAsJsonObject();
        assertEquals("tanker", stored.get("type").getAsString());
        assertEquals("9876543210", stored.get("mobile").getAsString());
        assertEquals("Domestic", stored.get("purpose").getAsString());
        assertEquals("Bookings", device.texts().get(0));
    }

    @Test
    public void tankerFormIsChecked() throws Exception {
        openBookings();
        device.tap("Book Water Tanker");
        // The name is checked before the address. A five-digit number counts as invalid, and zero
        // tankers is treated as no entry.
        assertEquals("Please enter Name.", book());
        device.type("Name", "Asha Rao");
        assertEquals("Please enter address.", book());
        device.type("Address", "12 Park Road");
        device.type("Mobile number", "98765");
        assertEquals("Please enter valid mobile number.", book());
        device.type("Mobile number", "9876543210");
        device.type("Number of tankers", "0");
        assertEquals("Please enter number of tankers.", book());
    }

    @Test
    public void communityHallIsBooked() throws Exception {
        openBookings();
        device.tap("Book Community Hall");
        // Having no hall selected is reported before any other field.
        assertEquals("Please select one community hall.", book());
        device.tap("Select community hall");
        device.tap("Lakeview Community Hall");
        assertTrue(device.texts().contains("Lakeview Community Hall"));
        device.type("Name", "Asha Rao");
        device.type("Address", "12 Park Road");
        device.type("Purpose", "Birthday party");
        assertEquals("Please select date.", book());
        pickDate(R.id.edDate);
        assertEquals("Please select time.", book());
        pickTime(R.id.tvfromtimeValue, 14);
        pickTime(R.id.tvtotimeValue, 10);
        // A to-time earlier than the from-time is refused in the app.
        assertEquals("To time must be after from time.", book());
        pickTime(R.id.tvfromtimeValue, 10);
        pickTime(R.id.tvtotimeValue, 14);

        assertEquals("Booking confirmed for " + day + ", amount Rs 1750", book());
        JsonObject stored = server.records("bookings").get(0).getAsJsonObject();
        assertEquals("ch2", stored.get("hall_id").getAsString());
        assertEquals("Birthday party", stored.get("purpose").getAsString());
        // Times are stored as minutes after midnight: 10:00 is 10 × 60 = 600 and 14:00 is 14 × 60
        // = 840. Choosing the second hall gives hall id ch2.
        assertEquals(600, stored.get("from").getAsInt());
        assertEquals(840, stored.get("to").getAsInt());
    }

    @Test
    public void communityHallTakenAtThatTimeIsRefused() throws Exception {
        openBookings();
        // The seeded booking holds ch1 from 09:00 to 12:00 tomorrow. The form's 11:00 to 13:00
        // overlaps it by one hour, so the server refuses, names the hall and leaves one stored
        // booking.
        new WebService().requestBooking(hallBooking("ch1"));
        device.tap("Book Community Hall");
        device.tap("Select community hall");
        device.tap("Town Hall Annexe");
        device.type("Name", "Asha Rao");
        device.type("Address", "12 Park Road");
        device.type("Purpose", "Meeting");
        pickDate(R.id.edDate);
        pickTime(R.id.tvfromtimeValue, 11);
        pickTime(R.id.tvtotimeValue, 13);
        assertEquals("Town Hall Annexe is already booked at that time on " + day, book());
        assertEquals(1, server.records("bookings").size());
    }

    @Test
    public void myBookingsListTheTankerAndHallBookings() throws Exception {
        openBookings();
        Booking tanker = new Booking();
        tanker.type = "tanker";
        tanker.name = "Asha Rao";
        tanker.mobile = "9876543210";
        tanker.address = "12 Park Road";
        tanker.purpose = "Construction";
        tanker.date = day;
        tanker.tankerCount = "3";
        // The price text selects a rate per tanker, and the list shows the total: 3 tankers × 900
        // = 2700.
        tanker.price = "10000 Litres - Rs. 900";
        new WebService().requestBooking(tanker);
        new WebService().requestBooking(hallBooking("ch1"));

        device.tap("My Tanker Bookings");
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList(
                "Asha Rao", "Purpose: Construction", "No. of Tankers: 3", "Price: 2700")));
        // Each list shows only its own type: hall bookings stay out of the tanker list, and tanker
        // bookings stay out of the hall list.
        assertFalse(device.texts().contains("Community Hall: Town Hall Annexe"));
        device.back();
        device.tap("My Hall Bookings");
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList(
                "Purpose: Wedding", "Community Hall: Town Hall Annexe")));
        assertFalse(device.texts().contains("No. of Tankers: 3"));
    }
}
