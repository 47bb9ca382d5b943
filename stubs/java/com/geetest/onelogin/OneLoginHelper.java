// Stand-in for the Geetest OneLogin carrier one-tap login SDK (com.geetest.onelogin), which no
// registry serves. It is not the vendor's code: it has only the members this project calls, and
// it answers as a phone with no carrier number would (pre-fetch fails, number and token requests
// fail), so the app falls back to SMS login.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide helper, reached through with(). Listeners are called later on the main thread,
 * never from inside the request call.
 */
public class OneLoginHelper {

    private static final String TAG = "OneLoginHelper";

    /**
     * Status sent with every failure. 200 would mean success, which this stand-in never reports.
     */
    private static final int STATUS_FAILED = 500;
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
     * Starts the number pre-fetch. There is no carrier here, so it fails at once and nothing is
     * cached for later requests.
     *
     * @param extra   the project passes null
     * @param timeout pre-fetch timeout in milliseconds
     */
    public void register(String extra, int timeout) {
        log("register timeout=" + timeout + "ms: pre-fetch failed, " + ERROR_MSG_NO_NUMBER);
    }

    /**
     * 获取脱敏手机号: always answers onFailed with the error detail.
     */
    public void requestSecurityPhone(final SecurityPhoneListener listener) {
        log("requestSecurityPhone: " + ERROR_MSG_NO_NUMBER);
        if (listener == null) {
            return;
        }
        final JSONObject detail = errorJson();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(detail);
            }
        });
    }

    /**
     * 一键登录取token: always answers onResult with a non-200 status and an errorCode.
     */
    public void requestToken(final AbstractOneLoginListener listener) {
        log("requestToken: " + ERROR_MSG_NO_NUMBER);
        if (listener == null) {
            return;
        }
        final JSONObject result = errorJson();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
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
