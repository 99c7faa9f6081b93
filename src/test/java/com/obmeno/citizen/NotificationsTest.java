/*
 * Checks push handling and the notification feed for the signed-in test user. The first test feeds
 * FCM callbacks straight into the listener service, runs the registration service it starts, and
 * opens each posted notification's intent to see which screen it leads to. The second test drives
 * the feed on the home screen: badge reads the unread count, row finds a visible list row by its
 * text through the recursive search in shows, and the server's feed is queried afterwards to
 * confirm that reads and the deletion reached it.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.obmeno.citizen.activity.ComplaintDetailActivity;
import com.obmeno.citizen.activity.HomeActivity;
import com.obmeno.citizen.gcm.MyFcmListenerService;
import com.obmeno.citizen.gcm.QuickstartPreferences;
import com.obmeno.citizen.gcm.RegistrationIntentService;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.network.WebService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class NotificationsTest extends AppTest {

    /** Home as asha, past the device's "no Google Play services" notice. */
    private void homeAsAsha() throws Exception {
        signIn("asha@example.com", "secret123");
        openHome();
        device.tap(UMApp.getApp().getString(R.string.ok));
    }

    private String badge() {
        TextView count = device.current().findViewById(R.id.tvNotificationCount);
        // A badge that is not visible reads as empty, so "" means no unread count is shown.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The row of the notifications list that shows this text. */
    private View row(String text) {
        ListView list = device.current().findViewById(R.id.lvNotification);
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first: a TextView matches on its exact full text, and a group matches when any
        // descendant does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private RemoteMessage push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("city-app@fcm.googleapis.com");
        // Arguments are read as key, value pairs; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        return message.build();
    }

    @Test
    public void aPushShowsANotificationThatOpensTheComplaintOrTheNotificationsTab() throws Exception {
        homeAsAsha();
        MyFcmListenerService fcm = Robolectric.setupService(MyFcmListenerService.class);
        fcm.onNewToken("fcm-token-1");
        // The new token is stored in prefs at once, while sending it is left to a started service.
        assertEquals("fcm-token-1", UMApp.getApp().getPrefs().getGCMRegistrationID());
        Intent registration = shadowOf(UMApp.getApp()).getNextStartedService();
        while (registration.getComponent() == null) {  // Play services' own requests (ad id) come first
            registration = shadowOf(UMApp.getApp()).getNextStartedService();
        }
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // Without a Firebase app (no Google Play services here) the service records that the token wasn't sent.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(UMApp.getApp()).getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true));

        // A type 105 push naming an issue is posted and also saved as one ResolvedNotification,
        // and its intent opens that complaint's detail.
        fcm.onMessageReceived(push("message", "Your complaint REQ000103 is Resolved.", "issue_id", "i3", "notification_id", "f2",
                "is_notification", "true", "type", "105", "status_code", "1505"));
        NotificationManager manager = (NotificationManager) UMApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The first posted notification carries the push message as its text.
        assertEquals("Your complaint REQ000103 is Resolved.", shadowOf(shown.get(0)).getContentText());
        assertEquals(1, UMApp.getApp().getDbHelper().getAll(ResolvedNotification.class).size());
        device.start(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(ComplaintDetailActivity.class, device.current().getClass());
        assertTrue(device.screenTexts().contains("No water supply"));

        // This push names no issue; its notification leads to home, which shows the full feed
        // entry rather than the shorter push text.
        fcm.onMessageReceived(push("message", "Water supply will be off in Ward 2 on Sunday.", "type", "102"));
        // Notifications are matched by text because the earlier one is still posted.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (shadowOf(n).getContentText().toString().startsWith("Water supply")) device.start(shadowOf(n.contentIntent).getSavedIntent());
        }
        assertEquals(HomeActivity.class, device.current().getClass());
        assertTrue(device.screenTexts().contains("Water supply will be off in Ward 2 on Sunday from 8 am to 2 pm for pipeline work."));
    }

    @Test
    public void theFeedCountsUnreadMarksOpenedOnesReadAndDeletesOnTheServer() throws Exception {
        homeAsAsha();
        // Three unread items at the start; opening one lowers the badge to 2.
        assertEquals("3", badge());
        device.tap("Notifications");
        device.tap("New vote");
        assertEquals(ComplaintDetailActivity.class, device.current().getClass());
        device.back();
        assertEquals("2", badge());

        View resolved = row("Complaint resolved");
        ((SwipeLayout) resolved.findViewById(R.id.swipe)).open(true);
        resolved.findViewById(R.id.imgDelete).performClick();
        device.settle();
        ((androidx.appcompat.app.AlertDialog) device.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Main-looper work posted up to 600 ms ahead runs, so the delete is done before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        device.settle();
        assertFalse(device.screenTexts().contains("Complaint resolved"));
        assertEquals("1", badge());
        // Opening the last unread entry hides the badge.
        row("Water supply will be off in Ward 2 on Sunday from 8 am to 2 pm for pipeline work.").performClick();
        device.settle();
        assertEquals("", badge());
        // The server agrees: no unread issue items remain, and two of the three entries are left
        // after the delete.
        assertEquals(0, new WebService().getNewsFeed(1, "issue", "count").getTotalCount());
        assertEquals(2, new WebService().getNewsFeed(1, "issue", null).getNewsfeeds().size());
    }
}
