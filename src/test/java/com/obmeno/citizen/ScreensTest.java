/*
 * Starts each activity on its own with an Intent carrying the extras its callers send, and checks
 * that its content view exists. Real data is fetched first so those extras are valid. That data is
 * a menu item with child menus and one with topics, taken from the menu list saved after sign-in,
 * an issue and a nearby-toilet list. `open` turns key/value varargs into typed Intent extras by
 * each value's runtime type.
 */
package com.obmeno.citizen;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.obmeno.citizen.activity.*;
import com.obmeno.citizen.dialog.LocationDialog;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerIssue;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Every screen of the app opens with its layout, started with the extras its caller sends. */
public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpensWithItsLayout() throws Exception {
        signIn("asha@example.com", "secret123");
        openHome();
        // `group` takes the first menu item with a non-empty child list, and `topics` the first
        // with non-empty topics. If the saved menus have neither, the field stays null and the
        // later `open` calls that use it throw `NullPointerException`.
        InnerAccessMenu group = null;
        InnerAccessMenu topics = null;
        for (InnerAccessMenu menu : UMApp.getApp().getPrefs().getMenuList()) {
            // A menu whose submenu list is null is treated as having none.
            for (InnerAccessMenu item : menu.getMenu() == null ? new ArrayList<InnerAccessMenu>() : menu.getMenu()) {
                if (group == null && item.getChildMenu() != null && !item.getChildMenu().isEmpty()) group = item;
                if (topics == null && item.getTopics() != null && !item.getTopics().isEmpty()) topics = item;
            }
        }

        InnerIssue issue = new WebService().getIssueDetails("", "i1").getIssue();
        open(HomeActivity.class);
        open(IntroductionActivity.class);
        open(StartActivity.class);
        open(SignInActivity.class);
        open(RegistrationActivity.class);
        open(CodeVerificationActivity.class, "extra_from_security", true);
        open(CheckSecurityCodeActivity.class);
        open(EditProfileActivity.class);
        open(MessageActivity.class, "message", "Add your mobile number", "is_from", "submit_issue");
        // The child list is copied into an `ArrayList` because `open` sends a list as parcelable
        // only when it is an `ArrayList` whose first element is `Parcelable`.
        open(ChildMenuListActivity.class, "title", group.getNavName(), "access_menu_name", group.getName(),
                "child_menu", new ArrayList<>(group.getChildMenu()), "display_type", group.getDisplayType(), "Menuname", "");
        open(TopicListActivity.class, "title", topics.getNavName(), "topics", new ArrayList<>(topics.getTopics()));
        open(DynamicContentListActivity.class, "topic_id", topics.getTopics().get(0).getId(), "title", "Topic", "is_show_map", false, "authenticated", true);
        open(LoadURLActivity.class, "url", WebService.ABOUT_URL, "title", "About", "can_scroll", true);
        open(SubmitIssueActivity.class, "channel_ids", getString(R.string.complaint_channel_id), "extra.menu.name", "Complaint");
        open(SelectCategoryActivity.class, "channel_ids", getString(R.string.complaint_channel_id));
        open(SelectPlantsActivity.class);
        open(SelectLocationAreaActivity.class);
        open(SearchLocationActivity.class, "extra.lat.long", new LatLng(26.85, 80.95), "extra.map.enable", true);
        open(DraftIssueListActivity.class);
        open(IssueStatusListNewActivity.class, "extra.compain.title", "Complaints");
        open(SearchComplaintListActivity.class, "latitude", "26.85", "longitude", "80.95", "type", "road");
        open(SearchComplaintsActivity.class, "title", "Track", "obj_issue_status", "all");
        open(IssueListActivityForCCRS.class, "title", "Complaints", "isFrom", "search", "complain_no", "REQ000101");
        open(IssueStatusListActivity.class, "title", "By status");
        open(IssueListActivity.class, "title", "Complaints", "channel_ids", getString(R.string.complaint_channel_id));
        open(IssueDetailActivity.class, "issue_detail", issue);
        open(ComplaintDetailActivity.class, "extra.issue.id", "i1", "extra.issue.status.code", 1501);
        open(IssueFeedbackActivity.class, "extra.issue.id", "i3", "extra.issue.status.code", 1505);
        open(CommentListActivity.class, "issue_id", "i1");
        open(NotificationListActivity.class, "issue_id", "i1");
        open(VoteListActivity.class, "issue_id", "i1");
        open(FilterActivity.class);
        open(FilterCategoryActivity.class);
        open(FilterZoneActivity.class);
        open(SelectZoneActivity.class);
        open(ShowPhotoActivity.class, "image_url", "http://localhost:8089/uploads/none");
        // A one-element list of a URL string has no `Parcelable` element, so `open` sends it
        // through the `Serializable` branch.
        open(ViewMultiplePhotosActivity.class, "image_urls", new ArrayList<>(List.of(issue.getImageUrl())));
        open(ViewReportsActivity.class, "extra.is.report", true, "title", "Ward");
        open(ViewElectedMembersActivity.class, "extra.is.report", true, "title", "Members");
        open(GoogleNewsActivity.class, "title", "News");
        open(WriteFeedbackActivity.class, "title", "Feedback");
        open(SelectDepartmentActivity.class);
        open(HandleSosActivity.class, "title", "SOS");
        open(HelpActivity.class, "message", "Help");
        open(BirthDetailsActivity.class, "castType", "birth");
        open(DeathDetailsActivity.class);
        open(MarriageDetailsActivity.class);
        open(RDBRecordListActivity.class, "title", "Births", "type", "B", "registration_no", "B/2021/Z1/0000000123");
        open(ApplicationStatusActivity.class, "MenuName", "income");
        open(ApplicationDetailActivity.class, "ApplicationNo", "INC/2024/000123", "name", "Asha", "status", "Issued",
                "location", "Zone 1", "movedon", "01/02/2024", "service_name", "Income", "menuname", "income");
        open(ApplicationVerificationDetailActivity.class, "MenuName", "income");
        open(ApplicationVerificationDetailsActivity.class, "map", "{\"Name\":\"Asha\"}", "menuname", "income");
        open(PropertyTaxSearchActivity.class, "title", "Property tax");
        open(PropertyTaxDueListActivity.class, "tenement_no", "04190311230001A");
        open(PropertyRegistrationRequestActivity.class, "title_arg", "Property registration");
        open(GetRegistrationNumberActivity.class, "title_arg", "Track");
        open(DisplayPropertyRegistrationRequest.class, "ARG_TITLE", "Track", "ARG_REGISTRATION_NUMBER", "PRR000000");
        open(CreateSasulkSevaActivity.class, "title_arg", "Paid service");
        open(DeepUtsavActivity.class, "title_arg", "Deep Utsav");
        open(TankerBookingActivity.class);
        open(CommunityHallBookingActivity.class);
        open(SelectCommunityHallActivity.class);
        open(ViewBookingActivity.class, "title", "Bookings", "type", "tanker");
        open(ValidateRWAMemebershipActivity.class);
        open(SelectRWAOfficeActivity.class);
        open(ParkingActivity.class, "title", "Parking");
        open(MultiLevelParkingActivity.class, "title", "Multi-level parking");
        open(SmartParkingListActivity.class);
        open(ParkingDetailActivity.class, "parkingId", "SP1", "parkingName", "Lot", "latitude", "26.85", "longitude", "80.95");
        open(TrafficMapActivity.class);
        open(TrafficListActivity.class);
        open(GetLocationForToiletActivity.class);
        open(NearByToiletFeedbackActivity.class, "toiletId", "T001");
        open(NearByToiletListingActivity.class, "nearByToiletList",
                (Serializable) new WebService().getNearByToilets(new LatLng(26.85, 80.95)).getData());
        // `open` accepts only `Activity` subclasses, so `LocationDialog` is started like any other
        // screen.
        open(LocationDialog.class);
    }

    private static String getString(int id) {
        return UMApp.getApp().getString(id);
    }

    /**
     * Extras alternate key and value. An odd count throws `ArrayIndexOutOfBoundsException` at
     * `extras[i + 1]`, and a non-String key throws `ClassCastException`. The `ArrayList` check
     * comes before the plain `Parcelable` check, so lists of parcelables keep their element type.
     * An empty list, a list of non-parcelables, or a null value falls through to the
     * `Serializable` branch.
     */
    private void open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(UMApp.getApp(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
            else if (value instanceof Integer) intent.putExtra(key, (Integer) value);
            else if (value instanceof ArrayList && !((ArrayList<?>) value).isEmpty() && ((ArrayList<?>) value).get(0) instanceof Parcelable)
                intent.putParcelableArrayListExtra(key, (ArrayList<? extends Parcelable>) value);
            else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
            else intent.putExtra(key, (Serializable) value);
        }
        // The check uses the activity's simple name as its message, so a failure names the screen
        // whose `android.R.id.content` view was missing.
        Activity shown = device.start(intent);
        assertNotNull(screen.getSimpleName(), shown.findViewById(android.R.id.content));
    }
}
