/*
 * Validates a page path and an applet id, then shows a non-cancelable two-button confirmation
 * dialog for opening a mini program page.
 */
package com.galbelix.share.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.share.R;

public class WXMiniProgramUtil {

    /**
     * Fallback applet id, used by lanch when originalId is empty and by ShareUtils.shareWxApplet.
     */
    public static String DEFAULT_ORIGINALID = "YOUR_MINIPROGRAM_ORIGINAL_ID";

    public static void lanch(final Context context, String originalId, String pagePath) {

        // Without a page path, no dialog is shown.
        if (android.text.TextUtils.isEmpty(pagePath)) {
            return;
        }
        // An empty originalId falls back to DEFAULT_ORIGINALID, and the method returns without a
        // dialog if that is empty too.
        String appletId = android.text.TextUtils.isEmpty(originalId) ? DEFAULT_ORIGINALID : originalId;
        if (TextUtils.isEmpty(appletId)) {
            return;
        }

        final CommonDialog dlgMiniProgramg = new CommonDialog(context);
        // Back presses and touches outside do not dismiss the dialog; the left button's negative
        // listener is what dismisses it.
        dlgMiniProgramg.setCancelabled(false).setCancelOnTouchOutside(false);
        dlgMiniProgramg.setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT);
        dlgMiniProgramg.setContentMovementMethod(true);
        dlgMiniProgramg.setLeftButton(context.getString(R.string.pickerview_cancel));
        dlgMiniProgramg.setRightButton("允许");
        dlgMiniProgramg.setTitleStr("示例APP”正在跳转“微信小程序”");
        dlgMiniProgramg.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dlgMiniProgramg.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlgMiniProgramg.dismiss();
            }
        });
        dlgMiniProgramg.show();
    }

    public static void log(String tag, String msg, String extra) {
    }


}
