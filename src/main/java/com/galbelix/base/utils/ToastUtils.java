/*
 * Shows a short, centered toast built from a custom layout with white text, and skips empty
 * messages. On API 24 and 25 the first toast shown also has its internal TN handler swapped for a
 * ProxyTNHandler by reflection before it is displayed.
 */
package com.galbelix.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmero.base.R;
import com.galbelix.base.application.LgBaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 显示自定义吐司
 */
public class ToastUtils {
    private static boolean isReflectedHandler = false;

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context, so the toast does not depend on any Activity being alive.
        Toast toast = new Toast(LgBaseApplication.getInstance());
        toast.setDuration(Toast.LENGTH_SHORT);

        View view = ((LayoutInflater) LgBaseApplication.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast_custom, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setText(msg);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 26) {
            // The flag is set after the first attempt whether or not reflection succeeded, so
            // reflection runs at most once per process and only alters that first Toast's TN.
            if (!isReflectedHandler) {
                reflectTNHandler(toast);
                isReflectedHandler = true;
            }
        }
        toast.show();
    }

    /**
     * 通过反射替换Toast内部TN对象的Handler
     *
     * @param toast
     */
    private static void reflectTNHandler(Toast toast) {
        try {
            Field tnFiled = toast.getClass().getDeclaredField("mTN");
            tnFiled.setAccessible(true);
            Object tnObject = tnFiled.get(toast);
            if (tnObject == null) {
                return;
            }

            Field handlerFiled = tnObject.getClass().getDeclaredField("mHandler");
            handlerFiled.setAccessible(true);
            handlerFiled.set(tnObject, new ProxyTNHandler(tnObject));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the TN object and its private handleShow(IBinder) and handleHide methods, made
     * accessible; if a method is missing, the error is printed and its field stays null. The
     * no-argument Handler constructor binds this handler to the Looper of the thread that called
     * show.
     */
    private static class ProxyTNHandler extends Handler {
        private Object tnObject;
        private Method handleShowMethod;
        private Method handleHideMethod;

        ProxyTNHandler(Object tnObject) {
            this.tnObject = tnObject;
            try {
                this.handleShowMethod = tnObject.getClass().getDeclaredMethod("handleShow", IBinder.class);
                this.handleShowMethod.setAccessible(true);

                this.handleHideMethod = tnObject.getClass().getDeclaredMethod("handleHide");
                this.handleHideMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }
}
