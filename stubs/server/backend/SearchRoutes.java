package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Search area of the backend stand-in (not part of the app): fuzzy search over the regions and
 * products of stubs/data/search.json, and a keyword history per logged-in user (else per device
 * id header), newest first, kept for later requests.
 */
public class SearchRoutes implements BackendServer.Routes {
    /** history key -> keywords, newest first */
    private final Map<String, LinkedList<String>> histories = new HashMap<>();

    @Override
    public MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        JsonObject data = server.data("search");
        if (path.equals(BackendServer.API + "search/immigrant") && "GET".equals(request.getMethod())) {
            return fuzzy(request.getRequestUrl().queryParameter("keyword"), data);
        } else if (path.equals(BackendServer.API + "search/keyword/query-history") && "GET".equals(request.getMethod())) {
            JsonArray list = new JsonArray();
            for (String keyword : history(request, server, data)) {
                list.add(keyword);
            }
            return BackendServer.ok(list);
        } else if (path.equals(BackendServer.API + "search/keyword/add") && "POST".equals(request.getMethod())) {
            String keyword = form(request).get("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return BackendServer.fail(400, "关键词不能为空");
            }
            LinkedList<String> history = history(request, server, data);
            history.remove(keyword.trim());
            history.addFirst(keyword.trim());
            while (history.size() > data.get("historyMax").getAsInt()) {
                history.removeLast();
            }
            return BackendServer.ok(null);
        } else if (path.equals(BackendServer.API + "search/keyword/clear") && "POST".equals(request.getMethod())) {
            history(request, server, data).clear();
            return BackendServer.ok(null);
        }
        return null;
    }

    /** Items whose name contains the keyword (ignoring case), in data order, at most maxResults. */
    private static MockResponse fuzzy(String keyword, JsonObject data) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return BackendServer.fail(400, "关键词不能为空");
        }
        String kwd = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("items")) {
            String name = item.getAsJsonObject().get("name").getAsString();
            if (name.toLowerCase(Locale.ROOT).contains(kwd) && found.size() < data.get("maxResults").getAsInt()) {
                found.add(item.deepCopy());
            }
        }
        return BackendServer.ok(found);
    }

    /** The caller's history: by user when logged in (seeded from the data file), else by device. */
    private LinkedList<String> history(RecordedRequest request, BackendServer server, JsonObject data) {
        JsonObject user = server.userOf(request);
        // a WeChat user may have no mobile yet
        String mobile = user == null || !user.has("mobile") ? null : user.get("mobile").getAsString();
        String deviceId = request.getHeader("deviceId");
        String key = user == null ? "device:" + (deviceId == null ? "" : deviceId)
                : mobile != null ? "user:" + mobile : "user@" + System.identityHashCode(user);
        return histories.computeIfAbsent(key, k -> {
            LinkedList<String> list = new LinkedList<>();
            JsonObject seeds = data.getAsJsonObject("history");
            if (mobile != null && seeds.has(mobile)) {
                for (JsonElement keyword : seeds.getAsJsonArray(mobile)) {
                    list.add(keyword.getAsString());
                }
            }
            return list;
        });
    }

    /** The form fields of a url-encoded POST body. */
    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String body = request.getBody().clone().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }
}
