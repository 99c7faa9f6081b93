/*
 * Builds every HTTP call the app makes and turns each answer into a result object. A public method
 * names a path and its name/value pairs. app() then joins the path to the server base, adds the
 * common pairs and sends the call through request(). body() and parse() turn the answer into text
 * or a Gson-mapped result. Outside-service calls skip the common pairs and go to a url read from
 * string resources, while uploads go through multipart() instead of request(). The only shared
 * mutable state is the static smart parking token, so getSmartParkingToken has to run before the
 * other smart parking calls can send it.
 */
package com.obmeno.citizen.network;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Booking;
import com.obmeno.citizen.model.Plants;
import com.obmeno.citizen.model.PropertyRequestModel;
import com.obmeno.citizen.network.result.AppplicationStatusResult;
import com.obmeno.citizen.network.result.BookingListResult;
import com.obmeno.citizen.network.result.CheckUpgradeResult;
import com.obmeno.citizen.network.result.CommentListResult;
import com.obmeno.citizen.network.result.CommentResult;
import com.obmeno.citizen.network.result.CommunityHallResult;
import com.obmeno.citizen.network.result.ContentResult;
import com.obmeno.citizen.network.result.DeepUtsavResult;
import com.obmeno.citizen.network.result.DistanceMatrixResult;
import com.obmeno.citizen.network.result.ElectedMemberResult;
import com.obmeno.citizen.network.result.GetPropertyRegistrationRequest;
import com.obmeno.citizen.network.result.GetPropertyTaxDetailsResult;
import com.obmeno.citizen.network.result.GetRBDRequestResult;
import com.obmeno.citizen.network.result.GetZoneWardDetailsResult;
import com.obmeno.citizen.network.result.GoogleNewsResponse;
import com.obmeno.citizen.network.result.IssueDetailsResult;
import com.obmeno.citizen.network.result.IssuesResult;
import com.obmeno.citizen.network.result.LocalResult;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.network.result.MultiLevelParkingResult;
import com.obmeno.citizen.network.result.NearByToiletFeedbackResult;
import com.obmeno.citizen.network.result.NearByToiletResult;
import com.obmeno.citizen.network.result.NewIssueDetailResult;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.network.result.NewsFeedResult;
import com.obmeno.citizen.network.result.ParkingResult;
import com.obmeno.citizen.network.result.SasulkSevaResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.network.result.SmartParkingAuthTokenResult;
import com.obmeno.citizen.network.result.SmartParkingDetail;
import com.obmeno.citizen.network.result.SmartParkingList;
import com.obmeno.citizen.network.result.SmartParkingVehicleType;
import com.obmeno.citizen.network.result.TrafficResult;
import com.obmeno.citizen.network.result.VotesListResult;
import com.obmeno.citizen.task.GetRDBTask;
import com.obmeno.citizen.utils.JsonParser;
import com.obmeno.citizen.utils.LogTag;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the app's server (R.string.server_url) and of the outside services the app reads
 * (each at its own *_url setting). Every app-server call sends app_id and, once signed in,
 * auth_token. An answer other than HTTP 200, or none at all (code -1), is thrown as
 * NetworkException; the server reports its own errors inside a 200 answer as
 * {"success":false,"error":{"code":N,"message":"..."}}.
 */
public class WebService {

    public static final String FB_PROVIDER = "facebook";
    public static final String GOOGLE_PROVIDER = "google";
    public static final String VALUE_PLATFORM = "android";

    /**
     * These constants are built once, when the class loads. page() falls back to the bare page
     * name if the application object is not available at that moment, and the value then stays
     * that way.
     */
    public static final String ABOUT_URL = page("about");
    public static final String DISCLAIMER_URL = page("disclaimer");
    public static final String FAQ_URL = page("faq");
    public static final String POLICY_URL = page("policy");
    public static final String WHAT_IS_311_URL = page("what_is_311");

    /**
     * Both values are in milliseconds: up to 15 s to connect and 30 s of waiting between reads.
     * open() applies them to every call.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Token of the smart parking service, kept from getSmartParkingToken for its later calls.
     */
    private static String smartParkingToken;

    /**
     * Writes the plants list into createIssue's no_of_plants field and reads the smart parking
     * answers, which are top-level JSON arrays.
     */
    private final Gson gson = new Gson();

    public WebService() {
    }

    private static String page(String name) {
        // The name is appended to pages_url with no separator added. For example, a base ending in
        // / plus faq gives .../faq.
        return UMApp.getApp() == null ? name : UMApp.getApp().getString(R.string.pages_url) + name;
    }

    // ---------------------------------------------------------------- session and account

    public CheckUpgradeResult checkUpgrade(String citizenAclUpgrade, String appVersion) throws NetworkException {
        // A GET request, so both values go in the query string next to the common pairs.
        return app("GET", "check_upgrade", CheckUpgradeResult.class,
                "citizen_acl_upgrade", citizenAclUpgrade, "app_version", appVersion);
    }

    public LoginResult login(String email, String password, String deviceToken, String appVersion, String platform,
                             String osVersion, String deviceModel, String categoryUpgradeCount, String zoneUpgradeCount,
                             String citizenAclUpgrade, String issueStatusUpgrade) throws NetworkException {
        // Sent as a form body. A stored session is still added if the prefs say the user is signed
        // in; otherwise only app_id joins these pairs.
        return app("POST", "users/sign_in", LoginResult.class, "email", email, "password", password,
                "device_token", deviceToken, "app_version", appVersion, "platform", platform, "os_version", osVersion,
                "device_model", deviceModel, "category_upgrade", categoryUpgradeCount, "zone_upgrade", zoneUpgradeCount,
                "citizen_acl_upgrade", citizenAclUpgrade, "issuestatus_upgrade", issueStatusUpgrade);
    }

    public LoginResult register(String firstName, String lastName, String gender, String email, String password,
                                String deviceToken, String appVersion, String platform, String osVersion, String deviceModel,
                                String categoryUpgradeCount, String zoneUpgradeCount, String citizenAclUpgrade,
                                String issueStatusUpgrade) throws NetworkException {
        return app("POST", "users/sign_up", LoginResult.class, "first_name", firstName, "last_name", lastName,
                "gender", gender, "email", email, "password", password, "device_token", deviceToken,
                "app_version", appVersion, "platform", platform, "os_version", osVersion, "device_model", deviceModel,
                "category_upgrade", categoryUpgradeCount, "zone_upgrade", zoneUpgradeCount,
                "citizen_acl_upgrade", citizenAclUpgrade, "issuestatus_upgrade", issueStatusUpgrade);
    }

    public LoginResult socialLogin(String provider, String email, String firstName, String lastName, String uid,
                                   String token, String avatarUrl, String gender, String deviceToken, String appVersion,
                                   String platform, String osVersion, String deviceModel, String categoryUpgradeCount,
                                   String zoneUpgradeCount, String citizenAclUpgrade, String issueStatusUpgrade)
            throws NetworkException {
        // The first and last names go out as name and surname here, unlike register, which uses
        // first_name and last_name.
        return app("POST", "users/social_login", LoginResult.class, "provider", provider, "email", email,
                "name", firstName, "surname", lastName, "uid", uid, "token", token, "avatar_url", avatarUrl,
                "gender", gender, "device_token", deviceToken, "app_version", appVersion, "platform", platform,
                "os_version", osVersion, "device_model", deviceModel, "category_upgrade", categoryUpgradeCount,
                "zone_upgrade", zoneUpgradeCount, "citizen_acl_upgrade", citizenAclUpgrade,
                "issuestatus_upgrade", issueStatusUpgrade);
    }

    public SimpleResult logout() throws NetworkException {
        // Sends no pairs of its own. The session being ended travels only as the auth_token that
        // appParams adds.
        return app("POST", "users/sign_out", SimpleResult.class);
    }

    public SimpleResult remind(String emailOrMobileNo) throws NetworkException {
        // One value covers both forms: it is sent under the name email whether it holds an email
        // address or a mobile number.
        return app("POST", "users/remind", SimpleResult.class, "email", emailOrMobileNo);
    }

    public SimpleResult getVerificationCode(String mobileNo) throws NetworkException {
        return app("POST", "users/verification_code", SimpleResult.class, "mobile_number", mobileNo);
    }

    public LoginResult verifyCode(String verificationCode, String securityCode) throws NetworkException {
        return app("POST", "users/verify_code", LoginResult.class,
                "verification_code", verificationCode, "security_code", securityCode);
    }

    /**
     * @param avatar the new profile picture, or null to keep the present one
     */
    public LoginResult editProfile(String firstName, String lastName, String password, String mobileNumber,
                                   String email, String gender, File avatar) throws NetworkException {
        // A null avatar is still put in the map. multipart() skips null or missing files, so the
        // profile is then sent without an avatar part.
        Map<String, File> files = new LinkedHashMap<>();
        files.put("avatar", avatar);
        // Built without app() because the body must be multipart, but appParams still adds the
        // common pairs. A null field, such as an unchanged password, is dropped by params() and
        // not sent at all.
        return parse(multipart(appUrl("users/profile"), appParams("first_name", firstName, "last_name", lastName,
                "password", password, "mobile_number", mobileNumber, "email", email, "gender", gender), files),
                LoginResult.class);
    }

    public LoginResult verifyRWAMemberShip(String officeId, String code) throws NetworkException {
        return app("POST", "users/rwa_membership", LoginResult.class, "office_id", officeId, "code", code);
    }

    public LocalResult localUpdate(ArrayList<String> requestTypes) throws NetworkException {
        // A list holding a and b goes as request_types=a,b. A null list leaves the pair out, and
        // an empty list sends it with an empty value.
        return app("GET", "local_update", LocalResult.class, "request_types", join(requestTypes));
    }

    // ---------------------------------------------------------------- complaints

    /**
     * CreateIssueTask hands the screen's tag ("Category - Sub") and description in the places of
     * title and description; the session goes as auth_token like on every call.
     */
    public IssueDetailsResult createIssue(Context context, File imageFile, String title, String description,
                                          int category, int subCategory, LatLng location, String address,
                                          boolean isVideoPost, String appVersion, String osVersion, String deviceModel,
                                          String date, String manualAddress, String channelIds, String menuName,
                                          String wardId, String areaId, String complaintFor, List<Plants> noofPlants,
                                          String landmark, String wardName, String zoneId, String zoneName)
            throws NetworkException {
        // A null location drops both latitude and longitude, because params() leaves out null
        // values. The plants list travels as a single JSON text field.
        Map<String, String> params = appParams("title", title, "description", description,
                "category", String.valueOf(category), "sub_category", String.valueOf(subCategory),
                "latitude", location == null ? null : String.valueOf(location.latitude),
                "longitude", location == null ? null : String.valueOf(location.longitude),
                "address", address, "is_video_post", String.valueOf(isVideoPost), "app_version", appVersion,
                "os_version", osVersion, "device_model", deviceModel, "date", date, "manual_address", manualAddress,
                "channel_ids", channelIds, "menu_name", menuName, "ward_id", wardId, "area_id", areaId,
                "complaint_for", complaintFor, "no_of_plants", noofPlants == null ? null : gson.toJson(noofPlants),
                "landmark", landmark, "ward_name", wardName, "zone_id", zoneId, "zone_name", zoneName);
        Map<String, File> files = new LinkedHashMap<>();
        // Only one file part is sent, named video or image according to isVideoPost. A null or
        // non-existent file is skipped by multipart(), so the issue is then posted without media.
        files.put(isVideoPost ? "video" : "image", imageFile);
        return parse(multipart(appUrl("issues"), params, files), IssueDetailsResult.class);
    }

    public IssueDetailsResult deleteissue(String issueId) throws NetworkException {
        // The issue id goes into the path as given, without URL encoding; only the name/value
        // pairs are encoded.
        return app("POST", "issues/" + issueId + "/delete", IssueDetailsResult.class);
    }

    public IssueDetailsResult getIssueDetails(String username, String issueId) throws NetworkException {
        return app("GET", "issues/" + issueId, IssueDetailsResult.class, "username", username);
    }

    public NewIssueDetailResult newIssuesDetail(String issueId, String notificationId) throws NetworkException {
        return app("GET", "issues/" + issueId + "/details", NewIssueDetailResult.class, "notification_id", notificationId);
    }

    public IssuesResult searchIssues(String type, String sort, String status, List<Integer> statusList, LatLng latLng,
                                     double radius, String startDate, String endDate, List<Integer> categories,
                                     List<Integer> subCategories, String keyword, int page, String showCitizenIssue,
                                     boolean isReport, boolean isShowMap, List<String> zones, String phoneNo,
                                     String complainNo, String complaintFor, String channelIds) throws NetworkException {
        // radius is a double here, so 2 is sent as 2.0. Each list is comma-joined, while
        // channelIds arrives as text that is already joined.
        return app("GET", "issues/search", IssuesResult.class, "type", type, "sort", sort, "status", status,
                "status_list", join(statusList), "latitude", latLng == null ? null : String.valueOf(latLng.latitude),
                "longitude", latLng == null ? null : String.valueOf(latLng.longitude), "radius", String.valueOf(radius),
                "start_date", startDate, "end_date", endDate, "categories", join(categories),
                "sub_categories", join(subCategories), "keyword", keyword, "page", String.valueOf(page),
                "show_citizen_issue", showCitizenIssue, "is_report", String.valueOf(isReport),
                "is_show_map", String.valueOf(isShowMap), "zones", join(zones), "phone_no", phoneNo,
                "complain_no", complainNo, "complaint_for", complaintFor, "channel_ids", channelIds);
    }

    public IssuesResult searchIssues(String type, String sort, String status, Location location, int radius,
                                     String startDate, String endDate, List<Integer> categories,
                                     List<Integer> subCategories, String keyword, int page, String showCitizenIssue,
                                     boolean isReport, boolean isShowMap, List<String> zones, String userId,
                                     boolean isAssignedToMe, String priorityCode, List<String> issueChannels)
            throws NetworkException {
        // This overload takes a Location and an int radius, so 2 is sent as 2. It also adds
        // assignment and priority filters, and it joins the channel id list itself.
        return app("GET", "issues/search", IssuesResult.class, "type", type, "sort", sort, "status", status,
                "latitude", location == null ? null : String.valueOf(location.getLatitude()),
                "longitude", location == null ? null : String.valueOf(location.getLongitude()),
                "radius", String.valueOf(radius), "start_date", startDate, "end_date", endDate,
                "categories", join(categories), "sub_categories", join(subCategories), "keyword", keyword,
                "page", String.valueOf(page), "show_citizen_issue", showCitizenIssue,
                "is_report", String.valueOf(isReport), "is_show_map", String.valueOf(isShowMap), "zones", join(zones),
                "user_id", userId, "is_assigned_to_me", String.valueOf(isAssignedToMe), "priority_code", priorityCode,
                "channel_ids", join(issueChannels));
    }

    public NewIssuesResult newsearchIssues(String type, LatLng latLng, String keyword, int page, String complainNo,
                                           String channelId) throws NetworkException {
        // Sends a single channel_id rather than a channel_ids list.
        return app("GET", "issues/new_search", NewIssuesResult.class, "type", type,
                "latitude", latLng == null ? null : String.valueOf(latLng.latitude),
                "longitude", latLng == null ? null : String.valueOf(latLng.longitude), "keyword", keyword,
                "page", String.valueOf(page), "complain_no", complainNo, "channel_id", channelId);
    }

    public VotesListResult getVoteList(String issueId) throws NetworkException {
        return app("GET", "issues/" + issueId + "/votes", VotesListResult.class);
    }

    public SimpleResult sendVoteUp(String issueId) throws NetworkException {
        // Uses the same votes path that getVoteList reads; only the method, POST instead of GET,
        // tells the two calls apart.
        return app("POST", "issues/" + issueId + "/votes", SimpleResult.class);
    }

    public CommentResult sendComment(String issueId, String comment, boolean isReport, int statusCode,
                                     String satisfactionLevel, String checklist) throws NetworkException {
        // The boolean and int become text, so true goes as is_report=true and status 3 as
        // status_code=3. A null satisfaction level or checklist is left out.
        return app("POST", "issues/" + issueId + "/comments", CommentResult.class, "comment", comment,
                "is_report", String.valueOf(isReport), "status_code", String.valueOf(statusCode),
                "satisfaction_level", satisfactionLevel, "checklist", checklist);
    }

    public CommentListResult getComments(String issueId, int page, String sortType) throws NetworkException {
        return app("GET", "issues/" + issueId + "/comments", CommentListResult.class,
                "page", String.valueOf(page), "sort", sortType);
    }

    public CommentResult deleteComment(String issueId, String commentId) throws NetworkException {
        // Deletion is a POST to a path ending in /delete, not an HTTP DELETE.
        return app("POST", "issues/" + issueId + "/comments/" + commentId + "/delete", CommentResult.class);
    }

    public CommentListResult getNotifications(String issueId, int page) throws NetworkException {
        return app("GET", "issues/" + issueId + "/notifications", CommentListResult.class,
                "page", String.valueOf(page));
    }

    // ---------------------------------------------------------------- notification feed, feedback

    public NewsFeedResult getNewsFeed(int page, String objectType, String type) throws NetworkException {
        return app("GET", "newsfeeds", NewsFeedResult.class, "page", String.valueOf(page),
                "object_type", objectType, "type", type);
    }

    /**
     * Opens one feed entry, which marks it read.
     */
    public SimpleResult getNewFeedDetails(String feedId) throws NetworkException {
        return app("GET", "newsfeeds/" + feedId, SimpleResult.class);
    }

    public SimpleResult deleteNotification(String id) throws NetworkException {
        return app("POST", "newsfeeds/" + id + "/delete", SimpleResult.class);
    }

    public SimpleResult writeFeedback(String comment, String email, String mobile, String departmentId,
                                      String subDepartmentId, String departmentName, String subDepartmentName,
                                      String feedbackCategoryName) throws NetworkException {
        // The feedback category name is sent under the plain name category.
        return app("POST", "feedback", SimpleResult.class, "comment", comment, "email", email, "mobile", mobile,
                "department_id", departmentId, "sub_department_id", subDepartmentId,
                "department_name", departmentName, "sub_department_name", subDepartmentName,
                "category", feedbackCategoryName);
    }

    // ---------------------------------------------------------------- directories and wards

    public ContentResult searchDynamicContent(String sort, Location location, int page, String topicId,
                                              String subTopicId, int radius, String searchText) throws NetworkException {
        // A null location drops both coordinates, but page and radius are always sent, so a radius
        // of 0 still goes as radius=0.
        return app("GET", "dynamic_contents", ContentResult.class, "sort", sort,
                "latitude", location == null ? null : String.valueOf(location.getLatitude()),
                "longitude", location == null ? null : String.valueOf(location.getLongitude()),
                "page", String.valueOf(page), "topic_id", topicId, "sub_topic_id", subTopicId,
                "radius", String.valueOf(radius), "search_text", searchText);
    }

    public ElectedMemberResult searchElectedMember(int page, List<String> zones, String searchText)
            throws NetworkException {
        return app("GET", "elected_members", ElectedMemberResult.class, "page", String.valueOf(page),
                "zones", join(zones), "search_text", searchText);
    }

    public GetZoneWardDetailsResult getZoneWard(Location location) throws NetworkException {
        // With a null location, only the common pairs reach the server.
        return app("GET", "zone_ward", GetZoneWardDetailsResult.class,
                "latitude", location == null ? null : String.valueOf(location.getLatitude()),
                "longitude", location == null ? null : String.valueOf(location.getLongitude()));
    }

    // ---------------------------------------------------------------- bookings, requests, payments

    public BookingListResult getBookingList(String bookingType) throws NetworkException {
        return app("GET", "bookings", BookingListResult.class, "booking_type", bookingType);
    }

    public SimpleResult requestBooking(Booking booking) throws NetworkException {
        // Each booking field goes as it is, so a null field is dropped. Only the location is
        // turned into latitude and longitude text. The booking itself must not be null.
        return app("POST", "bookings", SimpleResult.class, "type", booking.type, "name", booking.name,
                "mobile", booking.mobile, "address", booking.address, "purpose", booking.purpose, "date", booking.date,
                "fromtime", booking.fromtime, "totime", booking.totime, "price", booking.price,
                "tankerCount", booking.tankerCount, "community_hall_id", booking.community_hall_id,
                "community_hall_name", booking.community_hall_name,
                "community_hall_address", booking.community_hall_address,
                "latitude", booking.location == null ? null : String.valueOf(booking.location.getLatitude()),
                "longitude", booking.location == null ? null : String.valueOf(booking.location.getLongitude()));
    }

    public CommunityHallResult getCommunityList() throws NetworkException {
        return app("GET", "community_halls", CommunityHallResult.class);
    }

    /**
     * Never throws: a failed call comes back as an unsuccessful result with a message.
     */
    public SimpleResult propertyRegistrationRequest(PropertyRequestModel model) {
        // file() turns an empty or null path into null, and multipart() skips null or missing
        // files, so only the documents that exist on disk are uploaded. The map keeps insertion
        // order, so the parts go out in this order.
        Map<String, File> files = new LinkedHashMap<>();
        files.put("photo_property", file(model.getPhotoPropertyPath()));
        files.put("aadhar_card", file(model.getAadharCardPath()));
        files.put("old_house_receipt", file(model.getOldHouseReceiptPath()));
        files.put("water_id", file(model.getWaterIdPath()));
        files.put("registration_copy", file(model.getRegistrationCopyPath()));
        files.put("other_document", file(model.getOtherDocumentPath()));
        try {
            // Latitude and longitude are always sent, because String.valueOf never returns null.
            return parse(multipart(appUrl("property_requests"), appParams("category_name", model.getCategoryName(),
                    "owner_name", model.getPropertyOwnerName(), "address", model.getAddress(),
                    "contact_number", model.getContactNumber(), "description", model.getDescription(),
                    "latitude", String.valueOf(model.getLatitude()), "longitude", String.valueOf(model.getLongitude())),
                    files), SimpleResult.class);
        } catch (Exception e) {
            // Catches runtime failures too, such as a parse error, so callers of this method never
            // see an exception.
            return failed(SimpleResult.class, e);
        }
    }

    /**
     * Never throws: a failed call comes back as an unsuccessful result with a message.
     */
    public GetPropertyRegistrationRequest getPropertyRegistrationRequest(String registrationNumber) {
        try {
            // The registration number goes into the path unencoded. Any failure comes back as an
            // unsuccessful result instead of an exception.
            return app("GET", "property_requests/" + registrationNumber, GetPropertyRegistrationRequest.class);
        } catch (Exception e) {
            return failed(GetPropertyRegistrationRequest.class, e);
        }
    }

    public SasulkSevaResult sasulkSeva(String name, String address, String mobile, String requestFor, String charge)
            throws NetworkException {
        // The charge is sent as the text the caller passes, with no number conversion here.
        return app("POST", "sasulk_seva", SasulkSevaResult.class, "name", name, "address", address,
                "mobile", mobile, "request_for", requestFor, "charge", charge);
    }

    /**
     * Never throws: a failed call comes back as an unsuccessful result with a message.
     */
    public SasulkSevaResult submitPaymentId(String requestId, String paymentId) {
        try {
            // The request id from the earlier sasulkSeva answer goes into the path as given, and
            // only the payment id travels as a pair.
            return app("POST", "sasulk_seva/" + requestId + "/payment", SasulkSevaResult.class,
                    "payment_id", paymentId);
        } catch (Exception e) {
            return failed(SasulkSevaResult.class, e);
        }
    }

    public DeepUtsavResult deepUtsav(String name, String address, String item, String mobile, String quantity)
            throws NetworkException {
        return app("POST", "deep_utsav", DeepUtsavResult.class, "name", name, "address", address, "item", item,
                "mobile", mobile, "quantity", quantity);
    }

    // ---------------------------------------------------------------- outside services

    public AppplicationStatusResult ApplicationStatusRequest(String applicationNo, String serviceType)
            throws NetworkException {
        // An outside service, so no app_id or session is sent, only these two pairs in the query
        // of certificate_url plus status.
        return parse(request("GET", setting(R.string.certificate_url) + "status",
                params("application_no", applicationNo, "service_type", serviceType)), AppplicationStatusResult.class);
    }

    /**
     * @return the verification answer as text: JSON details, or {"code":..,"message":..} when refused
     */
    public String ApplicationVerificationDetails(String applicationNo, String serviceType, String certificateId,
                                                 String language) throws NetworkException {
        // Returns the answer text unparsed, whether it holds the details or a refusal; a non-ok
        // HTTP status still throws first.
        return body(request("GET", setting(R.string.certificate_url) + "verify",
                params("application_no", applicationNo, "service_type", serviceType, "certificate_id", certificateId,
                        "language", language)));
    }

    /**
     * Reads the Atom news feed and turns its XML into the JSON shape GoogleNewsResponse maps
     * (feed.entry[], with a single entry made a list too).
     */
    public GoogleNewsResponse getGoogleNews() throws Exception {
        // The XML text is turned into nested JSONObjects. body() has already thrown on a non-ok
        // answer, so only a successful answer is converted.
        JSONObject json = XML.toJSONObject(body(request("GET", setting(R.string.news_feed_url), params())));
        JSONObject feed = json.optJSONObject("feed");
        // XML.toJSONObject gives an object for a single entry and an array for several.
        // optJSONObject returns null for an array, so only the single-entry case is wrapped, into
        // a one-element list.
        if (feed != null && feed.optJSONObject("entry") != null) {
            feed.put("entry", new JSONArray().put(feed.getJSONObject("entry")));
        }
        return JsonParser.unmarshall(json.toString(), GoogleNewsResponse.class);
    }

    public String getWeather(String appId, String cityId, String units) throws NetworkException {
        // The caller's app id goes as appid, and the weather text comes back unparsed for the
        // caller to read.
        return body(request("GET", setting(R.string.weather_url), params("id", cityId, "appid", appId, "units", units)));
    }

    public DistanceMatrixResult getParkingSpaceDistance(LatLng origin, LatLng dest) throws NetworkException {
        // Coordinates are joined as lat,lng by string concatenation, so 28.6 and 77.2 give
        // 28.6,77.2. Both points must be non-null.
        return parse(request("GET", setting(R.string.distance_matrix_url),
                params("origins", origin.latitude + "," + origin.longitude,
                        "destinations", dest.latitude + "," + dest.longitude)), DistanceMatrixResult.class);
    }

    public ParkingResult getParkingInfo(String latitude, String longitude) throws NetworkException {
        return parse(request("GET", setting(R.string.parking_url),
                params("latitude", latitude, "longitude", longitude)), ParkingResult.class);
    }

    public MultiLevelParkingResult getMultiLevelParkingDetails(int parkingNo) throws NetworkException {
        // The parking number is appended to the path, so 4 gives parking_url plus /multilevel/4.
        return parse(request("GET", setting(R.string.parking_url) + "/multilevel/" + parkingNo,
                params()), MultiLevelParkingResult.class);
    }

    public SmartParkingAuthTokenResult getSmartParkingToken() throws NetworkException {
        // Posts the app's web api key as app_id. This is the only call that fills
        // smartParkingToken.
        SmartParkingAuthTokenResult result = parse(request("POST", setting(R.string.smart_parking_url) + "token",
                params("app_id", setting(R.string.web_api_key))), SmartParkingAuthTokenResult.class);
        // A null result leaves any earlier token in place, so later calls keep sending it.
        if (result != null) {
            smartParkingToken = result.getAuth_code();
        }
        return result;
    }

    public ArrayList<SmartParkingList> getSmartParkingList(String latitude, String longitude) throws NetworkException {
        // Sends the token saved by getSmartParkingToken; if none was fetched yet, the token is
        // null and params() leaves auth_code out. The answer is a bare JSON array, so Gson reads
        // it with a TypeToken list type instead of JsonParser.
        return gson.fromJson(body(request("GET", setting(R.string.smart_parking_url) + "spaces",
                params("auth_code", smartParkingToken, "latitude", latitude, "longitude", longitude))),
                new TypeToken<ArrayList<SmartParkingList>>() {
                }.getType());
    }

    public ArrayList<SmartParkingDetail> getParkingDetail(String parkingId) throws NetworkException {
        // The parking id is appended to the spaces path unencoded. Like the list call, this one
        // depends on the stored token and reads a JSON array.
        return gson.fromJson(body(request("GET", setting(R.string.smart_parking_url) + "spaces/" + parkingId,
                params("auth_code", smartParkingToken))),
                new TypeToken<ArrayList<SmartParkingDetail>>() {
                }.getType());
    }

    public ArrayList<SmartParkingVehicleType> getSmartParkingVehicleType() throws NetworkException {
        // Another token-dependent call whose answer is a JSON array read through a TypeToken.
        return gson.fromJson(body(request("GET", setting(R.string.smart_parking_url) + "vehicle_types",
                params("auth_code", smartParkingToken))),
                new TypeToken<ArrayList<SmartParkingVehicleType>>() {
                }.getType());
    }

    public TrafficResult getTrafficData(String imei) throws NetworkException {
        return parse(request("GET", setting(R.string.traffic_url), params("imei", imei)), TrafficResult.class);
    }

    /**
     * @return the dues of a tenement as the tax office's XML text
     */
    public String getPropertyTaxDetail(String tenementNumber, String serviceName) throws NetworkException {
        // The path is property_tax_url, then the tenement number, then /xml; the XML text is
        // returned as received.
        return body(request("GET", setting(R.string.property_tax_url) + tenementNumber + "/xml",
                params("service_name", serviceName)));
    }

    public GetPropertyTaxDetailsResult getPropertyTaxDetails(String tenementNumber) throws NetworkException {
        // Same base and tenement path without /xml, parsed as JSON into the result type.
        return parse(request("GET", setting(R.string.property_tax_url) + tenementNumber, params()), GetPropertyTaxDetailsResult.class);
    }

    public GetRBDRequestResult getRDBDetails(GetRDBTask.RequestParams requestParams) throws NetworkException {
        return parse(request("GET", setting(R.string.rbd_url), params("type", requestParams.getRequestType(),
                "registration_no", requestParams.getRegNumber(), "date", requestParams.getDob(),
                "sex", requestParams.getSex())), GetRBDRequestResult.class);
    }

    public NearByToiletResult getNearByToilets(LatLng location) throws NetworkException {
        // The location must be non-null. Its coordinates are sent through String.valueOf, so 28.6
        // goes as 28.6.
        return parse(request("GET", setting(R.string.toilet_url) + "nearby",
                params("latitude", String.valueOf(location.latitude), "longitude", String.valueOf(location.longitude))),
                NearByToiletResult.class);
    }

    public NearByToiletFeedbackResult getNearByToiletFeedback(String toiletId) throws NetworkException {
        return parse(request("GET", setting(R.string.toilet_url) + toiletId + "/feedback", params()),
                NearByToiletFeedbackResult.class);
    }

    /**
     * @return code "200" when the feedback was taken
     */
    public NearByToiletResult submitNearByToiletFeedback(String userId, String toiletId, String rating, String comment)
            throws NetworkException {
        // The answer is read into NearByToiletResult, the same type the nearby search uses.
        return parse(request("POST", setting(R.string.toilet_url) + toiletId + "/feedback",
                params("user_id", userId, "rating", rating, "comment", comment)), NearByToiletResult.class);
    }

    /**
     * @return the localities matching area as the area service's JSON array text
     */
    public String getLocationArea(String area, String authToken) throws NetworkException {
        // Sends the caller's own auth token, not the app session, because this call skips
        // appParams.
        return body(request("GET", setting(R.string.location_area_url),
                params("area", area, "auth_token", authToken)));
    }

    // ---------------------------------------------------------------- transport

    private static String setting(int resId) {
        // Needs UMApp.getApp() to be non-null, unlike page(), which checks for it.
        return UMApp.getApp().getString(resId);
    }

    private static String appUrl(String path) {
        // Appends the path as given to server_url with no separator added. For example,
        // issues/search becomes server_url followed directly by issues/search.
        return setting(R.string.server_url) + path;
    }

    private static File file(String path) {
        // An empty or null path gives null, which multipart() then leaves out.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    private static String join(List<?> values) {
        // A list of 1, 2 and 3 gives 1,2,3, and an empty list gives an empty string. A null list
        // gives null, which params() then drops.
        return values == null ? null : TextUtils.join(",", values);
    }

    /**
     * Name/value pairs in order; a null value is left out.
     */
    private static Map<String, String> params(String... namesAndValues) {
        // LinkedHashMap keeps the caller's order, which becomes the order in the query or body. A
        // repeated name overwrites the earlier value but keeps the earlier position.
        Map<String, String> params = new LinkedHashMap<>();
        // Steps two at a time over the array. With an odd count, the last name has no value and is
        // ignored, so a, 1, b, null, c gives just a=1.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                params.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return params;
    }

    /**
     * The given pairs plus app_id and, when signed in, auth_token.
     */
    private static Map<String, String> appParams(String... namesAndValues) {
        Map<String, String> params = params(namesAndValues);
        // Put after the caller's pairs, so it replaces any app_id a caller passed.
        params.put("app_id", setting(R.string.web_api_key));
        String session = UMApp.getApp().getPrefs().getSessionId();
        // The session is sent only while the prefs say the user is signed in and the stored value
        // is not empty; both checks must pass.
        if (UMApp.getApp().getPrefs().isLogged() && !TextUtils.isEmpty(session)) {
            params.put("auth_token", session);
        }
        return params;
    }

    private <T> T app(String method, String path, Class<T> type, String... namesAndValues) throws NetworkException {
        // The shared route for app-server calls: build the url, add the common pairs, send, then
        // check the status and parse.
        return parse(request(method, appUrl(path), appParams(namesAndValues)), type);
    }

    private <T> T parse(NetworkResult result, Class<T> type) throws NetworkException {
        // body() throws first on a non-ok answer, so the parser only ever sees the text of a
        // successful answer.
        return JsonParser.unmarshall(body(result), type);
    }

    private static String body(NetworkResult result) throws NetworkException {
        // This also catches the -1 code that request() and multipart() set when no answer arrived
        // at all.
        if (!result.isOk()) {
            // HttpURLConnection can give a null error stream when there is no error body, so the
            // body is logged only when one is present.
            if (result.getInputStream() != null) {
                LogTag.v("HTTP " + result.getHttpResponseCode() + ": " + result.readStream());
            }
            // The answer text is only logged; callers receive just the status code.
            throw new NetworkException(result.getHttpResponseCode());
        }
        return result.readStream();
    }

    /**
     * An unsuccessful result of the given type carrying why the call failed, for the calls whose
     * callers catch nothing.
     */
    private <T> T failed(Class<T> type, Exception e) {
        LogTag.e("call failed", e);
        // The failure is built as JSON so that the same parser produces the result type, with
        // success false and a message.
        JSONObject json = new JSONObject();
        try {
            json.put("success", false);
            // A NetworkException gives Server error plus its code, for example Server error 500.
            // Any other exception, such as a parse failure, gives the second message.
            json.put("message", e instanceof NetworkException
                    ? "Server error " + ((NetworkException) e).getHttpResponseCode() : "Could not reach the server");
        } catch (Exception ignored) {
            // only fixed keys are put
        }
        return JsonParser.unmarshall(json.toString(), type);
    }

    /**
     * GET and DELETE send the pairs in the query, POST as a form body.
     */
    private static NetworkResult request(String method, String url, Map<String, String> params) {
        // The pairs are encoded once, then used either in the url or as the body.
        String query = encode(params);
        // Only POST puts the pairs in the body; any other method appends them to the url.
        boolean inBody = "POST".equals(method);
        if (!inBody && !query.isEmpty()) {
            // A url with no ? gets ?a=1 appended. One that already holds a query gets &a=1, so
            // existing parameters stay intact.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        NetworkResult result = new NetworkResult();
        try {
            HttpURLConnection connection = open(url, method);
            if (inBody) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Closing the stream ends the body before read() asks for the status.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            read(connection, result);
        } catch (IOException e) {
            LogTag.e(method + " " + url + " failed", e);
            // No IOException leaves this method. A failed connect, write or read is recorded as
            // code -1, which body() turns into a NetworkException.
            result.setHttpResponseCode(-1);
        }
        return result;
    }

    /**
     * POST as multipart/form-data: the pairs as fields, each present file as a file part.
     */
    private static NetworkResult multipart(String url, Map<String, String> params, Map<String, File> files) {
        // The boundary is built from the current millisecond count, so it differs from call to
        // call.
        String boundary = "----citizen" + System.currentTimeMillis();
        NetworkResult result = new NetworkResult();
        try {
            HttpURLConnection connection = open(url, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The stream is closed before read(), which finishes the body before the status is
            // requested.
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    // Each field is a boundary line, a Content-Disposition header with the name, a
                    // blank line, the value and CRLF, all written as UTF-8.
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
                }
                for (Map.Entry<String, File> part : files.entrySet()) {
                    File file = part.getValue();
                    // Skips null entries and anything that is not a regular file, such as a
                    // missing path or a directory.
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    // Guessed from the file name's extension, so photo.jpg gives image/jpeg.
                    // Unknown names fall back to application/octet-stream.
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (mime == null ? "application/octet-stream" : mime) + "\r\n\r\n").getBytes("UTF-8"));
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies the file in 8 KB chunks until read returns -1 at the end of the
                        // file.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The CRLF closes this part before the next boundary.
                    out.write("\r\n".getBytes("UTF-8"));
                }
                // The final boundary with a trailing -- tells the server that no parts follow.
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            read(connection, result);
        } catch (IOException e) {
            LogTag.e("POST " + url + " failed", e);
            result.setHttpResponseCode(-1);
        }
        return result;
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        // The cast holds for the http and https urls this class builds, because an https
        // connection is also an HttpURLConnection.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        return connection;
    }

    private static void read(HttpURLConnection connection, NetworkResult result) throws IOException {
        // Sends the request if it has not gone out yet, then blocks until the status line arrives
        // or the read timeout expires.
        int code = connection.getResponseCode();
        result.setHttpResponseCode(code);
        // For codes 400 and above, getInputStream throws, so those answers are read from the error
        // stream. Every other code uses the normal stream.
        result.setInputStream(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
    }

    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // URLEncoder turns a space into + and & into %26, so a = x y and b = 1&2 give
                // a=x+y&b=1%262.
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
