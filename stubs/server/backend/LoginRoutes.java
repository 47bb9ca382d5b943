package backend;

import com.geetest.onelogin.OneLoginHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

/**
 * Login area of the backend stand-in (not part of the app): the account API under /api/account/
 * (base URL SDLoginSdk.setHost) with its rules from stubs/data/login.json. SMS codes per mobile
 * and key (a mobile that asks again within the window must pass the captcha first; the captcha
 * pass sends the code), SMS login (an unknown mobile registers), binding a mobile to the logged-in
 * account, WeChat login and binding by auth code, and the carrier one-tap login. The stand-in's
 * SMS gateway puts each code it sends into login.json's "outbox" (mobile -> last code).
 */
public class LoginRoutes implements BackendServer.Routes {
    private static final String ACCOUNT = "/api/account/";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The app opens its captcha on this code. */
    private static final int CAPTCHA_REQUIRED = 71211;
    private static final int CAPTCHA_FAILED = 71212;
    private static final int BAD_MOBILE = 70001;
    private static final int BAD_PARAMS = 70002;
    private static final int BAD_CODE = 70003;
    private static final int MOBILE_TAKEN = 70010;
    private static final int WX_CODE_INVALID = 70020;
    private static final int WX_TAKEN = 70021;
    private static final int ONE_LOGIN_FAILED = 70040;
    private static final int NOT_LOGGED_IN = 70401;

    /** A code sent to a mobile for a key. */
    private static final class Sms {
        final String code;
        final long expires;
        int attempts;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** mobile|key -> the code last sent */
    private final Map<String, Sms> codes = new HashMap<>();
    /** mobile -> times codes were sent */
    private final Map<String, List<Long>> sends = new HashMap<>();
    /** mobile|key -> captcha challenge handed out */
    private final Map<String, String> challenges = new HashMap<>();
    private final Set<String> usedWxCodes = new HashSet<>();
    private final Set<String> usedProcesses = new HashSet<>();
    /** WeChat openid -> account; filled from login.json's "linked" on first use */
    private Map<String, JsonObject> wxAccounts;

    @Override
    public synchronized MockResponse answer(String path, RecordedRequest request, BackendServer server) {
        // a base URL ending in "/" before a path starting with "/" gives "//"
        String own = path.replaceFirst("^/+", "/");
        if (!own.startsWith(ACCOUNT)) {
            return null;
        }
        JsonObject data = server.data("login");
        String route = own.substring(ACCOUNT.length());
        if (route.startsWith("resource/vc/")) {
            return "GET".equals(request.getMethod()) ? vcImage(route.substring("resource/vc/".length()), data) : null;
        }
        if (!"POST".equals(request.getMethod())) {
            return null;
        }
        Map<String, String> p = params(request);
        switch (route) {
            case "v3/verify-code-send":
                return sendCode(p, data);
            case "v3/start-captcha":
                return startCaptcha(p, data);
            case "v3/verify-captcha":
                return verifyCaptcha(p, data);
            case "v3/reg-mobile":
                return regMobile(p, data, server);
            case "v3/bind-mobile":
                return bindMobile(p, request, data, server);
            case "v2/regWithWxByApp":
                return loginWithWx(p, data, server);
            case "v2/app-bind-wx":
                return bindWx(p, request, data, server);
            case "v2/oneLogin":
                return oneLogin(p, data, server);
            case "v2/bindMobileWithOneLogin":
                return oneBind(p, request, data, server);
            default:
                return null;
        }
    }

    /** The verify-code picture: the path carries the mobile's digits as letters (vcDigits), "i", the key's tail. */
    private static MockResponse vcImage(String name, JsonObject data) {
        String digits = data.get("vcDigits").getAsString();
        int end = name.indexOf('i');
        if (end < 0 || !name.endsWith(".jpg")) {
            return BackendServer.status(404);
        }
        StringBuilder mobile = new StringBuilder();
        for (char c : name.substring(0, end).toCharArray()) {
            mobile.append(digits.indexOf(c));
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return BackendServer.status(404);
        }
        // a 1x1 GIF stands for the picture
        byte[] gif = Base64.getDecoder().decode("R0lGODlhAQABAAAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
        return new MockResponse().setHeader("Content-Type", "image/gif").setBody(new Buffer().write(gif));
    }

    private MockResponse sendCode(Map<String, String> p, JsonObject data) {
        String mobile = p.get("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return BackendServer.fail(BAD_MOBILE, "手机号格式不正确");
        }
        if (empty(p.get("key"))) {
            return BackendServer.fail(BAD_PARAMS, "参数错误");
        }
        JsonObject sms = data.getAsJsonObject("sms");
        if (recentSends(mobile, sms) >= sms.get("freeSendsPerMobile").getAsInt()) {
            return BackendServer.fail(CAPTCHA_REQUIRED, "请先完成安全验证");
        }
        deliver(mobile, p.get("key"), data);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private MockResponse startCaptcha(Map<String, String> p, JsonObject data) {
        String mobile = p.get("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches() || empty(p.get("key"))) {
            return BackendServer.fail(BAD_PARAMS, "参数错误");
        }
        String challenge = hex(16);
        challenges.put(mobile + "|" + p.get("key"), challenge);
        JsonObject api1 = new JsonObject();
        api1.addProperty("success", 1);
        api1.addProperty("gt", data.getAsJsonObject("captcha").get("gt").getAsString());
        api1.addProperty("challenge", challenge);
        api1.addProperty("new_captcha", true);
        return BackendServer.ok(new JsonPrimitive(api1.toString()));
    }

    /** A solved captcha for the challenge handed out sends the code it stood in front of. */
    private MockResponse verifyCaptcha(Map<String, String> p, JsonObject data) {
        String challenge = challenges.remove(p.get("mobile") + "|" + p.get("key"));
        if (challenge == null || !challenge.equals(p.get("geetestChallenge"))
                || empty(p.get("geetestValidate")) || empty(p.get("geetestSeccode"))) {
            return BackendServer.fail(CAPTCHA_FAILED, "安全验证未通过");
        }
        deliver(p.get("mobile"), p.get("key"), data);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** SMS login; an unknown mobile registers. */
    private MockResponse regMobile(Map<String, String> p, JsonObject data, BackendServer server) {
        MockResponse bad = checkThirdType(p, data);
        if (bad == null) {
            bad = checkCode(p, data);
        }
        if (bad != null) {
            return bad;
        }
        String mobile = p.get("mobile");
        return logInMobile(mobile, p, data, server);
    }

    /** Logs the mobile's account in, registering the mobile first when it has none. */
    private MockResponse logInMobile(String mobile, Map<String, String> p, JsonObject data, BackendServer server) {
        JsonObject user = server.userByMobile(mobile);
        if (user == null) {
            user = newUser(data, "用户" + mobile.substring(7), null);
            user.addProperty("mobile", mobile);
            server.register(user);
        }
        return BackendServer.ok(account(user, server.login(user), p, server));
    }

    /** Binds an SMS-checked mobile to the logged-in account. */
    private MockResponse bindMobile(Map<String, String> p, RecordedRequest request, JsonObject data,
            BackendServer server) {
        String token = tokenOf(request, p);
        JsonObject user = server.userByToken(token);
        if (user == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "请先登录");
        }
        MockResponse bad = checkThirdType(p, data);
        if (bad == null) {
            bad = checkCode(p, data);
        }
        if (bad == null) {
            bad = bind(user, p.get("mobile"), server);
        }
        return bad != null ? bad : BackendServer.ok(account(user, token, p, server));
    }

    /** WeChat login by auth code: a linked account logs in, a new WeChat account registers without a mobile. */
    private MockResponse loginWithWx(Map<String, String> p, JsonObject data, BackendServer server) {
        MockResponse bad = checkThirdType(p, data);
        if (bad != null) {
            return bad;
        }
        String openid = wxOpenid(p.get("thirdCode"), data);
        if (openid == null) {
            return BackendServer.fail(WX_CODE_INVALID, "微信授权已失效，请重新授权");
        }
        JsonObject user = wxAccounts(data, server).get(openid);
        if (user == null) {
            JsonObject profile = data.getAsJsonObject("wechat").getAsJsonObject("profiles").getAsJsonObject(openid);
            user = server.register(newUser(data, profile.get("nickname").getAsString(),
                    profile.get("headimgurl").getAsString()));
            wxAccounts.put(openid, user);
        }
        return BackendServer.ok(account(user, server.login(user), p, server));
    }

    /** Links a WeChat account to the logged-in account. */
    private MockResponse bindWx(Map<String, String> p, RecordedRequest request, JsonObject data, BackendServer server) {
        JsonObject user = server.userOf(request);
        if (user == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "请先登录");
        }
        MockResponse bad = checkThirdType(p, data);
        if (bad != null) {
            return bad;
        }
        String openid = wxOpenid(p.get("thirdCode"), data);
        if (openid == null) {
            return BackendServer.fail(WX_CODE_INVALID, "微信授权已失效，请重新授权");
        }
        JsonObject owner = wxAccounts(data, server).get(openid);
        if (owner != null && owner != user) {
            return BackendServer.fail(WX_TAKEN, "该微信已绑定其他账号");
        }
        wxAccounts.put(openid, user);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** Carrier one-tap login: the carrier's process and token name the mobile; an unknown mobile registers. */
    private MockResponse oneLogin(Map<String, String> p, JsonObject data, BackendServer server) {
        MockResponse bad = checkThirdType(p, data);
        if (bad != null) {
            return bad;
        }
        String mobile = carrierMobile(p);
        if (mobile == null) {
            return BackendServer.fail(ONE_LOGIN_FAILED, "一键登录失败，请使用验证码登录");
        }
        return logInMobile(mobile, p, data, server);
    }

    /** Carrier one-tap bind of the account whose token the form's AuthorizationV2 carries. */
    private MockResponse oneBind(Map<String, String> p, RecordedRequest request, JsonObject data,
            BackendServer server) {
        String token = tokenOf(request, p);
        JsonObject user = server.userByToken(token);
        if (user == null) {
            return BackendServer.fail(NOT_LOGGED_IN, "请先登录");
        }
        MockResponse bad = checkThirdType(p, data);
        if (bad != null) {
            return bad;
        }
        String mobile = carrierMobile(p);
        if (mobile == null) {
            return BackendServer.fail(ONE_LOGIN_FAILED, "一键绑定失败，请使用验证码绑定");
        }
        bad = bind(user, mobile, server);
        return bad != null ? bad : BackendServer.ok(account(user, token, p, server));
    }

    private static MockResponse bind(JsonObject user, String mobile, BackendServer server) {
        JsonObject owner = server.userByMobile(mobile);
        if (owner != null && owner != user) {
            return BackendServer.fail(MOBILE_TAKEN, "该手机号已绑定其他账号");
        }
        user.addProperty("mobile", mobile);
        return null;
    }

    private static MockResponse checkThirdType(Map<String, String> p, JsonObject data) {
        if (!data.getAsJsonArray("thirdTypes").contains(new JsonPrimitive(String.valueOf(p.get("thirdType"))))) {
            return BackendServer.fail(BAD_PARAMS, "不支持的应用类型");
        }
        return null;
    }

    /** Checks the SMS code sent to the mobile for the key; a code is used once. Null when it holds. */
    private MockResponse checkCode(Map<String, String> p, JsonObject data) {
        String mobile = p.get("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return BackendServer.fail(BAD_MOBILE, "手机号格式不正确");
        }
        String slot = mobile + "|" + p.get("key");
        Sms sent = codes.get(slot);
        if (sent == null) {
            return BackendServer.fail(BAD_CODE, "请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expires) {
            codes.remove(slot);
            return BackendServer.fail(BAD_CODE, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(p.get("verifyCode"))) {
            if (++sent.attempts >= data.getAsJsonObject("sms").get("maxAttempts").getAsInt()) {
                codes.remove(slot);
            }
            return BackendServer.fail(BAD_CODE, "验证码错误");
        }
        codes.remove(slot);
        return null;
    }

    /** Sends a new code for the mobile and key: kept for the check, and put into the outbox. */
    private void deliver(String mobile, String key, JsonObject data) {
        JsonObject sms = data.getAsJsonObject("sms");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < sms.get("codeLength").getAsInt(); i++) {
            code.append(random.nextInt(10));
        }
        long now = System.currentTimeMillis();
        codes.put(mobile + "|" + key, new Sms(code.toString(), now + sms.get("validSeconds").getAsLong() * 1000));
        sends.computeIfAbsent(mobile, m -> new ArrayList<>()).add(now);
        data.getAsJsonObject("outbox").addProperty(mobile, code.toString());
    }

    private int recentSends(String mobile, JsonObject sms) {
        long since = System.currentTimeMillis() - sms.get("windowSeconds").getAsLong() * 1000;
        List<Long> times = sends.getOrDefault(mobile, new ArrayList<>());
        times.removeIf(t -> t < since);
        return times.size();
    }

    /** The openid an auth code stands for; each code counts once. Null for an unknown or used code. */
    private String wxOpenid(String code, JsonObject data) {
        JsonElement openid = data.getAsJsonObject("wechat").getAsJsonObject("authCodes").get(String.valueOf(code));
        if (openid == null || !usedWxCodes.add(code)) {
            return null;
        }
        return openid.getAsString();
    }

    private Map<String, JsonObject> wxAccounts(JsonObject data, BackendServer server) {
        if (wxAccounts == null) {
            wxAccounts = new HashMap<>();
            JsonObject linked = data.getAsJsonObject("wechat").getAsJsonObject("linked");
            for (Map.Entry<String, JsonElement> link : linked.entrySet()) {
                JsonObject user = server.userByMobile(link.getValue().getAsString());
                if (user != null) {
                    wxAccounts.put(link.getKey(), user);
                }
            }
        }
        return wxAccounts;
    }

    /**
     * The mobile the carrier names for a process and its token: the SIM of this phone (the
     * one-login stand-in's property), when the token is the one issued to it for the process.
     * Each process counts once.
     */
    private String carrierMobile(Map<String, String> p) {
        String processId = String.valueOf(p.get("processId"));
        String mobile = System.getProperty(OneLoginHelper.SIM_PROPERTY);
        if (mobile == null || !OneLoginHelper.token(processId, mobile).equals(p.get("token"))
                || !usedProcesses.add(processId)) {
            return null;
        }
        return mobile;
    }

    private static JsonObject newUser(JsonObject data, String nickname, String avatarUrl) {
        JsonObject user = data.getAsJsonObject("newUser").deepCopy();
        user.addProperty("nickname", nickname);
        if (avatarUrl != null) {
            user.addProperty("avatarUrl", avatarUrl);
        }
        return user;
    }

    /** The account answer the app keeps (SDLoginUserInfo). */
    private static JsonObject account(JsonObject user, String token, Map<String, String> p, BackendServer server) {
        JsonObject a = new JsonObject();
        a.addProperty("sdToken", token);
        a.addProperty("refreshToken", "refresh-" + token);
        a.addProperty("expiresTime", System.currentTimeMillis()
                + server.data("login").get("tokenDays").getAsLong() * 24 * 3600 * 1000);
        a.addProperty("userId", String.valueOf(server.userNumber(user)));
        a.add("nickname", user.get("nickname"));
        a.add("headImgUrl", user.get("avatarUrl"));
        if (user.has("mobile")) {
            a.add("mobile", user.get("mobile"));
        }
        a.addProperty("bizType", p.get("bizType"));
        a.addProperty("platform", p.get("platform"));
        a.addProperty("delete", false);
        a.addProperty("bindMobile", user.has("mobile"));
        a.addProperty("anonymous", false);
        return a;
    }

    /** The token the request carries: header or query (as userOf reads it), else the form's AuthorizationV2. */
    private static String tokenOf(RecordedRequest request, Map<String, String> p) {
        String token = request.getHeader("AuthorizationV2");
        if (empty(token)) {
            token = request.getRequestUrl().queryParameter("token");
        }
        return empty(token) ? p.get("AuthorizationV2") : token;
    }

    /** Query, JSON body and form body parameters as strings. */
    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            p.put(name, url.queryParameter(name));
        }
        String body = request.getBody().clone().readUtf8();
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? null
                        : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            s.append(String.format("%02x", random.nextInt(256)));
        }
        return s.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
