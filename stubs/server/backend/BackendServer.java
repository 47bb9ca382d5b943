package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

/**
 * Stand-in for the app's backend (not part of the app): a small HTTP server on 127.0.0.1 that the
 * tests and the start point the app at. It answers the paths the app calls in the envelope the app
 * reads ({code: 0 ok, data, msg}), computed from each request and from stubs/data/backend.json,
 * and keeps what a request changes (logins, flags) for later requests. It is the data's image host
 * too: each image that an answer named is a small PNG of one colour of its own.
 */
public class BackendServer extends Dispatcher {
    public static final String API = "/api/pay/biz-trade-api/open/";
    private static final String IMAGE_HOST = "https://www.app.example/img/";

    /** One area's paths: the answer to a request, or null when the path isn't the area's. */
    public interface Routes {
        MockResponse answer(String path, RecordedRequest request, BackendServer server);
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    /** token -> user, filled by logins */
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> dataFiles = new HashMap<>();
    private final List<Routes> routes = new ArrayList<>();
    /** The images that answers named on the image host, by their path below it. */
    private final Set<String> images = ConcurrentHashMap.newKeySet();
    /** This server's /img/ (read once: MockWebServer.url() waits on a lock that shutdown holds). */
    private String imageHost;
    /** An image URL on this server's /img/; group 1 is its path below it. */
    private Pattern imageUrl;

    public BackendServer() throws IOException {
        data = data("backend");
        // area routes
        routes.add(new SdkRoutes());
        routes.add(new LoginRoutes());
        routes.add(new MineRoutes());
        routes.add(new SettingRoutes());
        routes.add(new HotRoutes());
        routes.add(new HomeRoutes());
        routes.add(new SearchRoutes());
    }

    /** stubs/data/NAME.json, read once. */
    public synchronized JsonObject data(String name) {
        return dataFiles.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/" + n + ".json").toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL to hand to the app. */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        imageHost = server.url("/img/").toString();
        imageUrl = Pattern.compile(Pattern.quote(imageHost) + "([^\"\\s]+)");
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The next request the server received, or null after the timeout. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** Logs the user with this mobile in and returns the token the app then sends. */
    public String login(String mobile) {
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            throw new IllegalArgumentException("no user " + mobile);
        }
        return login(user);
    }

    /** Logs this user in (one of the users, also one without a mobile) and returns its token. */
    public synchronized String login(JsonObject user) {
        String name = user.has("mobile") ? user.get("mobile").getAsString() : "wx";
        String token = "token-" + name + "-" + (usersByToken.size() + 1);
        usersByToken.put(token, user);
        return token;
    }

    /** The user with this mobile, or null. */
    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonElement own = user.getAsJsonObject().get("mobile");
            if (own != null && own.getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a user (a login of an unknown mobile or WeChat account registers it). */
    public synchronized JsonObject register(JsonObject user) {
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** A user's number among the users (1 for the first), or 0 if unknown. */
    public synchronized int userNumber(JsonObject user) {
        JsonArray users = data.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i) == user) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        MockResponse answer = answer(request);
        // The data files name images on the app's image host; the stand-in is that host here, and
        // serves each image that an answer names.
        String body = answer.getBody() == null ? "" : answer.getBody().clone().readUtf8();
        if (!body.contains(IMAGE_HOST) && !body.contains(imageHost)) {
            return answer;
        }
        body = body.replace(IMAGE_HOST, imageHost);
        Matcher named = imageUrl.matcher(body);
        while (named.find()) {
            images.add(named.group(1));
        }
        return answer.setBody(body);
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        JsonObject user = userOf(request);
        if (path.startsWith("/img/")) {
            return images.contains(path.substring("/img/".length())) ? image(path) : status(404);
        } else if (path.equals(API + "dict/app/constant/my")) {
            return ok(data.getAsJsonObject("constants").get("my"));
        } else if (path.equals(API + "common-apollo/app/tripartite-login-show-flag")) {
            return ok(data.get("tripartiteLoginShowFlag"));
        } else if (path.equals(API + "user/qry-info")) {
            return user == null ? status(401) : ok(userInfo(user));
        }
        for (Routes area : routes) {
            MockResponse answer = area.answer(path, request, this);
            if (answer != null) {
                return answer;
            }
        }
        return status(404);
    }

    /** The logged-in user whose token the request carries (header AuthorizationV2 or param token), or null. */
    public JsonObject userOf(RecordedRequest request) {
        String token = request.getHeader("AuthorizationV2");
        if (token == null || token.isEmpty()) {
            token = request.getRequestUrl().queryParameter("token");
        }
        return userByToken(token);
    }

    /** The logged-in user with this token, or null. */
    public JsonObject userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        // a WeChat account has no mobile until one is bound
        JsonElement own = info.remove("mobile");
        if (own != null) {
            String mobile = own.getAsString();
            info.addProperty("mobileDes", mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        return info;
    }

    /** A small PNG of one solid colour, picked by the image's path. */
    private static MockResponse image(String path) {
        BufferedImage png = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(new Random(path.hashCode()).nextFloat(), 0.5f, 0.85f);
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                png.setRGB(x, y, rgb);
            }
        }
        Buffer body = new Buffer();
        try {
            ImageIO.write(png, "png", body.outputStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
    }

    /** The app's envelope with code 0. */
    public static MockResponse ok(JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", payload);
        body.addProperty("msg", "success");
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(new Gson().toJson(body));
    }

    /** The app's envelope with an error code and message. */
    public static MockResponse fail(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(new Gson().toJson(body));
    }

    public static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code).setBody("");
    }
}
