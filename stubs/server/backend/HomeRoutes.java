package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Home area of the backend stand-in (not part of the app): the immigration countries, one
 * country's details, its project stream (newest id first, paged by pageSize and minId), and the
 * home and navigation constants, all from stubs/data/home.json.
 */
public class HomeRoutes implements BackendServer.Routes {
    /** businessType of the immigration countries; others are not listed. */
    private static final int IMMIGRATION = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;

    @Override
    public MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        JsonObject data = server.data("home");
        String method = request.getMethod();
        if (path.equals(BackendServer.API + "immigrant/query-all") && "GET".equals(method)) {
            return BackendServer.ok(countries(data));
        } else if (path.equals(BackendServer.API + "immigrant/query-single") && "GET".equals(method)) {
            String regionCode = request.getRequestUrl().queryParameter("regionCode");
            if (regionCode == null || regionCode.isEmpty()) {
                return BackendServer.fail(400, "regionCode不能为空");
            }
            JsonObject country = country(data, regionCode);
            return country == null ? BackendServer.fail(404, "国家不存在") : BackendServer.ok(country);
        } else if (path.equals(BackendServer.API + "product/immigrant/mkt/stream/list/by-code") && "POST".equals(method)) {
            return projects(data, body(request));
        } else if (path.equals(BackendServer.API + "dict/app/constant/navigation") && "GET".equals(method)) {
            return BackendServer.ok(data.get("navigation"));
        } else if (path.equals(BackendServer.API + "dict/app/constant") && "GET".equals(method)) {
            return BackendServer.ok(data.get("constant"));
        }
        return null;
    }

    /** The immigration countries, by their sort value. */
    private static JsonArray countries(JsonObject data) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("businessType").getAsInt() == IMMIGRATION) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject country(JsonObject data, String regionCode) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (regionCode.equals(e.getAsJsonObject().get("regionCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of a country's projects, newest id first; minId asks for the ids below it. */
    private static MockResponse projects(JsonObject data, JsonObject body) {
        String regionCode = text(body, "regionCode");
        if (regionCode == null || regionCode.isEmpty()) {
            return BackendServer.fail(400, "regionCode不能为空");
        }
        JsonObject country = country(data, regionCode);
        if (country == null) {
            return BackendServer.fail(404, "国家不存在");
        }
        int pageSize;
        int below;
        try {
            pageSize = number(body, "pageSize", DEFAULT_PAGE_SIZE);
            below = number(body, "minId", Integer.MAX_VALUE);
        } catch (NumberFormatException e) {
            return BackendServer.fail(400, "参数格式错误");
        }
        if (pageSize <= 0) {
            return BackendServer.fail(400, "pageSize必须大于0");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (regionCode.equals(p.get("regionCode").getAsString()) && p.get("id").getAsInt() < below) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        JsonObject page = new JsonObject();
        for (JsonObject p : found.subList(0, Math.min(pageSize, found.size()))) {
            JsonObject item = p.deepCopy();
            String mktNo = item.get("mktNo").getAsString();
            item.addProperty("mktUrl", "https://www.app.example/mkt/" + mktNo);
            item.addProperty("bannerImgUrl", "https://www.app.example/img/" + mktNo + ".png");
            item.addProperty("regionName", country.get("name").getAsString());
            item.add("regionUrl", country.get("entryAreaUrl"));
            list.add(item);
        }
        if (list.size() > 0) {
            page.addProperty("maxId", list.get(0).getAsJsonObject().get("id").getAsInt());
            page.addProperty("minId", list.get(list.size() - 1).getAsJsonObject().get("id").getAsInt());
        }
        page.add("list", list);
        return BackendServer.ok(page);
    }

    /** The request's JSON body, or an empty object. */
    private static JsonObject body(RecordedRequest request) {
        String text = request.getBody().clone().readString(StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static int number(JsonObject body, String name, int absent) {
        String value = text(body, name);
        return value == null ? absent : Integer.parseInt(value.trim());
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
