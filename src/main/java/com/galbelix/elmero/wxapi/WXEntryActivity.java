/*
 * Turns WeChat SDK results into app events for WeChat login, account binding and sharing, then
 * closes itself without showing a view. initData creates and registers the IWXAPI, passes it the
 * launching intent and sets this activity as the SDLoginWXUtils callback. onResp sends a granted
 * auth code to login(), which starts a bind or a login in SDLoginWXUtils based on
 * LgBaseApplication.LOGIN_TYPE. The result comes back through the four SDLoginWXCallBack methods,
 * which post EventBus events and close through destroyView. Cancelled or denied auth and share
 * results are posted and closed directly in onResp.
 */
package com.galbelix.elmero.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galbelix.base.activity.BaseNoViewActivity;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.utils.ToastUtils;
import com.galbelix.login.event.BindWXEvent;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.login.event.WXCancelEvent;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.login.presenter.WXPresenter;
import com.galbelix.share.event.ShareEvent;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WXEntryActivity
 *
 * @describe:该Activity用于接收微信登录、绑定与分享的回调
 */

public class WXEntryActivity extends BaseNoViewActivity<WXPresenter> implements IWXAPIEventHandler, SDLoginWXCallBack {

    public static final String TAG = "WXEntryActivity";
    /**
     * Set in initData; onNewIntent uses it, so it relies on initData having run first.
     */
    private IWXAPI api;

    /**
     * Each SDLoginWXCallBack method ends here; the isFinishing guard stops a second finish call.
     */
    public void destroyView() {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * User info is saved before LoginEvent.TYPE_LOGIN_IN is posted. With null user info nothing is
     * posted and the activity stays open.
     */
    @Override
    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
        if (isFinishing()) {
            return;
        }
        if (null != sdLoginUserInfo) {
            SDLoginUserManager.getInstance().saveUserInfo(sdLoginUserInfo);
            LoginEvent.post(sdLoginUserInfo, LoginEvent.TYPE_LOGIN_IN);
            LoginLaunchManager.isLoginPage();
            destroyView();
        }
    }

    /**
     * A null or empty errMsg shows the default toast, so exceptions caught in login() always show
     * that text.
     */
    @Override
    public void onWxLoginFail(String errMsg) {
        if (isFinishing()) {
            return;
        }
        ToastUtils.show(TextUtils.isEmpty(errMsg) ? "登陆失败" : errMsg);
        destroyView();
    }

    /**
     * A successful bind posts an empty message.
     */
    @Override
    public void onWxBindSuccess() {
        if (isFinishing()) {
            return;
        }
        BindWXEvent.post("", BindWXEvent.TYPE_SUCCESS);
        destroyView();
    }

    /**
     * login() calls this with null when LOGIN_TYPE is "wx_bind", so the default message is posted.
     */
    @Override
    public void onWxBindFail(String errMsg) {
        // Posts code 2 without the isFinishing check, then closes the activity.
        BindWXEvent.post(TextUtils.isEmpty(errMsg) ? "绑定微信失败" : errMsg, BindWXEvent.TYPE_FAIL);
        destroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // The same api instance is reused by onNewIntent for later intents.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        SDLoginWXUtils.getInstance().setSDLoginWXCallBack(this);
    }

    /**
     * setIntent makes later getIntent calls return this intent before it is passed to the api.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Returns a new WXPresenter on every call.
     */
    @Override
    public WXPresenter getPresenter() {
        return new WXPresenter();
    }

    /**
     * Requests from WeChat are not handled; the activity just closes.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        finish();
    }

    /**
     * The two type checks are independent. A response of any other type posts nothing and does not
     * finish.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                // The activity stays open here until an SDLoginWXCallBack method closes it.
                case BaseResp.ErrCode.ERR_OK: //用户同意
                    login(resp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    EventBus.getDefault().post(new WXCancelEvent());
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                    EventBus.getDefault().post(new WXCancelEvent());
                    finish();
                    break;
                // Other auth error codes close the activity without posting an event.
                default:
                    finish();
                    break;
            }
        }
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            //微信分享的结果
            ShareEvent.post(resp.errCode == BaseResp.ErrCode.ERR_OK ? ShareEvent.STATE_SHARE_SUCCEED : ShareEvent.STATE_SHARE_FAILED);
            finish();
        }
    }


    /**
     * 登陆或绑定微信
     *
     * @param resp 微信授权的回调
     */
    private void login(BaseResp resp) {
        // Gson round-trips the response into WXBaseRespEntity to read its auth code. Any exception
        // is printed and reported through the matching bind or login failure callback.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(resp);
            WXBaseRespEntity wxBaseRespEntity = gson.fromJson(json, WXBaseRespEntity.class);
            String code = wxBaseRespEntity.getCode();
            // A null LOGIN_TYPE makes the string switch throw NullPointerException, which the
            // catch reports as a login failure. Any other value starts neither call.
            switch (LgBaseApplication.LOGIN_TYPE) {
                case "wx_bind"://绑定微信
                    SDLoginWXUtils.getInstance().bindWithWx(code, "910");
                    break;
                case "wx_login"://登陆
                    SDLoginWXUtils.getInstance().loginWithWx(code, "910");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exact "wx_bind" reports a bind failure; any other value, including null,
            // reports a login failure.
            if ("wx_bind".equals(LgBaseApplication.LOGIN_TYPE)) {
                onWxBindFail(null);
            } else {
                onWxLoginFail(null);
            }
        }
    }
}
