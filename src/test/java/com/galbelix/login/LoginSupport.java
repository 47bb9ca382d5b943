package com.galbelix.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.elmero.wxapi.WXEntryActivity;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.login.view.LoginProtocalView;
import com.geetest.onelogin.OneLoginHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** For the login tests: the stand-in's SMS outbox, toasts, dialogs and WeChat's answers. */
public final class LoginSupport {
    /** The SIM that the one-tap tests put in the phone (a mobile no user has yet). */
    public static final String SIM = "13900000003";

    private LoginSupport() {
    }

    /** Takes the SIM out again, and the main screen's "number offered" with it. */
    public static void removeSim() {
        System.clearProperty(OneLoginHelper.SIM_PROPERTY);
        LgBaseApplication.offerNumSuccess = false;
    }

    /**
     * Waits until the main screen's start has asked for the user's info and handled the answer:
     * a logged-out user's answer logs out, which must not come after a test's login.
     */
    public static void mainStarted(BackendServer server) throws InterruptedException {
        while (!server.takeRequest().getPath().contains("user/qry-info")) {
            // the main screen's other start requests
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the login gate from the main screen, adding "success" or "cancel" to the list as it
     * reports; the screen it opened, or null.
     */
    public static ShadowActivity.IntentForResult gate(MainActivity main, List<String> reports) {
        LoginLaunchManager.performLoginWithBind(main, new LoginLaunchManager.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                reports.add("success");
            }

            @Override
            public void onLoginUserCanceled() {
                reports.add("cancel");
            }
        });
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Starts the backend stand-in, logged out, with ARouter starting screens from this test's app. */
    public static BackendServer start() throws Exception {
        BackendServer server = TestBackend.start();
        SDLoginUserManager.getInstance().loginOut();
        return server;
    }

    /** The last code the stand-in's SMS gateway sent to this mobile. */
    public static String sms(BackendServer server, String mobile) {
        return server.data("login").getAsJsonObject("outbox").get(mobile).getAsString();
    }

    /** A code other than this one. */
    public static String wrong(String code) {
        return code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);
    }

    /** The text of the latest toast, ToastUtils' own view included; null if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView own = view == null ? null : view.findViewById(com.elmero.base.R.id.toast_text);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Ticks the consent box of a login screen. */
    public static void agree(LoginProtocalView protocol) {
        protocol.findViewById(com.elmero.login.R.id.fl_protocal_img).performClick();
    }

    /** Taps the left (false) or right (true) button of the dialog on top. */
    public static void answerDialog(boolean agree) {
        int button = agree ? com.elmero.base.R.id.tv_right : com.elmero.base.R.id.tv_left;
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** WeChat's auth answer: the code on success, else the error code. */
    public static SendAuth.Resp auth(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        return resp;
    }

    /** WeChat returns to the app with this answer: the intent its SDK sends, to the app's WXEntryActivity. */
    public static WXEntryActivity wechatReturns(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    /** Logs in with WeChat the app's way: the login screen's WeChat button, then WeChat's answer. */
    public static void wechatLogin(String authCode) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        agree(login.viewBinding.loginProtocalView);
        login.viewBinding.ivThirdLogin.performClick();
        WXEntryActivity wx = wechatReturns(auth(authCode, BaseResp.ErrCode.ERR_OK));
        TestBackend.waitFor(wx::isFinishing);
    }
}
