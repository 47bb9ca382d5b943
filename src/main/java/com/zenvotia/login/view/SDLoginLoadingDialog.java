/*
 * Builds a full-width, centred loading dialog from a layout and shows it. createLoadingDialog
 * returns its dialog to the caller, who closes it through closeDialog. The show methods store
 * their dialog in the static dialog field, which close and disMissDialog dismiss and then clear.
 * Each show overwrites that field, so only the latest stored dialog can be closed that way.
 */
package com.zenvotia.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.login.R;

public class SDLoginLoadingDialog {

    public static Dialog dialog;


    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        //得到加载view
        View v = inflater.inflate(R.layout.sd_login_dialog_loading_layout, null);
        //加载布局
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView textView = v.findViewById(R.id.tv_loading);
        // A null or empty msg falls back to the built-in default text.
        textView.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        Dialog loadingDialog = new Dialog(context, R.style.SDLoginMyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Touches outside the dialog do not dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // The width and height changes only take effect once they are written back here.
        window.setAttributes(lp);
        loadingDialog.show();
        return loadingDialog;
    }


    public static void closeDialog(Dialog loadingDialog) {
        // Dialogs that are null or already hidden are skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void show(Context context) {
        dialog = createLoadingDialog(context, null);
        dialog.show();
    }

    public static void show(Context context, String msg) {
        dialog = createLoadingDialog(context, msg);
        dialog.show();
    }

    public static void close() {
        try {
            // Clearing the field makes a repeat call do nothing; exceptions are printed, not
            // thrown.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disMissDialog(Context context){
        try {
            // context must be an Activity; nothing is dismissed while that Activity is finishing.
            if (dialog != null && dialog.isShowing() && !((Activity)context).isFinishing()) {
                dialog.dismiss();
                dialog = null;
            }
         }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
    }
}
