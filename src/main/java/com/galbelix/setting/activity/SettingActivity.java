/*
 * Shows the settings screen. initView lets ARouter fill mobileDes, and initData reads the bind
 * state from SDLoginUserManager, shows the phone text or "未绑定", and then wires each row. Rows open
 * web pages, the personal-info screens or the about screen, or show dialogs. The logout dialog
 * posts a logout event, clears login state and finishes the screen. The cancel-privacy dialog also
 * stores key_installed as false and ends every task of the app.
 */
package com.galbelix.setting.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.setting.R;
import com.galbelix.setting.databinding.ActivitySettingBinding;
import com.galbelix.webview.utils.CookieUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.utils.SDSpUtils;

import java.util.List;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseActivity<ActivitySettingBinding, BasePresenter> {

    /**
     * Set in initData and read by initListener, so initListener must run after it is assigned.
     */
    private boolean isBind;
    /**
     * Package-private so the ARouter injector can assign it; it is null when no "user_phone_des"
     * extra was sent.
     */
    String mobileDes;

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(SettingActivity.this.getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(SettingActivity.this, true);
        super.initView();
        // initData reads mobileDes, so this injection has to happen before it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        isBind = SDLoginUserManager.getInstance().isBind();
        if (isBind) {
            // A bound user with no description keeps the label text from the layout.
            if (!TextUtils.isEmpty(mobileDes)) {
                viewBinding.tvSettingBindPhoneNumber.setText(mobileDes);
            }
        } else {
            viewBinding.tvSettingBindPhoneNumber.setText("未绑定");
        }
        initListener();
    }

    private void initListener() {
        // Only unbound users get a tap target that opens the binding route.
        if (!isBind) {
            viewBinding.tvSettingBindPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/login/OneBindActivity").navigation();
                }
            });
        }
        viewBinding.tvSettingPrivacyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://www.company.example/luban/epwt5d5k6eap/1").navigation();
            }
        });
        viewBinding.tvSettingCancelPrivacyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelProtocolDialog();
            }
        });

        viewBinding.tvSettingCollectChecklistTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/PersonalFirstActivity").navigation();
            }
        });

        viewBinding.tvSettingPermissionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://www.company.example/luban/265hmctemmxp/1").navigation();
            }
        });
        viewBinding.tvSettingShareChecklistTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://www.company.example/luban/df538m87dcyz/1").navigation();
            }
        });
        viewBinding.tvSettingAboutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://pay.partner.example/app/about-app").navigation();
            }
        });
        viewBinding.tvSettingAboutUsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/AboutActivity").navigation();
            }
        });
        viewBinding.tvSettingExitTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
        viewBinding.tvSettingLogoffTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_url", "https://pay.partner.example/app/destroy").navigation();
            }
        });
    }

    // 显示退出登录弹出框
    private void logOut() {
        String title = getResources().getString(R.string.mine_loginout_title);
        String content = getResources().getString(R.string.mine_logout);
        CommonDialog dialog = new CommonDialog(getContext());
        // In the dialog, the listener that logs out first posts the event, then clears user state,
        // then closes this screen; the other listener does nothing.
        dialog.setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setLeftButton("确认退出")
                .setRightButton("取消")
                .setTitleStr(title)
                .setContent(content)
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries null data and only the logout type.
                        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);
                        userInfoReferClear();
                        finish();
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();

    }

    // 显示注销应用弹出框
    private void showCancelProtocolDialog() {
        CommonDialog dialog = new CommonDialog(getContext());
        // The dialog cannot be cancelled and ignores outside touches, so the user has to choose
        // one of its two buttons.
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton(getContext().getResources().getString(com.elmero.base.R.string.text_common_dialog_disagree))
                .setRightButton(getContext().getResources().getString(com.elmero.login.R.string.text_sure))
                .setTitleStr(getResources().getString(R.string.mine_cancel_privacy))
                .setContentMovementMethod(true)
                .setContent(getResources().getString(R.string.mine_cancel_privacy_content))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The steps are to finish this screen, store key_installed as false, post
                        // the logout event, clear user state and then remove every app task.
                        finish();
                        SDSpUtils.getInstance().putData("key_installed", false);
                        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);
                        userInfoReferClear();
                        exit();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    private void exit() {
        // getAppTasks needs API 21; below it, only the earlier finish() call takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                // Finishes each of this app's tasks and removes it from the recent tasks list.
                task.finishAndRemoveTask();
            }
        }
    }

    /**
     * Shared by both dialogs, this logs the user out in SDLoginUserManager and then calls
     * CookieUtils.destroyWebCookie.
     */
    private void userInfoReferClear() {
        SDLoginUserManager.getInstance().loginOut();
        CookieUtils.destroyWebCookie();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null, so no presenter is supplied for this screen.
        return null;
    }
}
