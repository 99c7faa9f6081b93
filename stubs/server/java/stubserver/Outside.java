package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.AppApi.list;
import static stubserver.CitizenServer.*;

/**
 * The outside services the app reads, in their own shapes (part of the {@link CitizenServer} stand-in):
 * OpenWeatherMap-style weather, a distance-matrix answer, an Atom news feed, parking and smart parking,
 * traffic, public toilets, birth/death/marriage records, certificate status and verification, property tax.
 */
class Outside {
    private final CitizenServer s;
    private static byte[] png;

    Outside(CitizenServer s) {
        this.s = s;
    }

    void register() {
        s.route("data/2.5/weather", this::weather);
        s.route("maps/api/distancematrix/json", this::distance);
        s.route("news/feed", this::atom);
        s.route("news/{id}", this::newsPage);
        s.route("smartparking/token", r -> r.s("app_id", "").isEmpty() ? o("ErrCode", "1", "Status", "Authentication Failed")
                : o("ErrCode", "0", "Status", "Authentication Successfull", "auth_code", s.newId(), "logo_url", "",
                "mobile_application_text", arr(o("text_description", "Live free spaces of the city's smart parking lots"))));
        s.route("smartparking/vehicle_types", this::vehicleTypes);
        s.route("smartparking/spaces/{id}", this::smartParkingDetail);
        s.route("smartparking/spaces", this::smartParkingList);
        s.route("traffic", this::traffic);
        s.route("parking/multilevel/{no}", this::multiLevel);
        s.route("parking", this::parking);
        s.route("toilets/nearby", this::toilets);
        s.route("POST toilets/{id}/feedback", this::rateToilet);
        s.route("toilets/{id}/feedback", this::toiletFeedback);
        s.route("records", this::records);
        s.route("areas", this::areas);
        s.route("certificates/status", this::applicationStatus);
        s.route("certificates/verify", this::verify);
        s.route("propertytax/{no}/xml", r -> {
            JsonElement d;
            try {
                d = dues(r.s("no"), r.s("service_name", "propertyTax"));
            } catch (ApiError e) {
                d = o("code", e.code, "message", e.getMessage());
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml(d.getAsJsonObject().has("code") ? "error" : "PropertyTaxDetails", d);
        });
        s.route("propertytax/{no}", r -> o("success", true, "response", dues(r.s("no"), null)));
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A 48x48 grey PNG, shown for complaints, avatars and entries without a photo. */
    static synchronized byte[] placeholderPng() {
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x9E9E9E);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    private JsonObject cfg(String k) {
        return s.db.getAsJsonObject("config").getAsJsonObject(k);
    }

    private static Raw json(int status, JsonObject o) {
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- weather, distance, news

    /** OpenWeatherMap current weather for the stored city: temperature in the asked units, icon by cloud cover and local daylight. */
    private Object weather(Req r) {
        JsonObject c = cfg("city");
        // Any non-empty appid is accepted in this stub, unlike OpenWeatherMap, which answers 401
        // for a key it does not recognise as well as for a missing one.
        if (r.s("appid", "").isEmpty()) return json(401, o("cod", 401, "message", "Invalid API key."));
        if (!str(c, "id").equals(r.s("id", "")) && !str(c, "name").equalsIgnoreCase(r.s("q", ""))) return json(404, o("cod", "404", "message", "city not found"));
        double k = num(c, "temp_k");
        String units = r.s("units", "standard");
        double t = units.equals("metric") ? k - 273.15 : units.equals("imperial") ? (k - 273.15) * 9 / 5 + 32 : k;
        t = Math.round(t * 100) / 100.0;
        // Whether the icon gets its d or n suffix depends only on the local hour in this stub,
        // with 06:00 to 17:59 counting as day. OpenWeatherMap instead picks the day or night icon
        // from the city's real sunrise and sunset.
        int tz = c.get("timezone").getAsInt(), hour = ZonedDateTime.now(ZoneOffset.ofTotalSeconds(tz)).getHour();
        double clouds = num(c, "clouds");
        String[] w = clouds < 11 ? new String[]{"800", "Clear", "clear sky", "01"} : clouds < 25 ? new String[]{"801", "Clouds", "few clouds", "02"}
                : clouds < 50 ? new String[]{"802", "Clouds", "scattered clouds", "03"} : new String[]{"804", "Clouds", "overcast clouds", "04"};
        // Sunrise and sunset are fixed at 06:00 and 18:00 local time on today's date in this stub,
        // unlike OpenWeatherMap, which gives the times computed for the city and the date.
        long midnight = LocalDate.now(ZoneOffset.ofTotalSeconds(tz)).atStartOfDay().toEpochSecond(ZoneOffset.ofTotalSeconds(tz));
        // feels_like, temp_min and temp_max all repeat temp, visibility is always 10000 and wind
        // deg is always 0 in this stub. OpenWeatherMap reports each of these as its own measured
        // or computed value, so a feels-like value that differs from the temperature never appears
        // here.
        return o("coord", o("lon", c.get("lon"), "lat", c.get("lat")),
                "weather", arr(o("id", Integer.parseInt(w[0]), "main", w[1], "description", w[2], "icon", w[3] + (hour >= 6 && hour < 18 ? "d" : "n"))),
                "base", "stations", "main", o("temp", t, "feels_like", t, "temp_min", t, "temp_max", t, "pressure", c.get("pressure"), "humidity", c.get("humidity")),
                "visibility", 10000, "wind", o("speed", c.get("wind"), "deg", 0), "clouds", o("all", clouds), "dt", now(),
                "sys", o("sunrise", midnight + 6 * 3600, "sunset", midnight + 18 * 3600), "timezone", tz, "id", Long.parseLong(str(c, "id")),
                "name", c.get("name"), "cod", 200);
    }

    private static double[] point(String latLng) {
        String[] p = latLng.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** A distance-matrix answer: road distance taken as 1.3 times the great-circle distance, at 25 km/h; its text in miles for units=imperial. */
    private Object distance(Req r) {
        JsonArray rows = new JsonArray();
        // Any key parameter is ignored, and each origin or destination must be a "lat,lng" pair.
        // The Distance Matrix API refuses a request without a valid key and also accepts addresses
        // and place names, which this stub marks NOT_FOUND.
        String[] from = r.s("origins", "").split("\\|"), to = r.s("destinations", "").split("\\|");
        for (String o : from) {
            JsonArray els = new JsonArray();
            for (String d : to) {
                try {
                    double[] a = point(o), b = point(d);
                    int m = (int) Math.round(km(a[0], a[1], b[0], b[1]) * 1300), sec = (int) Math.round(m / (25000 / 3600.0));
                    // The duration text is always "N mins" in this stub, even for one minute or
                    // for an hour or more. The Distance Matrix API writes "1 min" and splits long
                    // times into hours and minutes, e.g. "1 hour 5 mins".
                    els.add(CitizenServer.o("distance", CitizenServer.o("text", r.s("units", "").equals("imperial") ? String.format(Locale.US, "%.1f mi", m / 1609.344)
                            : m < 1000 ? m + " m" : String.format(Locale.US, "%.1f km", m / 1000.0), "value", m),
                            "duration", CitizenServer.o("text", Math.max(1, Math.round(sec / 60.0)) + " mins", "value", sec), "status", "OK"));
                } catch (Exception e) {
                    els.add(CitizenServer.o("status", "NOT_FOUND"));
                }
            }
            rows.add(CitizenServer.o("elements", els));
        }
        // Only the first raw origin string and the first raw destination string are echoed back,
        // one entry each. The Distance Matrix API lists a resolved address for every origin and
        // every destination.
        return CitizenServer.o("origin_addresses", arr(el(from[0])), "destination_addresses", arr(el(to[0])),
                "rows", rows, "status", r.s("origins", "").isEmpty() || r.s("destinations", "").isEmpty() ? "INVALID_REQUEST" : "OK");
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The city news as an Atom feed, newest first; each link carries the article page in its url parameter. */
    private Object atom(Req r) throws Exception {
        List<JsonObject> news = list(s.all("news"));
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "published")).reversed());
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<id>" + r.base + "/news/feed</id><title>" + esc(str(cfg("city"), "name")) + " news</title><updated>"
                + (news.isEmpty() ? "" : str(news.get(0), "published")) + "</updated>");
        for (JsonObject n : news) {
            String page = r.base + "/news/" + str(n, "_id");
            b.append("<entry><id>").append(page).append("</id><title type=\"html\">").append(esc(str(n, "title"))).append("</title>")
                    .append("<link href=\"").append(esc(r.base + "/news/redirect?url=" + URLEncoder.encode(page, "UTF-8"))).append("\"/>")
                    .append("<published>").append(str(n, "published")).append("</published><updated>").append(str(n, "published")).append("</updated>")
                    .append("<content type=\"html\">").append(esc(str(n, "content"))).append("</content></entry>");
        }
        return b.append("</feed>").toString();
    }

    private Object newsPage(Req r) {
        JsonObject n = s.find("news", "_id", r.s("id"));
        if (n == null && r.s("url", null) != null) n = s.find("news", "_id", r.s("url").substring(r.s("url").lastIndexOf('/') + 1));
        if (n == null) return new Raw(404, "text/plain", "no such article".getBytes(StandardCharsets.UTF_8));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(n, "title").replaceAll("<[^>]*>", "") + "</title></head><body><h1>"
                + str(n, "title") + "</h1><p>" + esc(str(n, "content")) + "</p><p><small>" + str(n, "published") + "</small></p></body></html>";
    }

    // ---------------------------------------------------------------- parking and traffic

    /** A smart parking lot with each lot's available_space = total - occupied, and totals for the space. */
    private JsonObject space(JsonObject p, boolean full) {
        JsonObject lots = new JsonObject();
        int total = 0, free = 0;
        String types = "";
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("lots").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            int t = l.get("total_space").getAsInt(), f = Math.max(0, t - l.get("occupied").getAsInt());
            lots.add(e.getKey(), o("vehicle_type", l.get("vehicle_type"), "total_space", t, "available_space", f));
            total += t;
            free += f;
            types += (types.isEmpty() ? "" : ",") + str(l, "vehicle_type");
        }
        JsonObject o = o("parking_space_id", p.get("parking_space_id"), "latitude", p.get("latitude"), "longitude", p.get("longitude"), "lots", lots,
                "vehicle_type", types, "total_space", total, "available_space", free);
        if (full) for (String k : new String[]{"city", "location", "parking_space_name", "address", "operations_start_time", "operations_end_time", "logo_fname"})
            o.add(k, p.get(k));
        return o;
    }

    private Object smartParkingList(Req r) {
        double lat = r.d("latitude", num(cfg("city"), "lat")), lon = r.d("longitude", num(cfg("city"), "lon"));
        List<JsonObject> all = list(s.all("smart_parkings"));
        all.sort(Comparator.comparingDouble(p -> km(lat, lon, num(p, "latitude"), num(p, "longitude"))));
        JsonArray a = new JsonArray();
        for (JsonObject p : all) {
            JsonObject o = space(p, true);
            o.addProperty("logo_fname", r.base + str(p, "logo_fname"));
            o.addProperty("distance", String.format(Locale.US, "%.1f km", km(lat, lon, num(p, "latitude"), num(p, "longitude"))));
            a.add(o);
        }
        return a;
    }

    private Object smartParkingDetail(Req r) {
        JsonObject p = s.find("smart_parkings", "parking_space_id", r.s("id"));
        return p == null ? new JsonArray() : arr(space(p, false));
    }

    private Object vehicleTypes(Req r) {
        Map<String, JsonObject> types = new TreeMap<>();
        for (JsonObject p : list(s.all("smart_parkings")))
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("lots").entrySet())
                types.putIfAbsent(e.getKey(), o("vehicle_type", e.getValue().getAsJsonObject().get("vehicle_type"), "name", e.getKey().equals("2") ? "Two wheeler" : "Four wheeler"));
        JsonArray a = new JsonArray();
        types.values().forEach(a::add);
        return a;
    }

    /** Traffic segments with congestion from the ratio of the measured to the free-flow speed. */
    private Object traffic(Req r) {
        if (r.s("imei", "").isEmpty()) return o("Status", "failure", "Message", "Device id is required", "trafficList", new JsonArray());
        JsonArray a = new JsonArray();
        String[] names = {"Free flow", "Moderate", "Heavy", "Jammed"};
        for (JsonObject t : list(s.all("traffic"))) {
            double ratio = num(t, "speed") / num(t, "free_speed");
            int level = ratio >= 0.75 ? 1 : ratio >= 0.5 ? 2 : ratio >= 0.25 ? 3 : 4;
            a.add(o("from", t.get("from"), "to", t.get("to"), "fromPoi", t.get("fromPoi"), "toPoi", t.get("toPoi"), "dimtsid", t.get("dimtsid"),
                    "congestionStatus", names[level - 1], "congestionSpeed", str(t, "speed"), "congestionNum", String.valueOf(level)));
        }
        return o("Status", "success", "Message", a.size() + " segments", "trafficList", a);
    }

    private Object multiLevel(Req r) {
        JsonObject p = s.find("multi_level_parkings", "parking_no", r.s("no"));
        if (p == null) return o("Status", "Failure", "Message", "No parking site " + r.s("no"), "SUVCount", "0", "SedanCount", "0");
        int suv = p.get("suv_capacity").getAsInt() - p.get("suv_occupied").getAsInt(), sedan = p.get("sedan_capacity").getAsInt() - p.get("sedan_occupied").getAsInt();
        return o("Status", "Success", "Message", str(p, "name"), "SUVCount", String.valueOf(Math.max(0, suv)), "SedanCount", String.valueOf(Math.max(0, sedan)));
    }

    /**
     * Pay-and-park sites within 5 km of the point, nearest first (all sites from the city centre when no point
     * is given, i.e. 0,0); Status_2WH/4WH are the free spaces.
     */
    private Object parking(Req r) {
        boolean none = r.d("latitude", 0) == 0 && r.d("longitude", 0) == 0;
        double lat = none ? num(cfg("city"), "lat") : r.d("latitude", 0), lon = none ? num(cfg("city"), "lon") : r.d("longitude", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : list(s.all("parkings"))) if (none || km(lat, lon, num(p, "Latitude"), num(p, "Longitude")) <= 5) near.add(p);
        near.sort(Comparator.comparingDouble(p -> km(lat, lon, num(p, "Latitude"), num(p, "Longitude"))));
        JsonArray a = new JsonArray();
        String stamp = ZonedDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
        for (JsonObject p : near) {
            JsonObject o = p.deepCopy();
            for (String w : new String[]{"2WH", "4WH"})
                o.addProperty("Status_" + w, String.valueOf(Math.max(0, Integer.parseInt(str(p, "Capacity_" + w)) - o.remove("Occupied_" + w).getAsInt())));
            o.addProperty("LastUpdate", stamp);
            a.add(o);
        }
        if (a.size() == 0) return o("Status", "Failure", "Message", "No parking found within 5 km of this place", "ExceptionMessage", "", "Parkings", a);
        return o("Status", "Success", "Message", a.size() + " parking sites", "ExceptionMessage", "", "Parkings", a);
    }

    // ---------------------------------------------------------------- public toilets

    private Object toilets(Req r) {
        double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject t : list(s.all("toilets"))) if (km(lat, lon, num(t, "latitude"), num(t, "longitude")) <= 5) near.add(t);
        near.sort(Comparator.comparingDouble(t -> km(lat, lon, num(t, "latitude"), num(t, "longitude"))));
        JsonArray a = new JsonArray();
        for (JsonObject t : near) {
            JsonObject o = t.deepCopy();
            o.addProperty("latitude", str(t, "latitude"));
            o.addProperty("longitude", str(t, "longitude"));
            o.addProperty("distance", String.format(Locale.US, "%.1f km", km(lat, lon, num(t, "latitude"), num(t, "longitude"))));
            a.add(o);
        }
        return o("code", "200", "message", a.size() > 0 ? "" : "No public toilet within 5 km", "data", a);
    }

    private Object toiletFeedback(Req r) {
        if (s.find("toilets", "toiletId", r.s("id")) == null) return o("code", "404", "message", "No such toilet", "data", null);
        JsonArray comments = new JsonArray();
        double sum = 0;
        int n = 0;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US);
        for (JsonObject x : list(s.all("toilet_feedback")))
            if (str(x, "toiletId").equals(r.s("id"))) {
                sum += num(x, "rating");
                n++;
                if (!str(x, "comment").isEmpty()) comments.add(o("comment", x.get("comment"), "createdAt", f.format(x.get("created_at").getAsLong() * 1000)));
            }
        return o("code", "200", "message", "", "data", o("rating", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0, "count", n, "comments", comments));
    }

    private Object rateToilet(Req r) {
        if (s.find("toilets", "toiletId", r.s("id")) == null) return o("code", "404", "message", "No such toilet");
        double rating = r.d("rating", 0);
        if (rating < 1 || rating > 5) return o("code", "422", "message", "Give a rating from 1 to 5");
        s.all("toilet_feedback").add(o("toiletId", r.s("id"), "user_id", r.s("user_id", ""), "rating", rating, "comment", r.s("comment", ""), "created_at", now()));
        return o("code", "200", "message", "Thank you for your feedback");
    }

    /** Localities whose English or Hindi name contains the searched text, with their ward and zone. */
    private Object areas(Req r) {
        String q = r.s("area", "").toLowerCase().trim();
        JsonArray a = new JsonArray();
        for (JsonObject x : list(s.all("areas")))
            if (str(x, "AREA_NAME").toLowerCase().contains(q) || str(x, "HINDI_AREANAME").contains(q)) {
                JsonObject w = null, z = null;
                for (JsonObject zone : list(s.all("zones")))
                    for (JsonObject ward : list(zone.getAsJsonArray("wards")))
                        if (str(ward, "_id").equals(str(x, "ward_id"))) {
                            w = ward;
                            z = zone;
                        }
                a.add(o("AREAID", x.get("AREAID"), "AREA_NAME", x.get("AREA_NAME"), "HINDI_AREANAME", x.get("HINDI_AREANAME"),
                        "Ward_ID", str(w, "_id"), "Ward_Name", str(w, "name"), "Zone_ID", str(z, "_id"), "Zone_Name", str(z, "name")));
            }
        return a;
    }

    // ---------------------------------------------------------------- records and certificates

    private static JsonObject fail(int code, String message) {
        return CitizenServer.error(code, message);
    }

    /** Birth (B), death (D) or marriage (M) records by registration number, or by date (dd/MM/yyyy) and sex. */
    private Object records(Req r) {
        String type = r.s("type", "B").toUpperCase(), no = r.s("registration_no", ""), date = r.s("date", ""), sex = r.s("sex", "");
        String coll = type.equals("D") ? "deaths" : type.equals("M") ? "marriages" : "births";
        String dateKey = type.equals("D") ? "deathdate" : type.equals("M") ? "marriageDate" : "birthdate", sexKey = type.equals("D") ? "deceasedSex" : "gender";
        if (no.isEmpty() && date.isEmpty()) return fail(422, "Enter a registration number or a date");
        JsonArray hits = new JsonArray();
        for (JsonObject x : list(s.all(coll))) {
            boolean hit = !no.isEmpty() ? no.trim().equalsIgnoreCase(str(x, "registrationNo"))
                    : date.equals(str(x, dateKey)) && (type.equals("M") || sex.isEmpty() || sex.equals(str(x, sexKey)));
            if (hit) hits.add(x.deepCopy());
        }
        if (hits.size() == 0) return fail(404, "No record found for the given details");
        return o("success", true, "response", o("RBD_Data", hits));
    }

    private JsonObject application(Req r) {
        JsonObject a = s.find("applications", "application_no", r.s("application_no", "").trim());
        String type = r.s("service_type", "");
        return a == null || (!type.isEmpty() && !type.equalsIgnoreCase(str(a, "service_type"))) ? null : a;
    }

    private Object applicationStatus(Req r) {
        JsonObject a = application(r);
        if (a == null) return fail(404, "No " + r.s("service_type", "") + " application with number " + r.s("application_no", ""));
        return o("success", true, "details", o("application_no", a.get("application_no"), "name", a.get("name"), "status", a.get("status"),
                "location", a.get("location"), "movedon", a.get("movedon"), "service_name", a.get("service_name")));
    }

    private static final String[][] LABELS = {
            {"application", "Application No", "आवेदन संख्या", "application_no"}, {"certificate", "Certificate ID", "प्रमाणपत्र आईडी", "certificate_id"},
            {"cert_type", "Certificate Type", "प्रमाणपत्र प्रकार", "certificate_type"}, {"name", "Name", "नाम", "name"},
            {"fat_hus", "Father/Husband Name", "पिता/पति का नाम", "father_name"}, {"cast", "Caste", "जाति", "cast"},
            {"house", "House No", "मकान संख्या", "house_no"}, {"village", "Village", "गाँव", "village"}, {"mohalla", "Mohalla", "मोहल्ला", "mohalla"},
            {"tehsil", "Tehsil", "तहसील", "tehsil"}, {"district", "District", "जिला", "district"},
            {"approval_authourity", "Approved by", "अनुमोदन अधिकारी", "approval_authourity"},
            {"verification_authourity", "Verified by", "सत्यापन अधिकारी", "verification_authourity"}, {"remark", "Remark", "टिप्पणी", "remark"}};

    /** A certificate's details as label/value pairs in English (E) or Hindi (H); errors carry a code. */
    private Object verify(Req r) {
        JsonObject a = application(r);
        if (a == null) return o("code", 404, "message", "No application found with this number");
        if (str(a, "certificate_id").isEmpty() || !str(a, "certificate_id").equalsIgnoreCase(r.s("certificate_id", "").trim()))
            return o("code", 422, "message", "The certificate id does not match this application");
        boolean hindi = r.s("language", "E").equalsIgnoreCase("H");
        JsonObject out = new JsonObject();
        for (String[] l : LABELS) {
            out.addProperty(l[0] + "_label", hindi ? l[2] : l[1]);
            out.addProperty(l[0].equals("application") || l[0].equals("certificate") ? l[3] : l[0].equals("cert_type") ? "certificate_type"
                    : l[0].equals("fat_hus") ? "fat_hus_name" : l[0].equals("house") ? "house_no" : l[0], str(a, l[3]));
        }
        return out;
    }

    // ---------------------------------------------------------------- property tax

    private static final String[] RATES = {"generalTax", "waterTax", "conservancyTax", "lightTax", "educationCess", "serviceTax", "waterSewerage", "estateRent", "otherTax"};

    /**
     * The dues of a tenement for each unpaid financial year: the yearly rates, 18% simple interest a year on past
     * years, notice and warrant fees on old dues, a 10% rebate on the current year's general tax until 30 June,
     * and the property's credit against the oldest year.
     */
    private JsonObject dues(String no, String serviceName) {
        if (no == null || !no.matches("\\d{14}[A-Z]")) throw new ApiError(422, "A tenement number has 14 digits and a capital letter");
        JsonObject p = s.find("properties", "tenementNumber", no);
        if (p == null) throw new ApiError(404, "No property found with tenement number " + no);
        LocalDate today = LocalDate.now();
        int fy = today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, years = p.get("years_due").getAsInt(), total = 0;
        int credit = p.get("credit").getAsInt();
        JsonArray list = new JsonArray();
        for (int y = fy - years + 1; y <= fy; y++) {
            JsonObject d = new JsonObject();
            int base = 0;
            for (String k : RATES) {
                int v = p.getAsJsonObject("rates").get(k).getAsInt();
                d.addProperty(k, v);
                base += v;
            }
            int late = fy - y, interest = base * 18 * late / 100, notice = late >= 1 ? 50 : 0, warrant = late >= 2 ? 100 : 0;
            int discount = late == 0 && !today.isAfter(LocalDate.of(fy, 6, 30)) ? p.getAsJsonObject("rates").get("generalTax").getAsInt() / 10 : 0;
            int cr = y == fy - years + 1 ? credit : 0, sum = base + interest + notice + warrant - discount - cr;
            d.addProperty("financialYear", y + "-" + (y + 1));
            d.addProperty("interest", interest);
            d.addProperty("onlineInterest", 0);
            d.addProperty("noticeFee", notice);
            d.addProperty("warrantFee", warrant);
            d.addProperty("educatioNoticeFee", 0);
            d.addProperty("educationWarrantFee", 0);
            d.addProperty("discount", discount);
            d.addProperty("creditAmount", cr);
            d.addProperty("totalPropertyTax", sum);
            d.addProperty("billDate", y + "-04-01T00:00:00+0530");
            d.addProperty("billDueDate", y + "-06-30T00:00:00+0530");
            list.add(d);
            total += sum;
        }
        JsonArray owners = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("owners")) owners.add(o("ownerName", e));
        JsonObject addr = o("houseName", p.get("houseName"), "streetName", p.get("streetName"), "cityName", p.get("cityName"));
        int rebate = list.size() == 0 ? 0 : list.get(list.size() - 1).getAsJsonObject().get("discount").getAsInt();
        JsonObject out = o("totalPayableAmount", total, "jantriDiscountMessage", list.size() == 0 ? "No dues are pending for this property."
                        : rebate > 0 ? "A rebate of Rs " + rebate + " is included if you pay by 30/06/" + fy + "."
                        : "Interest of 18% a year is charged on the dues of past years.", "duesList", list,
                "propertyDetailsMap", o("tenementNumber", no, "occupierName", p.get("occupierName"), "ownerDetailsList", owners,
                        "propertyAddress", addr, "postalAddress", addr.deepCopy()));
        if (serviceName != null) out.addProperty("serviceName", serviceName);
        return out;
    }

    /** JSON as XML elements: objects become child elements, arrays repeat their element. */
    static String xml(String tag, JsonElement e) {
        StringBuilder b = new StringBuilder();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) b.append(xml(tag, x));
            return b.toString();
        }
        b.append('<').append(tag).append('>');
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) b.append(xml(x.getKey(), x.getValue()));
        else if (!e.isJsonNull()) b.append(esc(e.getAsString()));
        return b.append("</").append(tag).append('>').toString();
    }
}
