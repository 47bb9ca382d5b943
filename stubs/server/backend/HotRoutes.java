package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The home page's hot tab (TabHotFragment and its header), from stubs/data/hot.json: banners,
 * popular projects, advisers (with the logged-in user's own adviser), articles with their read
 * counts, and the user's assessment results. Image paths are answered on this server's own host.
 */
public class HotRoutes implements BackendServer.Routes {
    private static final String WEB = "https://www.app.example/";

    @Override
    public MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        JsonObject data = server.data("hot");
        JsonObject user = server.userOf(request);
        HttpUrl url = request.getRequestUrl();
        boolean get = "GET".equals(request.getMethod());
        boolean post = "POST".equals(request.getMethod());
        if (get && path.equals(BackendServer.API + "activity/app/banner/hot/list")) {
            return BackendServer.ok(banners(data, url));
        } else if (get && path.equals(BackendServer.API + "product/immigrant/first-page/popular-mkt/list")) {
            return BackendServer.ok(popularProjects(data, url));
        } else if (get && path.equals(BackendServer.API + "marketing/adviser/first-page/popular/list")) {
            return BackendServer.ok(advisers(data, url, user));
        } else if (get && path.equals(BackendServer.API + "article/list")) {
            return BackendServer.ok(articles(data, url));
        } else if (post && path.equals(BackendServer.API + "article/read")) {
            return read(data, form(request).queryParameter("articleId"));
        } else if (post && path.equals(BackendServer.API + "product/immigrant/evaluation/first-page/list")) {
            return BackendServer.ok(assessment(data, url, user));
        }
        return null;
    }

    /** Online banners whose end date hasn't passed, by their sort value. */
    private static JsonArray banners(JsonObject data, HttpUrl url) {
        List<JsonObject> shown = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("online").getAsBoolean() && !LocalDate.parse(b.get("endDate").getAsString()).isBefore(today)) {
                shown.add(b);
            }
        }
        shown.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject b : shown) {
            JsonObject out = new JsonObject();
            out.addProperty("bannerUrl", url.resolve(b.get("bannerUrl").getAsString()).toString());
            if (b.has("redirectUrl")) {
                out.addProperty("redirectUrl", b.get("redirectUrl").getAsString());
            }
            list.add(out);
        }
        return list;
    }

    /** The projects with a popular rank, best first, as many as popularProjectCount. */
    private static JsonObject popularProjects(JsonObject data, HttpUrl url) {
        List<JsonObject> ranked = ranked(data.getAsJsonArray("projects"), "popularRank");
        JsonArray list = new JsonArray();
        for (JsonObject p : ranked.subList(0, Math.min(ranked.size(), data.get("popularProjectCount").getAsInt()))) {
            list.add(project(data, url, p));
        }
        JsonObject out = new JsonObject();
        out.addProperty("moreMktListUrl", data.get("moreMktListUrl").getAsString());
        out.add("list", list);
        return out;
    }

    private static JsonObject project(JsonObject data, HttpUrl url, JsonObject p) {
        String no = p.get("mktNo").getAsString();
        String region = p.get("regionCode").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("mktNo", no);
        out.addProperty("mktName", p.get("mktName").getAsString());
        out.addProperty("regionCode", region);
        out.addProperty("regionName", data.getAsJsonObject("regions").get(region).getAsString());
        out.addProperty("regionUrl", WEB + "country/" + region);
        out.addProperty("mktUrl", WEB + "project/" + no);
        out.addProperty("bannerImgUrl", url.resolve("/img/hot/project-" + no + ".png").toString());
        out.add("mktTag", p.get("mktTag").deepCopy());
        return out;
    }

    /** Popular advisers by rank; a logged-in user with an adviser of their own gets it as myExclusive. */
    private static JsonObject advisers(JsonObject data, HttpUrl url, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject a : ranked(data.getAsJsonArray("advisers"), "popularRank")) {
            list.add(adviser(url, a));
        }
        JsonObject out = new JsonObject();
        out.addProperty("moreAdviserListUrl", data.get("moreAdviserListUrl").getAsString());
        out.add("list", list);
        JsonObject exclusive = data.getAsJsonObject("exclusiveAdvisers");
        String mobile = mobileOf(user);
        if (mobile != null && exclusive.has(mobile)) {
            String no = exclusive.get(mobile).getAsString();
            for (JsonElement e : data.getAsJsonArray("advisers")) {
                if (no.equals(e.getAsJsonObject().get("adviserNo").getAsString())) {
                    JsonObject mine = adviser(url, e.getAsJsonObject());
                    mine.addProperty("followLink", WEB + "adviser/" + no + "/follow");
                    mine.addProperty("followQrCodeLink", url.resolve("/img/hot/adviser-" + no + "-qr.png").toString());
                    out.add("myExclusive", mine);
                }
            }
        }
        return out;
    }

    private static JsonObject adviser(HttpUrl url, JsonObject a) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"adviserNo", "adviserName", "adviserMobile", "adviserDesc"}) {
            out.add(key, a.get(key));
        }
        out.add("adviserTag", a.get("adviserTag").deepCopy());
        out.addProperty("adviserAvatar", url.resolve("/img/hot/adviser-" + a.get("adviserNo").getAsString() + ".png").toString());
        return out;
    }

    /** Published articles, newest first, as many as articleCount, with their current read counts. */
    private static JsonArray articles(JsonObject data, HttpUrl url) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("draft") || !a.get("draft").getAsBoolean()) {
                shown.add(a);
            }
        }
        shown.sort(Comparator.comparing((JsonObject a) -> a.get("publishTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : shown.subList(0, Math.min(shown.size(), data.get("articleCount").getAsInt()))) {
            long id = a.get("id").getAsLong();
            JsonObject out = new JsonObject();
            out.addProperty("id", String.valueOf(id));
            out.addProperty("title", a.get("title").getAsString());
            out.addProperty("imageUrl", url.resolve("/img/hot/article-" + id + ".png").toString());
            out.addProperty("readingNum", String.valueOf(a.get("readingNum").getAsLong()));
            out.addProperty("publishTime", a.get("publishTime").getAsString());
            out.addProperty("contentUrl", WEB + "article/" + id);
            list.add(out);
        }
        return list;
    }

    /** Counts one read of a published article and answers the new count; kept for later lists. */
    private static MockResponse read(JsonObject data, String articleId) {
        if (articleId == null || !articleId.matches("\\d{1,18}")) {
            return BackendServer.fail(400, "articleId is required");
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsLong() == Long.parseLong(articleId) && !(a.has("draft") && a.get("draft").getAsBoolean())) {
                long count = a.get("readingNum").getAsLong() + 1;
                a.addProperty("readingNum", count);
                return BackendServer.ok(new JsonPrimitive(String.valueOf(count)));
            }
        }
        return BackendServer.fail(404, "article not found");
    }

    /**
     * The logged-in user's assessment: matched projects by points, the best marked optimal, with
     * whole stars of 20 points and a half star for 10 more. No result (or no user): hasResult false.
     */
    private static JsonObject assessment(JsonObject data, HttpUrl url, JsonObject user) {
        JsonObject conf = data.getAsJsonObject("assessment");
        JsonObject results = conf.getAsJsonObject("results");
        String mobile = mobileOf(user);
        JsonArray list = new JsonArray();
        if (mobile != null && results.has(mobile)) {
            List<Map.Entry<String, JsonElement>> scores = new ArrayList<>(results.getAsJsonObject(mobile).entrySet());
            scores.sort(Comparator.comparingInt((Map.Entry<String, JsonElement> s) -> s.getValue().getAsInt()).reversed());
            for (Map.Entry<String, JsonElement> s : scores) {
                JsonObject p = projectByNo(data, s.getKey());
                int points = s.getValue().getAsInt();
                JsonObject project = project(data, url, p);
                JsonObject item = new JsonObject();
                for (String key : new String[]{"mktUrl", "bannerImgUrl", "mktName", "mktTag"}) {
                    item.add(key, project.get(key));
                }
                item.addProperty("isOptimal", list.size() == 0);
                JsonObject degree = new JsonObject();
                degree.addProperty("points", points);
                degree.addProperty("starRating", points / 20);
                degree.addProperty("isHalfStar", points % 20 >= 10);
                item.add("matchingDegree", degree);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasResult", list.size() > 0);
        out.addProperty("reassessUrl", conf.get("reassessUrl").getAsString());
        out.addProperty("viewAllUrl", conf.get("viewAllUrl").getAsString());
        out.add("list", list);
        return out;
    }

    private static JsonObject projectByNo(JsonObject data, String no) {
        for (JsonElement e : data.getAsJsonArray("projects")) {
            if (no.equals(e.getAsJsonObject().get("mktNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no project " + no);
    }

    /** The user's mobile, or null without a user or before a WeChat account binds one. */
    private static String mobileOf(JsonObject user) {
        return user == null || !user.has("mobile") ? null : user.get("mobile").getAsString();
    }

    /** The items that have this rank field, lowest rank first. */
    private static List<JsonObject> ranked(JsonArray items, String rank) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().has(rank)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(o -> o.get(rank).getAsInt()));
        return out;
    }

    /** A form-encoded body read as query parameters. */
    private static HttpUrl form(RecordedRequest request) {
        return HttpUrl.get("http://form/?" + request.getBody().clone().readUtf8());
    }
}
