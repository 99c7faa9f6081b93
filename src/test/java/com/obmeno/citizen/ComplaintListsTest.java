/*
 * Drives the complaint list screens end to end on the simulated device and asserts both what the
 * screens show and what the stub server holds afterwards. Each test starts on Home, signed in by
 * the @Before step. It moves by tapping visible labels and clears Play services notices with
 * noPlay. Where a list depends on position, it hands over a location fix. It then acts inside a
 * list row through tapIn, which finds the row by its text and climbs to the nearest ancestor that
 * holds the wanted view. Steps such as start, fix, click and assertAlert come from ComplaintsTest.
 */
package com.obmeno.citizen;

import static com.obmeno.citizen.ComplaintsTest.assertAlert;
import static com.obmeno.citizen.ComplaintsTest.click;
import static com.obmeno.citizen.ComplaintsTest.fix;
import static com.obmeno.citizen.ComplaintsTest.issue;
import static com.obmeno.citizen.ComplaintsTest.noPlay;
import static com.obmeno.citizen.ComplaintsTest.start;
import static com.obmeno.citizen.ComplaintsTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.CommentListActivity;
import com.obmeno.citizen.activity.ComplaintDetailActivity;
import com.obmeno.citizen.activity.IssueDetailActivity;
import com.obmeno.citizen.activity.IssueFeedbackActivity;
import com.obmeno.citizen.activity.IssueListActivity;
import com.obmeno.citizen.activity.IssueListActivityForCCRS;
import com.obmeno.citizen.activity.NotificationListActivity;
import com.obmeno.citizen.activity.SearchComplaintListActivity;
import com.obmeno.citizen.activity.StartActivity;
import com.obmeno.citizen.activity.VoteListActivity;

import org.junit.Before;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NewIssuesResult;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The complaint lists, tracking, filter, detail, votes, comments, share and rating. */
public class ComplaintListsTest extends AppTest {

    /**
     * Runs before each test, with signIn ahead of start: start's own comment expects a signed-in
     * session, so every test begins on Home as this user.
     */
    @Before
    public void openAsAsha() throws Exception {
        signIn("asha@example.com", "secret123");
        start(device);
    }

    @Test
    public void nearbyCityAndOwnComplaintsAreListedPagedAndSearched() {
        device.tap("Complaint Services");
        device.tap("Nearby, City and My Complaints");
        // Play services notices are cleared before the tabs are tapped, so the labels below are
        // looked up on the list screen and not in a notice.
        noPlay(device);
        // before the first location fix, Yours still lists the user's own complaints
        device.tap("Yours");
        assertTrue(device.texts().toString(), device.texts().contains("Park Road, Riverside"));
        // City and Nearby are checked only after this fix reaches the screen on top; the ordering
        // asserts that follow depend on it.
        fix(device, 23.0102, 72.5898);
        device.tap("City");
        List<String> city = device.texts();
        assertTrue(city.toString(), city.indexOf("Lake Road, Lakeview") < city.indexOf("Market Square"));
        // Station Road is absent from the first City page and must appear once scrollToEnd has
        // loaded more rows, which shows the City tab is paged.
        assertFalse(city.contains("Station Road, Old Town"));
        scrollToEnd(R.id.lvIssue);
        assertTrue(device.texts().toString(), device.texts().contains("Station Road, Old Town"));

        device.tap("Nearby");
        List<String> nearby = device.texts();
        // The >= 0 part stops a missing Market Square row from passing: its indexOf would be -1,
        // which is smaller than any real index of Station Road.
        assertTrue(nearby.toString(), nearby.indexOf("Market Square") >= 0 && nearby.indexOf("Market Square") < nearby.indexOf("Station Road, Old Town"));

        device.tap("Yours");
        assertTrue(device.texts().contains("Park Road, Riverside"));
        assertFalse(device.texts().contains("Market Square"));

        // The menu item is clicked through Robolectric's activity shadow, which calls the
        // activity's menu handling directly; it leads to SearchComplaintListActivity.
        shadowOf(device.current()).clickMenuItem(R.id.action_search);
        device.settle();
        noPlay(device);
        assertEquals(SearchComplaintListActivity.class, device.current().getClass());
        // The search screen's own toolbar item is expanded to show its SearchView. Calling
        // setQuery with submit true then runs the search, as pressing the keyboard's search key
        // would.
        MenuItem searchItem = ((Toolbar) device.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        searchItem.expandActionView();
        device.settle();
        ((SearchView) searchItem.getActionView()).setQuery("garbage", true);
        device.settle();
        assertTrue(device.texts().toString(), device.texts().contains("Garbage not lifted"));
        assertFalse(device.texts().contains("Pothole on road"));
    }

    @Test
    public void complaintIsTrackedByRequestNumberOrMobile() {
        device.tap("Track Complaint");
        device.tap("Search");
        // With both fields empty, Search is refused with this alert and no list opens.
        assertAlert(device, "Please enter Mobile Number or Request Number to search.");

        device.type("Request number", "REQ000103");
        device.tap("Search");
        noPlay(device);
        assertEquals(IssueListActivityForCCRS.class, device.current().getClass());
        // A request number alone lists exactly that one complaint on the CCRS list screen.
        assertEquals(List.of("Complaint No. REQ000103"), numbers());

        device.back();
        // The request field is cleared after going back, so this search runs on the mobile number
        // alone. Its two results must come in this exact order, REQ000107 before REQ000105.
        device.type("Request number", "");
        device.type("Mobile number", "9123456780");
        device.tap("Search");
        noPlay(device);
        assertEquals(List.of("Complaint No. REQ000107", "Complaint No. REQ000105"), numbers());
    }

    @Test
    public void complaintRegisterListsEveryComplaintPageByPage() throws Exception {
        device.tap("Complaint Services");
        device.tap("Complaint Register");
        noPlay(device);
        // The register is paged, so every page is loaded before counting; seven rows are expected,
        // with REQ000107 first.
        scrollToEnd(R.id.lvIssue);
        assertEquals(7, numbers().size());
        assertEquals("Complaint No. REQ000107", numbers().get(0));
        // past the last page the server has nothing more
        NewIssuesResult past = new WebService().newsearchIssues("", null, "", 3, "", "");
        assertEquals(2, past.getTotal_pages());
        assertTrue(past.getIssues().isEmpty());
    }

    @Test
    public void ownComplaintIsClosedReopenedAndDeletedFromTheStatusList() {
        device.tap("Complaints by Status");
        device.tap("Resolved");
        noPlay(device);
        assertEquals(IssueListActivity.class, device.current().getClass());
        device.tap("No water supply");
        noPlay(device);
        assertEquals(IssueDetailActivity.class, device.current().getClass());
        // Closing asks for a reason, a yes confirmation and an OK on the result. Afterwards the
        // server's status_code for REQ000103, the No water supply complaint, reads 1502.
        menu(R.id.action_close_issue);
        device.type("Reason", "Water is back");
        device.tap(string(R.string.yes));
        device.tap("OK");
        assertEquals(1502, issue(server, "REQ000103").get("status_code").getAsInt());
        // The detail is opened again from the list. Reopening needs only the yes confirmation, and
        // it moves status_code to 1507.
        device.tap("No water supply");
        noPlay(device);
        menu(R.id.action_reopen_issue);
        device.tap(string(R.string.yes));
        device.tap("OK");
        assertEquals(1507, issue(server, "REQ000103").get("status_code").getAsInt());
        device.tap("No water supply");
        noPlay(device);
        device.tap("Updates");
        // The label carries the notification count, here four. The list it opens must include the
        // reopen entry.
        device.tap("View All Notifications (4)");
        noPlay(device);
        assertEquals(NotificationListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("Status changed to Reopened"));

        // Three backs step out of the notifications, the detail and the Resolved list, so the Open
        // status can be chosen.
        device.back();
        device.back();
        device.back();
        device.tap("Open");
        noPlay(device);
        device.tap("Deep pothole near the park gate");
        noPlay(device);
        menu(R.id.action_delete_issue);
        device.tap(string(R.string.yes));
        assertAlert(device, string(R.string.msg_complaint_deleted));
        // After the delete, no record left on the server may carry REQ000101. Every remaining
        // issue is checked.
        for (JsonElement e : server.records("issues")) {
            assertFalse("REQ000101".equals(e.getAsJsonObject().get("issue_number").getAsString()));
        }
    }

    @Test
    public void filterKeepsOnlyTheChosenCategories() {
        device.tap("Complaints by Status");
        device.tap("All");
        noPlay(device);
        assertTrue(device.texts().contains("Pothole on road"));
        // The filter is used after a rotation. fix casts device.current() when called, so the fix
        // reaches whichever activity is on top after the rotation.
        device.rotate();
        fix(device, 23.0302, 72.5851);
        menu(R.id.action_filter);
        device.tap("Near by");
        click(device, R.id.tvCategories);
        // Toggling All categories leaves no category chosen, and Apply is refused with
        // alert_select_category.
        clickIn("All categories", R.id.cbChecked);
        device.tap("Apply");
        assertAlert(device, string(R.string.alert_select_category));
        clickIn("Water", R.id.cbChecked);
        clickIn("Pothole on road", R.id.cbChecked);
        // Apply on the category picker, with Water and the Pothole on road entry ticked, returns
        // to the filter screen. There the chosen categories show joined by a semicolon as
        // Roads;Water.
        device.tap("Apply");
        noPlay(device);
        assertTrue(device.texts().toString(), device.texts().contains("Roads;Water"));
        // a changed start date stays a date filter when the end date is confirmed unchanged
        click(device, R.id.llStartDate);
        DatePickerDialog picker = (DatePickerDialog) device.dialog();
        DatePicker start = picker.getDatePicker();
        // Only the year changes: the start date becomes the same month and day one year before the
        // date the picker showed.
        picker.updateDate(start.getYear() - 1, start.getMonth(), start.getDayOfMonth());
        device.tap("OK");
        // The end date picker is opened and confirmed with OK without any change.
        click(device, R.id.llEndDate);
        device.tap("OK");
        device.tap("Apply");
        noPlay(device);
        assertTrue(UMApp.getApp().getSearchFilter().isDateFiltered());

        assertEquals(IssueListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("No water supply"));
        // The filtered list must show No water supply, then Drainage overflow, then Pothole on
        // road. Street light not working, a Roads complaint whose own entry was not ticked, must
        // be left out.
        assertTrue(device.texts().toString(), device.texts().indexOf("Drainage overflow") > device.texts().indexOf("No water supply"));
        assertTrue(device.texts().indexOf("Pothole on road") > device.texts().indexOf("Drainage overflow"));
        assertFalse(device.texts().contains("Street light not working"));
        // The filter is held app-wide by UMApp, so the Open status list also shows only matching
        // complaints: Pothole on road stays and Garbage not lifted is gone.
        device.back();
        device.tap("Open");
        noPlay(device);
        assertTrue(device.texts().toString(), device.texts().contains("Pothole on road"));
        assertFalse(device.texts().contains("Garbage not lifted"));
    }

    @Test
    public void complaintDetailShowsItsVotersAndComments() {
        openComplaintTabs();
        device.tap("Yours");
        // llComplainmain is the row's main area. Tapping it opens the detail screen, not one of
        // the row's buttons.
        tapIn("Park Road, Riverside", R.id.llComplainmain);
        noPlay(device);
        assertEquals(ComplaintDetailActivity.class, device.current().getClass());
        // The detail shows the title, a vote count of one with its voter, and a comments tab whose
        // label carries the count.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("Pothole on road", "VOTES(1)", "Meena Shah")));
        device.tap("COMMENTS(1)");
        assertTrue(device.texts().toString(), device.texts().contains("Same problem on the next lane"));
    }

    @Test
    public void aVoteAfterTheSessionEndedSignsOutToTheStartScreen() throws Exception {
        openComplaintTabs();
        device.tap("Yours");
        tapIn("Park Road, Riverside", R.id.llComplainmain);
        noPlay(device);
        // The server session is ended directly through WebService, so the app's next request, the
        // vote, runs without a valid session. The app then shows the expiry alert and lands on
        // StartActivity.
        new WebService().logout();
        device.tap("Vote up");
        assertAlert(device, "Your session has expired, please log in again");
        assertEquals(StartActivity.class, device.current().getClass());
    }

    @Test
    public void voteIsCountedAndTheVoterListed() {
        openComplaintTabs();
        device.tap("City");
        // The first tap on Vote up records a vote: REQ000107 then holds exactly one entry in
        // votes.
        tapIn("Lake Road, Lakeview", R.id.btnVoteUp);
        assertAlert(device, "Vote Submitted");
        assertEquals(1, issue(server, "REQ000107").getAsJsonArray("votes").size());
        // A second tap on the same button does not vote again. It opens VoteListActivity, which
        // lists the signed-in user.
        tapIn("Lake Road, Lakeview", R.id.btnVoteUp);
        noPlay(device);
        assertEquals(VoteListActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("Asha"));
    }

    @Test
    public void commentIsAddedAndDeleted() {
        openComplaintTabs();
        device.tap("Yours");
        tapIn("Park Road, Riverside", R.id.btnComments);
        noPlay(device);
        assertEquals(CommentListActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("Same problem on the next lane"));
        // Send with an empty comment box stores nothing on the server, and the count stays at the
        // one seeded comment.
        device.tap("Send");
        assertEquals(1, issue(server, "REQ000101").getAsJsonArray("comments").size());

        device.type("Write a comment", "Still not fixed");
        device.tap("Send");
        assertTrue(device.texts().toString(), device.texts().contains("Still not fixed"));
        assertEquals(2, issue(server, "REQ000101").getAsJsonArray("comments").size());

        // Deleting needs the yes confirmation. The main looper is then advanced by 600 ms, so
        // delayed work posted by the delete runs before the list is read.
        tapIn("Still not fixed", R.id.imgDelete);
        device.tap(string(R.string.yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        device.settle();
        assertFalse(device.texts().contains("Still not fixed"));
        // The comment left on the server is the original seeded one, and the count is back to one.
        assertEquals("Same problem on the next lane",
                issue(server, "REQ000101").getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, issue(server, "REQ000101").getAsJsonArray("comments").size());
    }

    @Test
    public void shareCarriesTheComplaintLink() {
        openComplaintTabs();
        device.tap("City");
        tapIn("Lake Road, Lakeview", R.id.btnShare);
        // Share goes out as a chooser, the last intent sent outside the app. The ACTION_SEND
        // intent it wraps carries text holding the share path of issue i7.
        Intent chooser = device.outside.get(device.outside.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/api/v1/issues/i7/share_issue"));
    }

    @Test
    public void resolvedComplaintIsRatedAndClosed() {
        openComplaintTabs();
        device.tap("Yours");
        // llIssueResolved on the Station Road row opens the rating screen for that resolved
        // complaint.
        tapIn("Station Road, Old Town", R.id.llIssueResolved);
        noPlay(device);
        assertEquals(IssueFeedbackActivity.class, device.current().getClass());
        click(device, R.id.ivNeutral);
        device.tap("It took too long");
        device.type("edComment", "Late");
        device.tap("Submit");
        // The four-letter comment is refused as too short; the longer one that follows is
        // accepted.
        assertAlert(device, string(R.string.alert_content_too_short));
        device.type("edComment", "Water comes only at night");
        device.tap("Submit");
        device.tap("OK");

        // After rating, REQ000103 still reads status_code 1502 and stores the chosen face as
        // Neutral. The tapped checklist answer is stored as ck5.
        JsonObject rated = issue(server, "REQ000103");
        assertEquals(1502, rated.get("status_code").getAsInt());
        assertEquals("Neutral", rated.get("feedback_type").getAsString());
        assertEquals("ck5", rated.get("feedback_checklist").getAsString());
    }

    // ---------------------------------------------------------------- steps

    /** Complaint Services -> Nearby, City and My Complaints, with a location fix near the market. */
    private void openComplaintTabs() {
        device.tap("Complaint Services");
        device.tap("Nearby, City and My Complaints");
        noPlay(device);
        // The fix comes after noPlay, because fix casts the screen on top to LocationListener and
        // a notice must not be in the way.
        fix(device, 23.0102, 72.5898);
    }

    /**
     * Clicks a toolbar item by id through the activity shadow. It then lets posted work run and
     * clears any Play notices the next screen raises.
     */
    private void menu(int id) {
        shadowOf(device.current()).clickMenuItem(id);
        device.settle();
        noPlay(device);
    }

    /** Scrolls the list to its last row, as the user does to load the next page. */
    private void scrollToEnd(int listId) {
        ListView list = device.current().findViewById(listId);
        // Repeats until a pass leaves the row count unchanged; shown starts at -1, so the first
        // pass always runs. Example: 5 rows, so row 4 is selected and 2 more load; 5 differs from
        // 7, so row 6 is selected; the count stays 7 and the loop stops. An empty list selects -1
        // once and stops.
        for (int shown = -1; shown != list.getCount(); ) {
            shown = list.getCount();
            list.setSelection(shown - 1);
            device.settle();
        }
    }

    /** The request numbers the complaint list shows. */
    private List<String> numbers() {
        List<String> out = new java.util.ArrayList<>();
        // Reads screenTexts in screen order and keeps only the request number labels, so the list
        // comparisons above also check their order.
        for (String text : device.screenTexts()) {
            if (text.startsWith("Complaint No.")) out.add(text);
        }
        return out;
    }

    /** Taps the view with this id in the row (or box) that shows the text. */
    private void tapIn(String text, int id) {
        // find returns the first visible TextView, depth first, whose trimmed text matches. The
        // loop climbs to the first ancestor holding the id, normally the row. If the text is not
        // on screen, view is null and the loop throws NullPointerException.
        View view = find(device.current().getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        device.settle();
    }

    private void clickIn(String text, int id) {
        // The same as tapIn, but it also clears Play notices, as the filter screens need after
        // each tick.
        tapIn(text, id);
        noPlay(device);
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped whole, so text held only in a GONE or INVISIBLE view never
        // matches. The trim lets labels with padding spaces match, unlike the find in
        // InformationTest.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
