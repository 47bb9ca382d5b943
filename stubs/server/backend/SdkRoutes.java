/*
 * Answers the config, log and experiment paths from the shared "sdk" data object while holding its
 * lock, returns null for any other path, and returns 405 for a known path called with the wrong
 * method. A log batch is checked in full before it is appended, so one bad event rejects the whole
 * batch. An experiment's variant comes from the hash of selfTag plus ":" plus experiment id, taken
 * modulo 100 and walked against running weight totals. With weights 50 and 50, bucket 73 passes 50
 * and stops at 100, giving the second version, and a bucket past every total keeps the last one.
 * The choice is then stored in assignments, so later calls repeat it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * SDK services of the backend stand-in (not part of the app), from stubs/data/sdk.json: the
 * tracking SDK's config by key, its log endpoint (each accepted batch is appended to the data's
 * "received" list, where tests read it), and the A/B experiments of a project. A device keeps the
 * variant it was first given in each experiment.
 */
public class SdkRoutes implements BackendServer.Routes {
    private static final String CONFIG = "/api/sdb/config-center/get";
    private static final String LOG = "/log";
    private static final String HAWKEYE = "/api/hawkeye/experiment/query";

    /** selfTag + ":" + experimentId -> version given */
    private final Map<String, String> assignments = new HashMap<>();

    @Override
    public MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        if (!path.equals(CONFIG) && !path.equals(LOG) && !path.equals(HAWKEYE)) {
            return null;
        }
        JsonObject data = server.data("sdk");
        synchronized (data) {
            if (path.equals(CONFIG) && "GET".equals(request.getMethod())) {
                String key = request.getRequestUrl().queryParameter("key");
                if (key == null || key.isEmpty()) {
                    return BackendServer.fail(400, "key不能为空");
                }
                JsonElement config = data.getAsJsonObject("configs").get(key);
                return config == null ? BackendServer.fail(404, "配置不存在")
                        : BackendServer.ok(config.deepCopy());
            } else if (path.equals(LOG) && "POST".equals(request.getMethod())) {
                return log(request.getBody().readUtf8(), data);
            } else if (path.equals(HAWKEYE) && "POST".equals(request.getMethod())) {
                return experiments(form(request.getBody().readUtf8()), data, server);
            }
            return BackendServer.status(405);
        }
    }

    /** Accepts a JSON array of events of known apps, all or none; answers the number kept. */
    private static MockResponse log(String body, JsonObject data) {
        JsonArray batch;
        try {
            batch = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            return BackendServer.status(400);
        }
        if (batch.size() == 0) {
            return BackendServer.status(400);
        }
        JsonArray apps = data.getAsJsonArray("logApps");
        for (JsonElement element : batch) {
            if (!element.isJsonObject() || !element.getAsJsonObject().has("opTime")) {
                return BackendServer.status(400);
            }
            JsonObject event = element.getAsJsonObject();
            // page and action events name their app; ad events carry their ad position instead
            boolean known = event.has("appKey") ? apps.contains(event.get("appKey")) : event.has("adPositionId");
            if (!known) {
                return BackendServer.status(403);
            }
        }
        data.getAsJsonArray("received").add(batch);
        return BackendServer.ok(new JsonPrimitive(batch.size()));
    }

    /**
     * The running experiments of the project and biz (login-only ones for a logged-in token), each
     * with the device's variant: picked by weight from a hash of selfTag, then kept.
     */
    private MockResponse experiments(Map<String, String> form, JsonObject data, BackendServer server) {
        int projectId;
        try {
            projectId = Integer.parseInt(form.get("projectId"));
        } catch (NumberFormatException e) {
            return BackendServer.fail(400, "projectId错误");
        }
        String selfTag = form.containsKey("selfTag") ? form.get("selfTag") : "";
        String token = null;
        try {
            String extInfo = form.containsKey("extInfo") ? form.get("extInfo") : "{}";
            JsonObject ext = JsonParser.parseString(extInfo).getAsJsonObject();
            token = ext.has("authorizationV2") ? ext.get("authorizationV2").getAsString() : null;
        } catch (RuntimeException e) {
            return BackendServer.fail(400, "extInfo错误");
        }
        boolean loggedIn = server.userByToken(token) != null;
        boolean projectKnown = false;
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("experiments")) {
            JsonObject experiment = element.getAsJsonObject();
            if (experiment.get("projectId").getAsInt() != projectId) {
                continue;
            }
            projectKnown = true;
            boolean loginOnly = experiment.has("audience") && "login".equals(experiment.get("audience").getAsString());
            if (!experiment.get("biz").getAsString().equals(form.get("biz"))
                    || !"running".equals(experiment.get("status").getAsString()) || (loginOnly && !loggedIn)) {
                continue;
            }
            JsonObject variant = variant(selfTag, experiment);
            JsonObject out = new JsonObject();
            out.add("experimentId", experiment.get("experimentId"));
            out.add("version", variant.get("version"));
            out.add("extInfo", variant.get("extInfo").deepCopy());
            result.add(out);
        }
        if (!projectKnown) {
            return BackendServer.fail(1001, "项目不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return BackendServer.ok(answer);
    }

    private JsonObject variant(String selfTag, JsonObject experiment) {
        String key = selfTag + ":" + experiment.get("experimentId").getAsString();
        JsonArray variants = experiment.getAsJsonArray("variants");
        String given = assignments.get(key);
        if (given == null) {
            int bucket = Math.floorMod(key.hashCode(), 100);
            int upTo = 0;
            for (JsonElement element : variants) {
                upTo += element.getAsJsonObject().get("weight").getAsInt();
                given = element.getAsJsonObject().get("version").getAsString();
                if (bucket < upTo) {
                    break;
                }
            }
            assignments.put(key, given);
        }
        for (JsonElement element : variants) {
            if (element.getAsJsonObject().get("version").getAsString().equals(given)) {
                return element.getAsJsonObject();
            }
        }
        return variants.get(0).getAsJsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
