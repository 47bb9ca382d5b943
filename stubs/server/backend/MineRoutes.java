package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Mine area of the backend stand-in (not part of the app): the logged-in user's orders from
 * stubs/data/mine.json (their payer mobile, newest payment first, only after the user agreed to
 * the order-query consent), and user/update-info, which changes the logged-in user so that later
 * user/qry-info answers show it.
 */
public class MineRoutes implements BackendServer.Routes {

    @Override
    public MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        String method = request.getMethod();
        if (path.equals(BackendServer.API + "order/app/my-order") && "GET".equals(method)) {
            JsonObject user = server.userOf(request);
            if (user == null) {
                return BackendServer.status(401);
            }
            if (!flag(user, "searchOrderConfirmProtocolFlag")) {
                return BackendServer.fail(403, "请先同意订单查询授权");
            }
            boolean showAll = Boolean.parseBoolean(request.getRequestUrl().queryParameter("isShowAll"));
            // a WeChat account without a mobile has no orders yet
            String mobile = user.has("mobile") ? user.get("mobile").getAsString() : null;
            return BackendServer.ok(orders(server.data("mine"), mobile, showAll));
        } else if (path.equals(BackendServer.API + "user/update-info") && "POST".equals(method)) {
            JsonObject user = server.userOf(request);
            if (user == null) {
                return BackendServer.status(401);
            }
            return update(server.data("mine"), user, request.getBody().clone().readUtf8());
        }
        return null;
    }

    /** The user's orders, newest payment first; only the newest one unless showAll. */
    private static JsonArray orders(JsonObject data, String mobile, boolean showAll) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (mobile != null && mobile.equals(e.getAsJsonObject().get("payerMobile").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> o.get("payFinishTime").getAsString()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject order : mine) {
            if (!showAll && out.size() == 1) {
                break;
            }
            out.add(order.deepCopy());
        }
        return out;
    }

    /** Copies the updatable fields of the JSON body onto the user; each must keep its type. */
    private static MockResponse update(JsonObject data, JsonObject user, String body) {
        JsonObject fields;
        try {
            fields = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.fail(400, "参数错误");
        }
        JsonObject changes = new JsonObject();
        for (JsonElement name : data.getAsJsonArray("updatableFields")) {
            String key = name.getAsString();
            if (fields.has(key)) {
                JsonElement value = fields.get(key);
                boolean isBoolean = value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean();
                if (user.has(key) && user.get(key).getAsJsonPrimitive().isBoolean() != isBoolean) {
                    return BackendServer.fail(400, key + "类型错误");
                }
                changes.add(key, value);
            }
        }
        if (changes.size() == 0) {
            return BackendServer.fail(400, "没有可修改的信息");
        }
        for (String key : changes.keySet()) {
            user.add(key, changes.get(key));
        }
        return BackendServer.ok(null);
    }

    private static boolean flag(JsonObject user, String key) {
        return user.has(key) && user.get(key).getAsBoolean();
    }
}
