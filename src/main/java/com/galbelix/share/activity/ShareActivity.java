/*
 * Base class for dialog-style share screens that have no content view of their own. initView turns
 * the window into a dimmed bottom sheet that closes on an outside touch, and finish plays the
 * bottom slide animation. Each instance builds its own SharePresenter and also registers the
 * shared presenter obtained from ShareManager.
 */
package com.galbelix.share.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.galbelix.base.activity.BaseNoViewActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.VirtualKeyUtils;
import com.galbelix.share.R;
import com.galbelix.share.manager.ShareManager;
import com.galbelix.share.presenter.SharePresenter;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

public abstract class ShareActivity extends BaseNoViewActivity<SharePresenter> {

    /**
     * 用于与外部调用界面跳转时，关于分享参数的键值
     */
    public static final String KEY_WEB_URL = "webUrl";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_IMG_URL = "imgUrl";
    public static final String KEY_CASE_ID = "caseId";
    public static final String KEY_APPLET = "applet";
    public static final String KEY_SHARE_TYPE = "share_type";




    /**
     * Request code that LoGoShareActivity.startActivity uses when it launches for a result.
     */
    public static final int SHARE_REQUEST_CODE = 2;

    @Override
    public void initView() {
        super.initView();
        initWindowAttr();
    }

    protected void initWindowAttr() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Width is 95% of the screen, so a 1080 px screen gives 972 px; the cast truncates any
        // fraction.
        params.width = (int) (SDScreenUtils.getScreenWidth(this) * 0.95);
        int keyHeight = VirtualKeyUtils.getVirtualKeyHeight(this);
        // When virtual keys take up space, the window is lifted by their height so the sheet sits
        // above them; with none, y keeps its default.
        if (keyHeight > 0) {
            params.y = keyHeight;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(true);
    }

    @Override
    public SharePresenter getPresenter() {
        return new SharePresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // This presenter comes from the ShareManager singleton, so every share screen registers
        // the same instance.
        return new BasePresenter[]{ShareManager.getInstance().getWxPresenter()};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit uses the bottom animations.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
