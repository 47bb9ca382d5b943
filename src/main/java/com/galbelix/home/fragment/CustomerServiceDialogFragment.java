/*
 * A bottom dialog that offers two free ways to get a consultation: dialing a hotline, or opening a
 * web page after logging in. Each of the two options records a click event and then closes the
 * dialog, and the close icon simply dismisses it. Its title and click handlers are all set up in
 * initData.
 */
package com.galbelix.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.constant.AppConstant;
import com.galbelix.base.constant.UrlPathConstant;
import com.galbelix.base.dialog.BaseBottomDialogFragment;
import com.galbelix.home.databinding.DialogFragmentCustomerServiceBinding;
import com.galbelix.login.manager.LoginLaunchManager;
import com.zenvotia.sdcommon.report.SDTrackData;

public class CustomerServiceDialogFragment extends BaseBottomDialogFragment<DialogFragmentCustomerServiceBinding> {
    @Override
    protected DialogFragmentCustomerServiceBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Not attached here; the returned binding's root becomes the dialog's content.
        return DialogFragmentCustomerServiceBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initListener();
        // The HTML font tags color the middle word red and the words around it black, all within a
        // single TextView.
        viewBinding.tvTitle.setText(Html.fromHtml("<font color='#000000'>您可以通过以下方式</font>" +
                "<font color='#FF2F27'>免费</font>" +
                "<font color='#000000'>获得咨询</font>"));
    }

    private void initListener() {
        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        viewBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The number is read when the user taps, so it reflects whatever
                // HomeFragment last stored from its config.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstant.OFFICIAL_NUMBER));
                startActivity(dialIntent);
                SDTrackData.buryPointClick("132135",null);
                dismiss();
            }
        });
        viewBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page opens only on login success, and a cancel does nothing. The dialog
                // is dismissed right away without waiting for login, and the URL is read when the
                // success callback runs.
                LoginLaunchManager.performLoginWithBind(getActivity(), new LoginLaunchManager.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        ARouter.getInstance().build("/webview/WebViewActivity")
                                .withString("web_url", UrlPathConstant.URL_ADD_WECHAT)
                                .navigation();
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                SDTrackData.buryPointClick("132136",null);
                dismiss();
            }
        });
    }
}
