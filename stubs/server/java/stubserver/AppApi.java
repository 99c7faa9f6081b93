package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import static stubserver.CitizenServer.*;

/** The app's own API under /api/v1/ (part of the {@link CitizenServer} stand-in). */
class AppApi {
    private final CitizenServer s;
    private final Random random = new Random();

    AppApi(CitizenServer s) {
        this.s = s;
    }

    /**
     * An /api/v1/ route; a stale auth_token (unknown or expired) is answered with error 302, except on the
     * calls that start or end a session.
     */
    private void api(String template, Handler h) {
        int sp = template.indexOf(' ');
        String t = sp > 0 ? template.substring(0, sp + 1) + "api/v1/" + template.substring(sp + 1) : "api/v1/" + template;
        boolean open = template.matches("users/(sign_\\w+|social_login|remind)");
        s.route(t, r -> {
            if (!open && r.s("auth_token", null) != null) r.me();
            return h.handle(r);
        });
    }

    void register() {
        api("check_upgrade", this::checkUpgrade);
        api("local_update", this::localUpdate);
        api("users/sign_in", this::login);
        api("users/sign_up", this::register);
        api("users/social_login", this::socialLogin);
        api("users/sign_out", r -> {
            s.sessions.remove(r.s("auth_token", ""));
            return ok("Logged out");
        });
        api("users/remind", this::remind);
        api("users/verification_code", this::sendCode);
        api("users/verify_code", this::verifyCode);
        api("users/profile", this::editProfile);
        api("users/rwa_membership", this::verifyRwa);
        api("POST issues", this::createIssue);
        api("issues/search", this::searchIssues);
        api("issues/new_search", this::newSearch);
        api("issues/{id}/details", r -> {
            JsonObject f = s.find("newsfeeds", "_id", r.s("notification_id", null)), u = r.user();
            if (f != null && u != null && str(f, "user_id").equals(str(u, "_id"))) f.addProperty("is_read", true);
            return o("success", true, "issue", issueJson(r, issue(r), true));
        });
        api("issues/{id}/delete", this::deleteIssue);
        api("POST issues/{id}/votes", this::vote);
        api("issues/{id}/votes", this::votes);
        api("POST issues/{id}/comments", this::comment);
        api("issues/{id}/comments", r -> commentList(r, "comments"));
        api("issues/{id}/comments/{cid}/delete", this::deleteComment);
        api("issues/{id}/notifications", r -> commentList(r, "notifications"));
        api("issues/{id}/share_issue", r -> {
            JsonObject i = issueJson(r, issue(r), false);
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(i, "issue_number") + "</title></head><body><h1>" + Outside.esc(str(i, "title"))
                    + "</h1><p>" + Outside.esc(str(i, "description")) + "</p><p>" + Outside.esc(str(i, "address")) + "</p><p>" + str(i, "status_name") + ", "
                    + i.get("votes_count") + " votes</p><img src=\"" + str(i.getAsJsonObject("image_url"), "medium") + "\"></body></html>";
        });
        api("issues/{id}", r -> o("success", true, "issue", issueJson(r, issue(r), true)));
        api("newsfeeds", this::newsfeeds);
        api("newsfeeds/{id}/delete", r -> feed(r, true));
        api("newsfeeds/{id}", r -> feed(r, false));
        api("feedback", this::feedback);
        api("zone_ward", this::zoneWard);
        api("elected_members", this::electedMembers);
        api("dynamic_contents", this::dynamicContents);
        api("POST bookings", this::book);
        api("bookings", this::bookings);
        api("community_halls", r -> page(ok(), "community_halls", list(s.all("community_halls")), r.i("page", 1), 50));
        api("deep_utsav", this::deepUtsav);
        api("sasulk_seva/{id}/payment", this::payment);
        api("sasulk_seva", this::sasulkSeva);
        api("POST property_requests", this::propertyRequest);
        api("property_requests/{no}", this::getPropertyRequest);
        s.route("pages/{name}", this::webPage);
        s.route("uploads/{id}", r -> {
            byte[] b = s.uploads.getOrDefault(r.s("id"), Outside.placeholderPng());
            return new Raw(b.length > 1 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg" : b.length > 0 && b[0] == (byte) 0x89 ? "image/png" : "application/octet-stream", b);
        });
        s.route("sms/{mobile}", r -> String.valueOf(s.sms.get(r.s("mobile"))));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    // ---------------------------------------------------------------- config and lookup tables

    private JsonObject cfg(String k) {
        return s.db.getAsJsonObject("config").getAsJsonObject(k);
    }

    private boolean flag(String k) {
        return s.db.getAsJsonObject("config").get(k).getAsBoolean();
    }

    private Object checkUpgrade(Req r) {
        JsonObject up = cfg("upgrade");
        if (r.i("app_version", Integer.MAX_VALUE) < up.get("min_version").getAsInt()) throw new ApiError(104, str(up, "store_url"));
        JsonObject user = up.deepCopy();
        user.remove("min_version");
        user.remove("store_url");
        user.add("upgrade_300", o("priority", up.get("priority"), "latest_version", up.get("latest_version"),
                "release_notes", up.get("release_notes"), "reminder_days", up.get("reminder_days")));
        for (String k : new String[]{"profile_missing_alert", "is_photo_required_create_issue"}) user.addProperty(k, flag(k));
        JsonObject out = o("success", true, "server_citizen_acl_upgrade", up.get("citizen_acl_upgrade"), "is_places_enabled", flag("is_places_enabled"), "user", user);
        if (r.i("citizen_acl_upgrade", 0) < up.get("citizen_acl_upgrade").getAsInt()) out.add("access_menu_list", menu(r));
        return out;
    }

    /** The stored menu as InnerAccessMenu JSON: tags as a JSON string, topics and shared child menus filled in. */
    private JsonArray menu(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.all("menu")) out.add(menuItem(r, e.getAsJsonObject()));
        return out;
    }

    private JsonObject menuItem(Req r, JsonObject m) {
        JsonObject o = m.deepCopy();
        for (String k : new String[]{"nav_name", "desc", "display_type"}) if (!o.has(k)) o.addProperty(k, k.equals("display_type") ? "Grid" : "");
        if (!o.has("view_opt")) o.addProperty("view_opt", "android");
        o.addProperty("is_visible", 1);
        if (!o.has("is_login_required")) o.addProperty("is_login_required", false);
        if (o.has("tags")) o.addProperty("tags", o.get("tags").toString());
        if (o.has("web_url") && str(o, "web_url").startsWith("/")) o.addProperty("web_url", r.base + str(o, "web_url"));
        for (String k : new String[]{"menu", "child_menu"}) {
            if (!o.has(k)) continue;
            JsonArray src = o.get(k).isJsonPrimitive() ? s.all(o.get(k).getAsString() + "_menu") : o.getAsJsonArray(k), a = new JsonArray();
            for (JsonElement c : src) a.add(menuItem(r, c.getAsJsonObject()));
            o.add(k, a);
        }
        if (o.has("topics")) {
            JsonArray a = new JsonArray();
            for (JsonElement id : o.getAsJsonArray("topics")) {
                JsonObject t = s.find("topics", "_id", id.getAsString()).deepCopy();
                if (t.has("tags")) t.addProperty("tags", t.get("tags").toString());
                a.add(t);
            }
            o.add("topics", a);
        }
        return o;
    }

    private static final String[][] GROUPS = {{"categor", "categories", "categories"}, {"zone", "zones", "zones"},
            {"depart", "departments_list", "departments"}, {"status", "issuestatus", "issuestatus"}, {"channel", "channels", "channels"},
            {"rwa", "rwa_offices", "rwa_offices"}, {"checklist", "checklists", "checklists"},
            {"swach", "swachta_que_upgrade", "swachta_que"}, {"licen", "license_type_upgrade", "license_types"}};

    /** The lookup tables named in request_types (matched by their names, e.g. "category_update"). */
    private Object localUpdate(Req r) {
        JsonObject out = ok();
        for (String t : r.list("request_types"))
            for (String[] g : GROUPS) if (t.toLowerCase().contains(g[0])) out.add(g[1], s.all(g[2]).deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- accounts

    JsonObject userJson(Req r, JsonObject u) {
        JsonObject o = o("_id", u.get("_id"), "email", u.get("email"), "first_name", u.get("first_name"), "last_name", u.get("last_name"),
                "mobile_number", u.get("mobile_number"), "gender", u.get("gender"), "user_role", u.get("user_role"),
                "new_mobile_number", str(u, "new_mobile_number") == null ? "" : str(u, "new_mobile_number"),
                "phone_edited_verified", !"".equals(String.valueOf(str(u, "new_mobile_number")).replace("null", "")),
                "is_phone_verified", u.get("is_phone_verified"), "rwa_office_id", u.get("rwa_office_id"), "rwa_varified", u.get("rwa_varified"),
                "security_pin", u.get("security_pin"), "avatar_url", image(r, u.has("avatar") ? str(u, "avatar") : "placeholder"));
        return o;
    }

    /** The LoginResult answer for a signed-in user: user with auth_token, counters, lookup tables and the menu. */
    private JsonObject loginResult(Req r, JsonObject u, String token, String message) {
        JsonObject user = userJson(r, u);
        user.addProperty("auth_token", token);
        JsonObject up = cfg("upgrade");
        JsonObject out = o("success", true, "message", message, "user", user, "is_phone_verified", u.get("is_phone_verified"),
                "is_places_enabled", flag("is_places_enabled"), "profile_missing_alert", flag("profile_missing_alert"),
                "is_photo_required_create_issue", flag("is_photo_required_create_issue"), "access_menu_list", menu(r));
        for (String k : new String[]{"category", "zone", "channel", "issuestatus", "department", "checklist", "rwa_office", "citizen_acl"})
            out.add("server_" + k + "_upgrade", up.get(k + "_upgrade"));
        for (String k : new String[]{"categories", "zones", "channels", "issuestatus", "departments", "checklists", "rwa_offices"})
            out.add(k, s.all(k).deepCopy());
        return out;
    }

    private String startSession(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, new Object[]{str(u, "_id"), System.currentTimeMillis() + s.sessionMillis});
        return token;
    }

    private JsonObject userByLogin(String login) {
        JsonObject u = s.find("users", "email", login);
        return u != null ? u : s.find("users", "mobile_number", login);
    }

    private void device(Req r, JsonObject u) {
        for (String k : new String[]{"device_token", "platform", "app_version", "os_version", "device_model"})
            if (r.s(k, null) != null) u.addProperty(k, r.s(k));
    }

    private Object login(Req r) {
        JsonObject u = userByLogin(r.s("email", "").trim());
        if (u == null || !r.s("password", "").equals(str(u, "password"))) throw new ApiError(301, "Invalid email/mobile or password");
        device(r, u);
        return loginResult(r, u, startSession(u), "Signed in");
    }

    private Object register(Req r) {
        String login = r.need("email"), password = r.need("password");
        boolean isMobile = login.matches("\\d{10,}");
        if (!isMobile && !login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "Enter a valid email or mobile number");
        if (password.length() < 6) throw new ApiError(422, "Password must be at least 6 characters");
        if (userByLogin(login) != null) throw new ApiError(303, "An account with " + login + " already exists");
        JsonObject u = o("_id", s.newId(), "email", isMobile ? "" : login, "mobile_number", isMobile ? login : "", "password", password,
                "first_name", r.need("first_name"), "last_name", r.s("last_name", ""), "gender", r.s("gender", ""), "is_phone_verified", false,
                "security_pin", "", "user_role", 6, "rwa_office_id", "", "rwa_varified", false);
        device(r, u);
        s.all("users").add(u);
        return loginResult(r, u, startSession(u), "Registered");
    }

    private Object socialLogin(Req r) {
        String provider = r.need("provider"), uid = r.s("uid", ""), token = r.s("token", "");
        if (uid.isEmpty() || token.isEmpty()) throw new ApiError(301, "The " + provider + " sign-in could not be checked");
        JsonObject u = null;
        for (JsonObject x : list(s.all("users"))) if (uid.equals(str(x, provider + "_uid"))) u = x;
        if (u == null && !r.s("email", "").isEmpty()) u = s.find("users", "email", r.s("email"));
        if (u == null) {
            u = o("_id", s.newId(), "email", r.s("email", ""), "mobile_number", "", "password", null, "first_name", r.s("name", ""),
                    "last_name", r.s("surname", ""), "gender", r.s("gender", ""), "is_phone_verified", false, "security_pin", "",
                    "user_role", 6, "rwa_office_id", "", "rwa_varified", false);
            s.all("users").add(u);
        }
        u.addProperty(provider + "_uid", uid);
        device(r, u);
        return loginResult(r, u, startSession(u), "Signed in with " + provider);
    }

    /** Forgot password: a new password is sent to the account's mobile or email (the SMS outbox). */
    private Object remind(Req r) {
        String login = r.need("email");
        JsonObject u = userByLogin(login);
        if (u == null) throw new ApiError(404, "No account found for " + login);
        String pw = "pw" + (100000 + random.nextInt(900000));
        u.addProperty("password", pw);
        s.sms.put(login, pw);
        System.out.println("[sms] to " + login + ": your new password is " + pw);
        return ok("A new password has been sent to " + login);
    }

    private Object sendCode(Req r) {
        JsonObject u = r.me();
        String mobile = r.need("mobile_number");
        if (!mobile.matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit mobile number");
        JsonObject other = s.find("users", "mobile_number", mobile);
        if (other != null && other != u && other.get("is_phone_verified").getAsBoolean()) throw new ApiError(422, mobile + " is registered to another account");
        String code = String.valueOf(1000 + random.nextInt(9000));
        s.sms.put(mobile, code);
        u.addProperty("pending_mobile", mobile);
        System.out.println("[sms] to " + mobile + ": your verification code is " + code);
        return ok("A verification code has been sent to " + mobile);
    }

    private Object verifyCode(Req r) {
        JsonObject u = r.me();
        String mobile = str(u, "pending_mobile");
        if (mobile == null || !r.s("verification_code", "").equals(s.sms.get(mobile))) throw new ApiError(410, "The verification code is not valid");
        s.sms.remove(mobile);
        u.remove("pending_mobile");
        u.addProperty("mobile_number", mobile);
        u.addProperty("new_mobile_number", "");
        u.addProperty("is_phone_verified", true);
        if (r.s("security_code", null) != null) u.addProperty("security_pin", r.s("security_code"));
        return loginResult(r, u, r.s("auth_token"), "Mobile number verified");
    }

    /** Saves the profile; a new or unverified mobile number is kept apart and answered with 409. */
    private Object editProfile(Req r) {
        JsonObject u = r.me();
        String email = r.s("email", null);
        if (email != null && !email.equalsIgnoreCase(str(u, "email"))) {
            if (s.find("users", "email", email) != null) throw new ApiError(303, email + " is used by another account");
            u.addProperty("email", email);
        }
        if (r.s("first_name", null) != null) u.addProperty("first_name", r.s("first_name"));
        if (r.s("last_name", null) != null) u.addProperty("last_name", r.s("last_name"));
        if (r.s("gender", null) != null) u.addProperty("gender", r.s("gender"));
        if (r.s("password", null) != null) u.addProperty("password", r.s("password"));
        if (r.files.containsKey("avatar")) {
            String id = s.newId();
            s.uploads.put(id, r.files.get("avatar"));
            u.addProperty("avatar", id);
        }
        String mobile = r.s("mobile_number", "").trim();
        if (!mobile.isEmpty()) {
            if (!mobile.matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit mobile number");
            if (str(u, "mobile_number").isEmpty()) u.addProperty("mobile_number", mobile);
            else if (!mobile.equals(str(u, "mobile_number"))) u.addProperty("new_mobile_number", mobile);
            if (!mobile.equals(str(u, "mobile_number")) || !u.get("is_phone_verified").getAsBoolean())
                throw new ApiError(409, "Profile saved. Please verify your mobile number " + mobile);
        }
        return loginResult(r, u, r.s("auth_token"), "Profile updated");
    }

    private Object verifyRwa(Req r) {
        JsonObject u = r.me();
        JsonObject office = s.find("rwa_offices", "_id", r.need("office_id"));
        if (office == null) throw new ApiError(404, "Select your RWA office");
        String code = r.need("code");
        JsonArray members = cfg("rwa_members").getAsJsonArray(str(office, "_id"));
        if (members == null || !members.contains(el(code))) throw new ApiError(422, "The membership code is not valid for " + str(office, "name"));
        for (JsonObject x : list(s.all("users")))
            if (x != u && code.equals(str(x, "rwa_code"))) throw new ApiError(422, "This membership code is already in use");
        u.addProperty("rwa_office_id", str(office, "_id"));
        u.addProperty("rwa_code", code);
        u.addProperty("rwa_varified", true);
        return loginResult(r, u, r.s("auth_token"), "RWA membership activated");
    }

    // ---------------------------------------------------------------- complaints

    private JsonObject issue(Req r) {
        JsonObject i = s.find("issues", "_id", r.s("id"));
        if (i == null) throw new ApiError(999, "This complaint is no longer available");
        return i;
    }

    private JsonObject ward(String id) {
        for (JsonObject z : list(s.all("zones")))
            for (JsonObject w : list(z.getAsJsonArray("wards"))) if (str(w, "_id").equals(id)) return w;
        return null;
    }

    /** The ward whose centre is nearest the point, with its distance in km as "km". */
    private JsonObject nearestWard(double lat, double lon) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject z : list(s.all("zones")))
            for (JsonObject w : list(z.getAsJsonArray("wards"))) {
                double d = km(lat, lon, num(w, "lat"), num(w, "lon"));
                if (d < bestKm) {
                    bestKm = d;
                    best = w.deepCopy();
                    best.addProperty("km", d);
                }
            }
        return best;
    }

    private JsonObject category(int catId) {
        for (JsonObject c : list(s.all("categories"))) {
            if (c.get("cat_id").getAsInt() == catId) return c;
            for (JsonObject sc : list(c.getAsJsonArray("subcategories"))) if (sc.get("cat_id").getAsInt() == catId) return sc;
        }
        return null;
    }

    private static String status(CitizenServer s, int code) {
        JsonObject st = s.find("issuestatus", "code", String.valueOf(code));
        return st == null ? "" : str(st, "name");
    }

    private String userName(JsonObject u) {
        return u == null ? "" : (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    private JsonObject userBrief(Req r, String userId) {
        JsonObject u = s.find("users", "_id", userId);
        if (u == null) u = o("_id", userId, "first_name", "City", "last_name", "Corporation", "user_role", 2);
        return o("_id", u.get("_id"), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "user_role", u.get("user_role"),
                "avatar_url", image(r, u.has("avatar") ? str(u, "avatar") : "placeholder"));
    }

    private JsonObject commentJson(Req r, JsonObject c) {
        SimpleDateFormat d = new SimpleDateFormat("dd/MM/yyyy", Locale.US), t = new SimpleDateFormat("hh:mm a", Locale.US);
        long ms = c.get("created_at").getAsLong() * 1000;
        return o("_id", c.get("_id"), "content", c.get("content"), "created_at", c.get("created_at"), "date", d.format(ms), "time", t.format(ms),
                "user", userBrief(r, c.has("user_id") ? str(c, "user_id") : ""));
    }

    /** A complaint in the keys of both InnerIssue and NewIssuesResult.IssuesBean, as the viewer sees it. */
    private JsonObject issueJson(Req r, JsonObject i, boolean detail) {
        JsonObject viewer = r.user(), cat = category(i.get("cat_id").getAsInt()), sub = category(i.get("subcat_id").getAsInt());
        JsonObject w = ward(str(i, "ward_id"));
        JsonObject z = w == null ? null : s.find("zones", "_id", str(w, "parent_id"));
        int code = i.get("status_code").getAsInt();
        JsonArray votes = i.getAsJsonArray("votes"), comments = i.getAsJsonArray("comments"), notes = i.getAsJsonArray("notifications");
        boolean voted = false;
        for (JsonObject v : list(votes)) voted |= viewer != null && str(v, "user_id").equals(str(viewer, "_id"));
        long ms = i.get("created_at").getAsLong() * 1000;
        JsonObject o = o("_id", i.get("_id"), "issue_number", i.get("issue_number"), "title", i.get("title"), "description", i.get("description"),
                "address", i.get("address"), "manual_address", i.get("manual_address"), "landmark", i.get("landmark"),
                "latitude", i.get("latitude"), "longitude", i.get("longitude"), "created_at", i.get("created_at"),
                "date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(ms), "time", new SimpleDateFormat("hh:mm a", Locale.US).format(ms),
                "token_end_date", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(ms + 7 * 86400000L), // resolution due within 7 days
                "cat_id", i.get("cat_id"), "subcat_id", i.get("subcat_id"), "cat_name", cat == null ? "" : str(cat, "name"),
                "subcat_name", sub == null ? "" : str(sub, "name"), "cat_main_image", "", "cat_pin_image", "", "cat_info_image", "",
                "wardId", i.get("ward_id"), "ward_name", w == null ? "" : str(w, "name"), "zoneId", z == null ? "" : str(z, "_id"),
                "zone_name", z == null ? "" : str(z, "name"), "status_code", code, "status_name", status(s, code),
                "closed", code == 1502, "feedback_type", i.has("feedback_type") ? str(i, "feedback_type") : "",
                "image_url", image(r, i.has("image") ? str(i, "image") : "placeholder"), "user", userBrief(r, str(i, "user_id")),
                "votes_count", votes.size(), "is_voted", voted, "popular", votes.size(), "comments_count", comments.size(),
                "notifications_count", notes.size(), "no_of_plants", i.has("no_of_plants") ? i.get("no_of_plants") : el(0),
                "complaint_for", i.get("complaint_for"), "channel_ids", i.get("channel_ids"));
        if (i.has("rating")) o.add("rating", i.get("rating"));
        if (detail) {
            JsonArray c = new JsonArray(), n = new JsonArray();
            for (JsonObject x : list(comments)) c.add(commentJson(r, x));
            for (JsonObject x : list(notes)) n.add(commentJson(r, x));
            o.add("comments", c);
            o.add("notifications", n);
            o.add("votes", voteList(r, i));
        }
        return o;
    }

    private JsonArray voteList(Req r, JsonObject i) {
        JsonArray a = new JsonArray();
        for (JsonObject v : list(i.getAsJsonArray("votes"))) {
            int filed = 0;
            for (JsonObject x : list(s.all("issues"))) if (str(v, "user_id").equals(str(x, "user_id"))) filed++;
            a.add(o("created_at", v.get("created_at"), "total_complaints", filed, "user_info", userBrief(r, str(v, "user_id"))));
        }
        return a;
    }

    private void notify(JsonObject issue, JsonObject actor, String title, String content) {
        if (actor != null && str(actor, "_id").equals(str(issue, "user_id"))) return;
        s.all("newsfeeds").add(o("_id", s.newId(), "user_id", issue.get("user_id"), "created_at", now(), "activity_type", "issue", "is_read", false,
                "parent_id", issue.get("_id"), "parent_type", "issue", "source_id", actor == null ? "" : str(actor, "_id"), "title", title, "content", content));
    }

    private Object createIssue(Req r) {
        JsonObject u = r.me();
        JsonObject cat = category(r.i("category", -1)), sub = r.i("sub_category", 0) == 0 ? null : category(r.i("sub_category", -1));
        if (cat == null || !cat.has("subcategories") || (sub == null ? cat.getAsJsonArray("subcategories").size() > 0 : sub.get("parent_cat_id").getAsInt() != cat.get("cat_id").getAsInt()))
            throw new ApiError(404, "Please select a valid category and sub category");
        if (sub == null) sub = o("cat_id", 0, "name", cat.get("name"), "channel_id", "");
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        JsonObject near = nearestWard(lat, lon);
        if (near.get("km").getAsDouble() > 25) throw new ApiError(404, "The location is outside the city limits, please choose it again");
        if (flag("is_photo_required_create_issue") && r.files.isEmpty()) throw new ApiError(404, "Please add a photo of the problem");
        int radius = s.db.getAsJsonObject("config").get("duplicate_radius_m").getAsInt();
        for (JsonObject x : list(s.all("issues")))
            if (str(x, "user_id").equals(str(u, "_id")) && x.get("subcat_id").equals(sub.get("cat_id")) && x.get("status_code").getAsInt() != 1502
                    && km(lat, lon, num(x, "latitude"), num(x, "longitude")) * 1000 < radius)
                throw new ApiError(406, "You have already reported this problem here: " + str(x, "issue_number"));
        String wardId = r.s("ward_id", null) != null && ward(r.s("ward_id")) != null ? r.s("ward_id") : str(near, "_id");
        int n = 100;
        for (JsonObject x : list(s.all("issues"))) n = Math.max(n, Integer.parseInt(str(x, "issue_number").substring(3)));
        JsonObject i = o("_id", s.newId(), "issue_number", String.format("REQ%06d", n + 1), "user_id", u.get("_id"), "cat_id", cat.get("cat_id"),
                "subcat_id", sub.get("cat_id"), "title", r.s("title", str(sub, "name")), "description", r.s("description", ""), "address", r.s("address", ""),
                "manual_address", r.s("manual_address", ""), "landmark", r.s("landmark", ""), "latitude", lat, "longitude", lon, "ward_id", wardId,
                "area_id", r.s("area_id", ""), "channel_ids", r.s("channel_ids", str(sub, "channel_id")), "menu_name", r.s("menu_name", ""),
                "complaint_for", r.s("complaint_for", ""), "status_code", 1501, "created_at", now(), "votes", new JsonArray(), "comments", new JsonArray(),
                "notifications", new JsonArray());
        int plants = 0;
        for (String p : r.list("no_of_plants")) {
            try {
                plants += p.startsWith("{") ? com.google.gson.JsonParser.parseString(p).getAsJsonObject().get("plant_count").getAsInt() : Integer.parseInt(p);
            } catch (Exception ignored) {
            }
        }
        i.addProperty("no_of_plants", plants);
        for (String k : new String[]{"image", "video"})
            if (r.files.containsKey(k)) {
                String id = s.newId();
                s.uploads.put(id, r.files.get(k));
                i.addProperty("image", id);
            }
        i.getAsJsonArray("notifications").add(o("_id", s.newId(), "content", "Complaint registered with number " + str(i, "issue_number"), "created_at", now()));
        s.all("issues").add(i);
        JsonObject out = o("success", true, "issue", issueJson(r, i, false));
        out.addProperty("message", "Your complaint number is " + str(i, "issue_number"));
        return out;
    }

    private boolean matches(JsonObject i, String keyword) {
        if (keyword == null || keyword.isBlank()) return true;
        String k = keyword.toLowerCase().trim();
        JsonObject sub = category(i.get("subcat_id").getAsInt()), cat = category(i.get("cat_id").getAsInt());
        for (String f : new String[]{str(i, "title"), str(i, "description"), str(i, "address"), str(i, "issue_number"), str(i, "landmark"),
                sub == null ? null : str(sub, "name"), cat == null ? null : str(cat, "name")})
            if (f != null && f.toLowerCase().contains(k)) return true;
        return false;
    }

    /** A request number, or the mobile number of the citizen who filed it. */
    private boolean byNumber(JsonObject i, String no) {
        if (no == null || no.isBlank()) return true;
        JsonObject u = s.find("users", "_id", str(i, "user_id"));
        return no.trim().equalsIgnoreCase(str(i, "issue_number")) || (u != null && no.trim().equals(str(u, "mobile_number")));
    }

    private boolean inChannels(JsonObject i, List<String> channels) {
        if (channels.isEmpty()) return true;
        for (String c : String.valueOf(str(i, "channel_ids")).split(",")) if (channels.contains(c.trim())) return true;
        return false;
    }

    /** NewSearchIssuesTask: type "nearby" (within 5 km of latitude/longitude, nearest first), "mine", or "" (the city, newest first). */
    private Object newSearch(Req r) {
        String type = r.s("type", "");
        JsonObject me = type.equals("mine") ? r.me() : null;
        double lat = r.d("latitude", Double.NaN), lon = r.d("longitude", Double.NaN);
        List<String> channels = r.list("channel_id");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject i : list(s.all("issues"))) {
            if (me != null && !str(i, "user_id").equals(str(me, "_id"))) continue;
            if (type.equals("nearby") && (Double.isNaN(lat) || km(lat, lon, num(i, "latitude"), num(i, "longitude")) > 5)) continue;
            if (matches(i, r.s("keyword")) && byNumber(i, r.s("complain_no")) && inChannels(i, channels)) hits.add(i);
        }
        if (type.equals("nearby")) hits.sort(Comparator.comparingDouble(i -> km(lat, lon, num(i, "latitude"), num(i, "longitude"))));
        else hits.sort(Comparator.comparingInt((JsonObject i) -> i.get("created_at").getAsInt()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : hits) out.add(issueJson(r, i, false));
        return page(ok(), "issues", out, r.i("page", 1), perPage());
    }

    private int perPage() {
        return s.db.getAsJsonObject("config").get("per_page").getAsInt();
    }

    private static long parseDate(String d) {
        if (d == null || d.isBlank()) return -1;
        for (String f : new String[]{"dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"})
            try {
                return new SimpleDateFormat(f, Locale.US).parse(d).getTime() / 1000;
            } catch (Exception ignored) {
            }
        try {
            return Long.parseLong(d);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * SearchIssuesTask / UpdateReportTask: filters by status, category, zone/ward, dates, keyword, number, mobile, channel,
     * and for type "nearby" by radius (metres) from latitude/longitude.
     */
    private Object searchIssues(Req r) {
        JsonObject me = r.user();
        double lat = r.d("latitude", Double.NaN), lon = r.d("longitude", Double.NaN), radius = r.d("radius", 0);
        List<String> statuses = r.list("status_list"), cats = r.list("categories"), subs = r.list("sub_categories"), zones = r.list("zones"), channels = r.list("channel_ids");
        if (r.s("status", null) != null && !r.s("status").equalsIgnoreCase("all")) statuses.add(r.s("status"));
        long from = parseDate(r.s("start_date")), to = parseDate(r.s("end_date"));
        String type = r.s("type", ""), complaintFor = r.s("complaint_for", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject i : list(s.all("issues"))) {
            JsonObject w = ward(str(i, "ward_id"));
            int at = i.get("created_at").getAsInt();
            if (type.equals("mine") && (me == null || !str(i, "user_id").equals(str(me, "_id")))) continue;
            if (!statuses.isEmpty() && !statuses.contains(i.get("status_code").getAsString())) continue;
            if ((!cats.isEmpty() || !subs.isEmpty()) && !cats.contains(i.get("cat_id").getAsString()) && !subs.contains(i.get("subcat_id").getAsString())) continue;
            if (!zones.isEmpty() && !zones.contains(str(i, "ward_id")) && (w == null || !zones.contains(str(w, "parent_id")))) continue;
            if ((from > 0 && at < from) || (to > 0 && at > to + 86399)) continue;
            if (type.equals("nearby") && radius > 0 && !Double.isNaN(lat) && km(lat, lon, num(i, "latitude"), num(i, "longitude")) * 1000 > radius) continue;
            if (!complaintFor.isEmpty() && !complaintFor.equals("ccrs_view") && !complaintFor.equals(str(i, "complaint_for"))) continue;
            if (r.s("phone_no", null) != null && !byNumber(i, r.s("phone_no"))) continue;
            if (r.s("user_id", null) != null && !r.s("user_id").equals(str(i, "user_id"))) continue;
            if (matches(i, r.s("keyword")) && byNumber(i, r.s("complain_no")) && inChannels(i, channels)) hits.add(i);
        }
        String sort = r.s("sort", "latest");
        Comparator<JsonObject> c = Comparator.comparingInt((JsonObject i) -> i.get("created_at").getAsInt()).reversed();
        if (sort.contains("old")) c = c.reversed();
        else if (sort.contains("popular")) c = Comparator.comparingInt((JsonObject i) -> i.getAsJsonArray("votes").size()).reversed();
        else if (sort.contains("distance") && !Double.isNaN(lat)) c = Comparator.comparingDouble(i -> km(lat, lon, num(i, "latitude"), num(i, "longitude")));
        hits.sort(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : hits) out.add(issueJson(r, i, false));
        boolean report = r.s("is_report", "false").equals("true");
        JsonObject res = page(ok(), report ? "fieldreports" : "issues", out, r.i("page", 1), perPage());
        res.add(report ? "issues" : "fieldreports", new JsonArray());
        return res;
    }

    private Object deleteIssue(Req r) {
        JsonObject u = r.me(), i = issue(r);
        if (!str(i, "user_id").equals(str(u, "_id"))) throw new ApiError(403, "Only the citizen who filed a complaint can delete it");
        if (i.get("status_code").getAsInt() != 1501) throw new ApiError(403, "A complaint can be deleted only while it is open");
        JsonObject out = o("success", true, "issue", issueJson(r, i, false), "message", "Complaint deleted");
        s.all("issues").remove(i);
        return out;
    }

    private Object vote(Req r) {
        JsonObject u = r.me(), i = issue(r);
        for (JsonObject v : list(i.getAsJsonArray("votes")))
            if (str(v, "user_id").equals(str(u, "_id"))) throw new ApiError(422, "You have already voted for this complaint");
        i.getAsJsonArray("votes").add(o("user_id", u.get("_id"), "created_at", now()));
        notify(i, u, "New vote", userName(u) + " voted on your complaint " + str(i, "issue_number"));
        return ok("Thank you for your vote. Votes: " + i.getAsJsonArray("votes").size());
    }

    private Object votes(Req r) {
        JsonArray v = voteList(r, issue(r));
        return page(ok(), "votes", list(v), r.i("page", 1), 50);
    }

    /**
     * A comment; status_code 1502 closes the complaint (rating it when it was resolved) and 1507 reopens it,
     * both only by the citizen who filed it.
     */
    private Object comment(Req r) {
        JsonObject u = r.me(), i = issue(r);
        String text = r.s("comment", "").trim();
        int code = r.i("status_code", 0), old = i.get("status_code").getAsInt();
        if (code == 1502 || code == 1507) {
            if (!str(i, "user_id").equals(str(u, "_id"))) throw new ApiError(403, "Only the citizen who filed a complaint can close or reopen it");
            if (code == old) throw new ApiError(422, "The complaint is already " + status(s, code));
            if (code == 1507 && old != 1505 && old != 1502) throw new ApiError(422, "Only a resolved or closed complaint can be reopened");
            if (old == 1505) i.addProperty("feedback_type", r.s("satisfaction_level", code == 1502 ? "Satisfied" : "Dissatisfied"));
            if (old == 1505 && r.s("checklist", null) != null) i.addProperty("feedback_checklist", r.s("checklist"));
            if (r.s("rating", null) != null) i.addProperty("rating", r.d("rating", 0));
            i.addProperty("status_code", code);
            i.getAsJsonArray("notifications").add(o("_id", s.newId(), "content", "Status changed to " + status(s, code), "created_at", now()));
        } else if (text.isEmpty()) throw new ApiError(422, "Please write a comment");
        JsonObject c = o("_id", s.newId(), "user_id", u.get("_id"), "content", text, "created_at", now());
        if (!text.isEmpty()) {
            i.getAsJsonArray("comments").add(c);
            notify(i, u, "New comment", userName(u) + " commented on your complaint " + str(i, "issue_number"));
        }
        return o("success", true, "message", code == 0 ? "Comment added" : "Complaint " + status(s, code).toLowerCase(), "comment", commentJson(r, c));
    }

    private Object commentList(Req r, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(issue(r).getAsJsonArray(key))) out.add(commentJson(r, c));
        if (r.s("sort", "asc").equalsIgnoreCase("desc")) java.util.Collections.reverse(out);
        return page(ok(), "comments", out, r.i("page", 1), perPage());
    }

    private Object deleteComment(Req r) {
        JsonObject u = r.me(), i = issue(r);
        for (JsonObject c : list(i.getAsJsonArray("comments")))
            if (str(c, "_id").equals(r.s("cid"))) {
                if (!str(c, "user_id").equals(str(u, "_id"))) throw new ApiError(403, "You can delete only your own comments");
                i.getAsJsonArray("comments").remove(c);
                return o("success", true, "message", "Comment deleted", "comment", commentJson(r, c));
            }
        throw new ApiError(404, "This comment no longer exists");
    }

    // ---------------------------------------------------------------- notifications feed

    /** Whether the user is in the entry's list (of readers or deleters of a notice sent to everyone). */
    private static boolean hidden(JsonObject f, JsonObject u, String list) {
        return f.has(list) && f.getAsJsonArray(list).contains(u.get("_id"));
    }

    /** Marks one notification read, or deletes it; a notice sent to everyone is marked for this user only. */
    private Object feed(Req r, boolean delete) {
        JsonObject u = r.me(), f = s.find("newsfeeds", "_id", r.s("id"));
        boolean all = f != null && str(f, "user_id").equals("*");
        if (f == null || (!all && !str(f, "user_id").equals(str(u, "_id"))) || (all && hidden(f, u, "deleted_by")))
            throw new ApiError(404, "This notification no longer exists");
        String list = delete ? "deleted_by" : "read_by";
        if (all) {
            if (!f.has(list)) f.add(list, new JsonArray());
            if (!hidden(f, u, list)) f.getAsJsonArray(list).add(u.get("_id"));
        } else if (delete) s.all("newsfeeds").remove(f);
        else f.addProperty("is_read", true);
        return ok(delete ? "Notification deleted" : "Marked as read");
    }

    private Object newsfeeds(Req r) {
        JsonObject u = r.me();
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonObject f : list(s.all("newsfeeds")))
            if (str(f, "user_id").equals(str(u, "_id")) || (str(f, "user_id").equals("*") && !hidden(f, u, "deleted_by"))) {
                boolean read = str(f, "user_id").equals("*") ? hidden(f, u, "read_by") : f.get("is_read").getAsBoolean();
                mine.add(o("_id", f.get("_id"), "created_at", f.get("created_at"), "activity_type", f.get("activity_type"), "is_read", read,
                        "parent_id", f.get("parent_id"), "parent_type", f.get("parent_type"), "source_id", f.get("source_id"),
                        "data", o("title", f.get("title"), "content", f.get("content"), "is_notification", f.has("is_notification")),
                        "user_info", str(f, "source_id").isEmpty() ? null : userBrief(r, str(f, "source_id"))));
                if (!read) unread++;
            }
        mine.sort(Comparator.comparingInt((JsonObject f) -> f.get("created_at").getAsInt()).reversed());
        if (r.s("type", "").equals("count")) return o("success", true, "page", 1, "total_count", unread, "newsfeeds", new JsonArray());
        return page(ok(), "newsfeeds", mine, r.i("page", 1), perPage());
    }

    // ---------------------------------------------------------------- ward, members, directory

    private Object feedback(Req r) {
        JsonObject u = r.me(), d = s.find("departments", "_id", r.need("department_id"));
        if (d == null) throw new ApiError(404, "Select a department");
        String text = r.need("comment");
        s.all("feedbacks").add(o("_id", s.newId(), "user_id", u.get("_id"), "department_id", d.get("_id"), "sub_department_id", r.s("sub_department_id", ""),
                "category", r.s("category", ""), "comment", text, "email", r.s("email", str(u, "email")), "mobile", r.s("mobile", str(u, "mobile_number")), "created_at", now()));
        return ok("Thank you, your feedback has been sent to the " + str(d, "name") + " department");
    }

    private Object zoneWard(Req r) {
        JsonObject w = nearestWard(r.d("latitude", 0), r.d("longitude", 0));
        if (w.get("km").getAsDouble() > 25) throw new ApiError(404, "Your location is outside the city limits");
        JsonObject z = s.find("zones", "_id", str(w, "parent_id"));
        return o("success", true, "data", o("zone_id", z.get("_id"), "zone_name", z.get("name"), "ward_id", w.get("_id"), "ward_name", w.get("name")));
    }

    /** An elected member or directory entry in InnerContent's keys, with its distance from the point when one is given. */
    private JsonObject contentJson(Req r, JsonObject c, double lat, double lon) {
        JsonObject o = c.deepCopy(), w = ward(str(c, "ward_id"));
        JsonObject z = w == null ? null : s.find("zones", "_id", str(w, "parent_id"));
        o.addProperty("ward_name", w == null ? "" : str(w, "name"));
        o.addProperty("zone_name", z == null ? "" : str(z, "name"));
        o.addProperty("zone_id", z == null ? "" : str(z, "_id"));
        o.add("image_url", image(r, "placeholder"));
        o.addProperty("distance", Double.isNaN(lat) || !c.has("latitude") ? "" : String.format(Locale.US, "%.1f", km(lat, lon, num(c, "latitude"), num(c, "longitude"))));
        return o;
    }

    private Object electedMembers(Req r) {
        List<String> zones = r.list("zones");
        boolean byWard = false;
        for (String z : zones) byWard |= ward(z) != null;
        String q = r.s("search_text", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(s.all("elected_members"))) {
            JsonObject c = contentJson(r, m, Double.NaN, 0);
            if (!zones.isEmpty() && !zones.contains(byWard ? str(m, "ward_id") : str(c, "zone_id"))) continue;
            if (q.isEmpty() || (str(m, "title") + " " + str(c, "ward_name") + " " + str(m, "area")).toLowerCase().contains(q)) out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "ward_name")).thenComparing(c -> str(c, "title")));
        return page(ok(), "dcs", out, r.i("page", 1), perPage());
    }

    private Object dynamicContents(Req r) {
        double lat = r.d("latitude", Double.NaN), lon = r.d("longitude", Double.NaN), radius = r.d("radius", 0);
        String q = r.s("search_text", "").toLowerCase(), topic = r.s("topic_id", null), sub = r.s("sub_topic_id", null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(s.all("contents"))) {
            if ((topic != null && !topic.equals(str(c, "topic_id"))) || (sub != null && !sub.equals(str(c, "sub_topic_id")))) continue;
            if (radius > 0 && !Double.isNaN(lat) && km(lat, lon, num(c, "latitude"), num(c, "longitude")) > radius) continue;
            if (q.isEmpty() || (str(c, "title") + " " + str(c, "description") + " " + str(c, "address") + " " + str(c, "area")).toLowerCase().contains(q))
                out.add(contentJson(r, c, lat, lon));
        }
        if ("distance".equals(r.s("sort")) && !Double.isNaN(lat)) out.sort(Comparator.comparingDouble(c -> km(lat, lon, num(c, "latitude"), num(c, "longitude"))));
        else out.sort(Comparator.comparing(c -> str(c, "title")));
        return page(ok(), "dcs", out, r.i("page", 1), perPage());
    }

    // ---------------------------------------------------------------- bookings and requests

    /** Minutes of "HH:mm", or -1. */
    private static int minutes(String t) {
        return t == null || !t.matches("\\d{1,2}:\\d{2}") ? -1 : Integer.parseInt(t.split(":")[0]) * 60 + Integer.parseInt(t.split(":")[1]);
    }

    /** A tanker booking (price from the tariff of the chosen tank size) or a community hall booking (free slot that day). */
    private Object book(Req r) {
        JsonObject u = r.me();
        String type = r.need("type");
        long day = parseDate(r.need("date"));
        if (day < 0) throw new ApiError(422, "Choose a valid date");
        if (day < now() - 86400) throw new ApiError(422, "The date is already past");
        if (!r.need("mobile").matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit mobile number");
        int from = minutes(r.s("fromtime")), to = minutes(r.s("totime"));
        JsonObject b = o("_id", s.newId(), "user_id", u.get("_id"), "type", type, "name", r.need("name"), "mobile", r.s("mobile"),
                "address", r.s("address", ""), "purpose", r.s("purpose", ""), "delivery_date", day, "from", from, "to", to, "created_at", now());
        if (type.equals("tanker")) {
            int n = r.i("tankerCount", 0);
            if (n < 1 || n > 5) throw new ApiError(422, "Book 1 to 5 tankers");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)").matcher(r.s("price", ""));
            JsonObject tariff = cfg("tanker_tariff");
            if (!m.find() || !tariff.has(m.group(1))) throw new ApiError(422, "Choose the tanker size");
            b.add("booking_details", o("no_of_tenkars", String.valueOf(n), "community_hall_name", "",
                    "price", String.valueOf(n * tariff.get(m.group(1)).getAsInt())));
        } else {
            JsonObject hall = s.find("community_halls", "_id", r.need("community_hall_id"));
            if (hall == null) throw new ApiError(404, "Choose a community hall");
            if (from >= 0 && to >= 0 && from >= to) throw new ApiError(422, "The end time must be after the start time");
            int f = from < 0 ? 0 : from, t = to < 0 ? 1440 : to;
            for (JsonObject x : list(s.all("bookings")))
                if (str(hall, "_id").equals(str(x, "hall_id")) && x.get("delivery_date").getAsLong() == day
                        && f < (x.get("to").getAsInt() < 0 ? 1440 : x.get("to").getAsInt()) && Math.max(0, x.get("from").getAsInt()) < t)
                    throw new ApiError(422, str(hall, "title") + " is already booked at that time on " + r.s("date"));
            int hours = Math.max(1, (t - f + 59) / 60);
            b.addProperty("hall_id", str(hall, "_id"));
            b.add("booking_details", o("community_hall_name", hall.get("title"), "no_of_tenkars", null,
                    "price", String.valueOf(Math.min(hall.get("price").getAsInt(), hall.get("price").getAsInt() * hours / 8))));
        }
        s.all("bookings").add(b);
        return ok("Booking confirmed for " + r.s("date") + ", amount Rs " + str(b.getAsJsonObject("booking_details"), "price"));
    }

    private Object bookings(Req r) {
        JsonObject u = r.me();
        String type = r.s("booking_type", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(s.all("bookings")))
            if (str(b, "user_id").equals(str(u, "_id")) && (type.isEmpty() || type.equals(str(b, "type")))) out.add(0, b.deepCopy());
        return page(ok(), "bookings", out, r.i("page", 1), 50);
    }

    private Object deepUtsav(Req r) {
        JsonObject u = r.me();
        int qty = r.i("quantity", 0);
        if (qty < 1) throw new ApiError(422, "Enter the quantity");
        if (!r.need("mobile").matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit mobile number");
        int n = 0;
        for (JsonObject x : list(s.all("orders"))) n++;
        s.all("orders").add(o("_id", s.newId(), "user_id", u.get("_id"), "name", r.need("name"), "address", r.need("address"), "item", r.need("item"),
                "mobile", r.s("mobile"), "quantity", qty, "created_at", now()));
        return ok(String.format("Order DU%04d placed: %d x %s, to be delivered at %s", n + 1, qty, r.s("item"), r.s("address")));
    }

    private Object sasulkSeva(Req r) {
        JsonObject u = r.me();
        String what = r.need("request_for");
        JsonObject type = null;
        for (JsonObject t : list(s.all("license_types")))
            for (JsonObject st : list(t.getAsJsonArray("sub_entities"))) if (what.equalsIgnoreCase(str(st, "name")) || what.equals(str(st, "name_hi")) || what.equals(str(st, "_id"))) type = st;
        if (type == null) throw new ApiError(404, "Choose a service");
        if (!r.need("mobile").matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit mobile number");
        String id = s.newId();
        JsonObject req = o("_id", id, "user_id", u.get("_id"), "name", r.need("name"), "address", r.need("address"), "mobile", r.s("mobile"),
                "request_for", type.get("name"), "charge", type.get("charge"), "razorpay_order_id", "order_" + id.substring(8), "status", "unpaid");
        s.all("paid_requests").add(req);
        return o("success", true, "message", "Request registered, please pay Rs " + str(req, "charge"), "request", req.deepCopy());
    }

    /** Asks the payment provider stand-in (s.capturedPayments) whether the payment id was captured; unknown ids stay unpaid. */
    private Object payment(Req r) {
        r.me();
        JsonObject req = s.find("paid_requests", "_id", r.s("id"));
        if (req == null) throw new ApiError(404, "No such request");
        req.addProperty("payment_id", r.s("payment_id", ""));
        if (s.capturedPayments.contains(r.s("payment_id", ""))) {
            req.addProperty("status", "paid");
            return o("success", true, "message", "Payment " + r.s("payment_id") + " received for " + str(req, "request_for"), "request", req.deepCopy());
        }
        return o("success", false, "message", "Payment not confirmed", "request", req.deepCopy(),
                "error", o("code", 402, "message", "Payment " + r.s("payment_id", "") + " could not be confirmed; the request stays unpaid"));
    }

    private static final String[] DOCS = {"photo_property", "aadhar_card", "old_house_receipt", "water_id", "registration_copy", "other_document"};

    private Object propertyRequest(Req r) {
        JsonObject u = r.me();
        if (!r.need("contact_number").matches("\\d{10}")) throw new ApiError(422, "Enter a 10 digit contact number");
        int n = 0;
        for (JsonObject x : list(s.all("property_requests"))) n++;
        String no = String.format("PRR%d%05d", java.time.Year.now().getValue(), n + 1);
        JsonObject p = o("registration_number", no, "user_id", u.get("_id"), "category_name", r.need("category_name"), "owner_name", r.need("owner_name"),
                "address", r.need("address"), "contact_number", r.s("contact_number"), "description", r.s("description", ""),
                "latitude", r.d("latitude", 0), "longitude", r.d("longitude", 0), "status", "Submitted", "created_at", now());
        for (String d : DOCS)
            if (r.files.containsKey(d)) {
                String id = s.newId();
                s.uploads.put(id, r.files.get(d));
                p.addProperty(d, id);
            }
        s.all("property_requests").add(p);
        return ok("Your request is registered. Registration number: " + no);
    }

    private Object getPropertyRequest(Req r) {
        JsonObject p = s.find("property_requests", "registration_number", r.s("no"));
        if (p == null) throw new ApiError(404, "No request found with registration number " + r.s("no"));
        String base = r.base + "/uploads/";
        java.util.function.Function<String, String> url = k -> p.has(k) ? base + str(p, k) : null;
        return o("success", true, "message", str(p, "status"), "propertyInformationRequest", o("registrationNumber", p.get("registration_number"),
                "propertyType", p.get("category_name"), "ownerName", p.get("owner_name"), "buildingDetails", p.get("address"),
                "mobileNumber", p.get("contact_number"), "remark", str(p, "status") + (str(p, "description").isEmpty() ? "" : ": " + str(p, "description")),
                "propertyDocument", o("thumb", url.apply(DOCS[0]), "medium", url.apply(DOCS[0]), "original", url.apply(DOCS[0])),
                "photo1", url.apply(DOCS[1]), "photo2", url.apply(DOCS[2]), "photo3", url.apply(DOCS[3]), "allotmentLetter", url.apply(DOCS[4]),
                "otherDocument", url.apply(DOCS[5])));
    }

    /** A web page for menu items with view_opt "web" (LoadURLActivity). */
    private Object webPage(Req r) {
        JsonObject m = null;
        for (JsonObject g : list(s.all("menu")))
            for (String k : new String[]{"menu", "child_menu"})
                if (g.has(k)) for (JsonObject c : list(g.getAsJsonArray(k))) if (r.s("name").equals(str(c, "name"))) m = c;
        if (m == null && s.db.getAsJsonObject("pages").has(r.s("name")))
            m = s.db.getAsJsonObject("pages").getAsJsonObject(r.s("name"));
        if (m == null) throw new ApiError(404, "No such page");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(m, "nav_name") + "</title></head><body><h1>" + str(m, "nav_name")
                + "</h1><p>" + str(m, "desc") + "</p></body></html>";
    }
}
