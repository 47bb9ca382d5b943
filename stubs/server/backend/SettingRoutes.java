/*
 * Answers the three user-info-collect paths with every call under one lock, returning 401 when no
 * user is logged in and null for paths outside that prefix. Second-list content comes from the
 * user's profile field, where an 11-character value is shown as its first three characters, four
 * asterisks and its last four. Otherwise it comes from the newest report for the item's reportKey
 * whose time falls within the chosen number of days. Reports are seeded once, on first use, from
 * the data file, with each time set that many days before that moment. Each device-info/add
 * carrying a non-empty value for a known report key appends one report holding just those values.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Settings area of the backend stand-in (not part of the app): the personal-info checklist of
 * stubs/data/setting.json for the logged-in user. The first list is the data file's categories;
 * the second list fills each item's content from the user's profile or from the newest device-info
 * report within the chosen period. device-info/add keeps the reported values for later requests.
 */
public class SettingRoutes implements BackendServer.Routes {
    private static final String COLLECT = BackendServer.API + "app/user/setting/user-info-collect/";
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** Device-info reports, oldest first; seeded from the data file on first use. */
    private List<Report> reports;

    private static class Report {
        final String owner;
        final long time;
        final JsonObject info;

        Report(String owner, long time, JsonObject info) {
            this.owner = owner;
            this.time = time;
            this.info = info;
        }
    }

    @Override
    public synchronized MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        if (!path.startsWith(COLLECT)) {
            return null;
        }
        JsonObject data = server.data("setting");
        JsonObject user = server.userOf(request);
        if (path.equals(COLLECT + "first-list") && "GET".equals(request.getMethod())) {
            if (user == null) {
                return BackendServer.fail(401, "请先登录");
            }
            JsonObject first = new JsonObject();
            first.addProperty("tips", data.get("tips").getAsString());
            first.add("list", data.getAsJsonArray("categories").deepCopy());
            return BackendServer.ok(first);
        } else if (path.equals(COLLECT + "second-list") && "GET".equals(request.getMethod())) {
            if (user == null) {
                return BackendServer.fail(401, "请先登录");
            }
            return secondList(request.getRequestUrl().queryParameter("firstType"),
                    request.getRequestUrl().queryParameter("period"), user, data);
        } else if (path.equals(COLLECT + "device-info/add") && "POST".equals(request.getMethod())) {
            if (user == null) {
                return BackendServer.fail(401, "请先登录");
            }
            return add(request, user, data);
        }
        return null;
    }

    /** The items of one category, each with what was collected for the user in the period. */
    private MockResponse secondList(String firstType, String period, JsonObject user, JsonObject data) {
        JsonObject items = data.getAsJsonObject("items");
        if (firstType == null || !items.has(firstType)) {
            return BackendServer.fail(400, "未知的信息类别");
        }
        JsonObject periods = data.getAsJsonObject("periods");
        if (period == null || !periods.has(period)) {
            return BackendServer.fail(400, "未知的时间范围");
        }
        long since = System.currentTimeMillis() - periods.get(period).getAsInt() * DAY;
        String owner = owner(user);
        JsonArray list = new JsonArray();
        for (JsonElement element : items.getAsJsonArray(firstType)) {
            JsonObject item = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"describe", "purpose", "scene", "situation"}) {
                out.add(key, item.get(key));
            }
            String content = null;
            if (item.has("userField") && user.has(item.get("userField").getAsString())) {
                content = user.get(item.get("userField").getAsString()).getAsString();
                if (item.has("masked") && content.length() == 11) {
                    content = content.substring(0, 3) + "****" + content.substring(7);
                }
            } else if (item.has("reportKey")) {
                content = newest(owner, item.get("reportKey").getAsString(), since, data);
            }
            if (content != null) {
                out.addProperty("content", content);
            }
            list.add(out);
        }
        JsonObject second = new JsonObject();
        second.addProperty("firstType", firstType);
        second.add("list", list);
        return BackendServer.ok(second);
    }

    /** Keeps the body's values for the keys some checklist item reports; true when any was kept. */
    private MockResponse add(RecordedRequest request, JsonObject user, JsonObject data) {
        JsonObject body;
        try {
            body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.fail(400, "请求格式错误");
        }
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> category : data.getAsJsonObject("items").entrySet()) {
            for (JsonElement item : category.getValue().getAsJsonArray()) {
                JsonElement key = item.getAsJsonObject().get("reportKey");
                if (key != null && body.has(key.getAsString()) && !body.get(key.getAsString()).isJsonNull()
                        && !body.get(key.getAsString()).getAsString().isEmpty()) {
                    info.add(key.getAsString(), body.get(key.getAsString()));
                }
            }
        }
        if (info.size() > 0) {
            reports(data).add(new Report(owner(user), System.currentTimeMillis(), info));
        }
        return BackendServer.ok(new JsonPrimitive(info.size() > 0));
    }

    /** Whose reports: the user's mobile, or the account itself for one without a mobile. */
    private static String owner(JsonObject user) {
        return user.has("mobile") ? user.get("mobile").getAsString() : "account@" + System.identityHashCode(user);
    }

    /** The newest value the user reported for the key since the time, or null. */
    private String newest(String owner, String key, long since, JsonObject data) {
        String value = null;
        long newest = Long.MIN_VALUE;
        for (Report report : reports(data)) {
            if (report.owner.equals(owner) && report.time >= since && report.time >= newest && report.info.has(key)) {
                value = report.info.get(key).getAsString();
                newest = report.time;
            }
        }
        return value;
    }

    private List<Report> reports(JsonObject data) {
        if (reports == null) {
            reports = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement element : data.getAsJsonArray("reports")) {
                JsonObject seed = element.getAsJsonObject();
                reports.add(new Report(seed.get("mobile").getAsString(), now - seed.get("daysAgo").getAsInt() * DAY,
                        seed.getAsJsonObject("info")));
            }
        }
        return reports;
    }
}
