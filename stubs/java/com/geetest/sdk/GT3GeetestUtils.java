// Stand-in for the Geetest captcha SDK (com.geetest.sdk.GT3GeetestUtils), which no registry
// serves and whose captcha service can't run here. Not the vendor's code: it has only the
// members this project calls. It shows no dialog and makes no network call: it walks the
// listener through the custom flow as if the user solved the puzzle, so the caller's own server
// check (verify-captcha) decides the outcome.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One captcha session. Every listener call is posted to the main thread; destory() drops the ones
 * still pending.
 */
public class GT3GeetestUtils {

    private static final String MSG_NO_API1 = "人机验证初始化失败";
    private static final String MSG_FAILED = "人机验证失败";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private GT3ConfigBean mConfigBean;
    // Result JSON of the last getGeetest, passed on to onSuccess.
    private String mDialogResult;

    public GT3GeetestUtils(Context context) {
        mContext = context;
    }

    public void init(GT3ConfigBean configBean) {
        mConfigBean = configBean;
    }

    /**
     * 开启自定义验证流程: the stand-in has no button to tap, so it goes straight to onButtonClick,
     * where the caller fetches the api1 data.
     */
    public void startCustomFlow() {
        post(new ListenerCall() {
            @Override
            public void call(GT3Listener listener) {
                listener.onButtonClick();
            }
        });
    }

    /**
     * 使用 api1 数据开始验证. Without api1 data the captcha can't start and onFailed is reported;
     * otherwise the puzzle counts as solved and onDialogResult carries the challenge from api1.
     */
    public void getGeetest() {
        final JSONObject api1 = mConfigBean != null ? mConfigBean.getApi1Json() : null;
        if (api1 == null) {
            post(new ListenerCall() {
                @Override
                public void call(GT3Listener listener) {
                    listener.onReceiveCaptchaCode(0);
                    listener.onFailed(new GT3ErrorBean(MSG_NO_API1));
                }
            });
            return;
        }
        final String result = buildResult(api1);
        mDialogResult = result;
        post(new ListenerCall() {
            @Override
            public void call(GT3Listener listener) {
                listener.onDialogReady(null);
                listener.onReceiveCaptchaCode(1);
                listener.onDialogResult(result);
            }
        });
    }

    /**
     * The caller's server accepted the result: report onSuccess with it.
     */
    public void showSuccessDialog() {
        final String result = mDialogResult;
        post(new ListenerCall() {
            @Override
            public void call(GT3Listener listener) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * The caller's server (or the caller itself) rejected the result: report onFailed.
     */
    public void showFailedDialog() {
        post(new ListenerCall() {
            @Override
            public void call(GT3Listener listener) {
                listener.onFailed(new GT3ErrorBean(MSG_FAILED));
            }
        });
    }

    /**
     * 释放: pending listener calls are dropped and the config is let go.
     */
    public void destory() {
        mHandler.removeCallbacksAndMessages(null);
        mConfigBean = null;
        mDialogResult = null;
        mContext = null;
    }

    /**
     * geetest_challenge is api1's "challenge" (empty when missing); validate and seccode are
     * stand-in values, since no real puzzle was solved.
     */
    private String buildResult(JSONObject api1) {
        String challenge = api1.optString("challenge");
        JSONObject json = new JSONObject();
        try {
            json.put("geetest_challenge", challenge);
            json.put("geetest_validate", TextUtils.isEmpty(challenge) ? "stand-in" : "stand-in-" + challenge);
            json.put("geetest_seccode", "stand-in");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void post(final ListenerCall listenerCall) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read at run time, so a destory() in between silences the call.
                GT3Listener listener = mConfigBean != null ? mConfigBean.getListener() : null;
                if (listener != null) {
                    listenerCall.call(listener);
                }
            }
        });
    }

    private interface ListenerCall {
        void call(GT3Listener listener);
    }
}
