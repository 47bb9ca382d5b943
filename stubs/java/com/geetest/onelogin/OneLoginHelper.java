// Stand-in for the Geetest OneLogin carrier one-tap login SDK (com.geetest.onelogin), which no
// registry serves. It is not the vendor's code: it has only the members this project calls. The
// phone's SIM is the system property "sim.mobile" (an 11-digit mainland mobile number). Set, it
// answers as a phone with that SIM: the masked number with the operator its number segment names,
// and a process id with a token that the backend stand-in, as the carrier's server, resolves to
// the number. Unset, it answers as a phone with no carrier number, so the app falls back to SMS.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Process-wide helper, reached through with(). Listeners are called later on the main thread,
 * never from inside the request call.
 */
public class OneLoginHelper {

    private static final String TAG = "OneLoginHelper";

    /** The system property that holds the SIM's number; unset means no SIM. */
    public static final String SIM_PROPERTY = "sim.mobile";

    private static final int STATUS_OK = 200;
    private static final int STATUS_FAILED = 500;
    /** Number segments (first three digits) of each operator: China Mobile, Unicom, Telecom. */
    private static final String[][] SEGMENTS = {
            {"CM", "134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198"},
            {"CU", "130 131 132 145 146 155 156 166 167 171 175 176 185 186 196"},
            {"CT", "133 149 153 173 174 177 180 181 189 190 191 193 199"}};
    private static final String ERROR_CODE_NO_NUMBER = "NO_CARRIER_NUMBER";
    private static final String ERROR_MSG_NO_NUMBER = "no carrier number available (stand-in)";

    private static OneLoginHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLogEnable;
    private Context mContext;
    private String mAppId;

    private OneLoginHelper() {
    }

    public static synchronized OneLoginHelper with() {
        if (sInstance == null) {
            sInstance = new OneLoginHelper();
        }
        return sInstance;
    }

    public OneLoginHelper setLogEnable(boolean logEnable) {
        mLogEnable = logEnable;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        mContext = context != null ? context.getApplicationContext() : null;
        mAppId = appId;
        log("init appId=" + appId);
        return this;
    }

    /**
     * Starts the number pre-fetch. The SIM is read again at each request, so nothing is cached.
     *
     * @param extra   the project passes null
     * @param timeout pre-fetch timeout in milliseconds
     */
    public void register(String extra, int timeout) {
        log("register timeout=" + timeout + "ms: " + (operator(sim()) != null ? "pre-fetch done" : ERROR_MSG_NO_NUMBER));
    }

    /**
     * 获取脱敏手机号: the SIM's number masked ("138****0003") and its operator, else onFailed.
     */
    public void requestSecurityPhone(final SecurityPhoneListener listener) {
        final String mobile = sim();
        final String operator = operator(mobile);
        log("requestSecurityPhone: " + (operator != null ? operator : ERROR_MSG_NO_NUMBER));
        if (listener == null) {
            return;
        }
        final JSONObject detail = errorJson();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (operator != null) {
                    listener.onSuccess(mobile.substring(0, 3) + "****" + mobile.substring(7), operator);
                } else {
                    listener.onFailed(detail);
                }
            }
        });
    }

    /**
     * 一键登录取token: status 200 with a new process_id and its token for the SIM;
     * else a non-200 status and an errorCode.
     */
    public void requestToken(final AbstractOneLoginListener listener) {
        String mobile = sim();
        boolean hasNumber = operator(mobile) != null;
        log("requestToken: " + (hasNumber ? "token issued" : ERROR_MSG_NO_NUMBER));
        if (listener == null) {
            return;
        }
        final JSONObject result = hasNumber ? tokenJson(mobile) : errorJson();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    /**
     * The token the carrier issues for a process of this SIM: SHA-256 of "processId:mobile" in
     * hex. The backend stand-in checks it the same way and so resolves the process to the number.
     */
    public static String token(String processId, String mobile) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((processId + ":" + mobile).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sim() {
        return System.getProperty(SIM_PROPERTY);
    }

    /** The operator ("CM", "CU", "CT") of an 11-digit number's segment; null for none. */
    private static String operator(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return null;
        }
        for (String[] segment : SEGMENTS) {
            if ((" " + segment[1] + " ").contains(" " + mobile.substring(0, 3) + " ")) {
                return segment[0];
            }
        }
        return null;
    }

    private JSONObject tokenJson(String mobile) {
        JSONObject json = new JSONObject();
        String processId = UUID.randomUUID().toString().replace("-", "");
        try {
            json.put("status", STATUS_OK);
            json.put("process_id", processId);
            json.put("token", token(processId, mobile));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject errorJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", STATUS_FAILED);
            json.put("errorCode", ERROR_CODE_NO_NUMBER);
            json.put("errorMsg", ERROR_MSG_NO_NUMBER);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void log(String msg) {
        if (mLogEnable) {
            Log.i(TAG, msg);
        }
    }
}
