/*
 * Base class for centred or bottom-aligned dialog fragments built on an AlertDialog.
 * onCreateDialog gets the subclass's ViewBinding, calls initData, and sets the binding root as the
 * dialog's content. It then places the window according to getGravity and applies
 * getCancelOnTouchOutside. onCreateView only makes the window background transparent. setDisplay
 * and onInterceptBack are optional helpers that subclasses call once the dialog exists. show adds
 * the fragment through a commit that tolerates state loss.
 */
package com.galbelix.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

/**
 * Function: 二次弹出框 需要在初始化是设置 导航 如果不设置 则是中间
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Assigned in onCreateDialog and cleared in onDestroyView.
     */
    protected VB viewBinding;
    /**
     * 二次弹出框界位置的枚举类型
     */
    public enum GravityEnum {
        CENTER, TOP, BOTTOM
    }
    /**
     * 三种继承的样式
     */
    public int gravity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the binding root's own background and corners
        // define what is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        viewBinding = onCreateViewBinding(getLayoutInflater());
        if (viewBinding == null) {
            // Fails fast when the subclass returns null, before any view is set on the builder.
            throw new IllegalStateException("dialog fragment view is null.");
        }
        // initData runs before the builder creates the dialog, so it can fill the binding's views
        // but has no dialog window to work with.
        initData();
        builder.setView(viewBinding.getRoot());

        AlertDialog dialog = builder.create();
        // Only BOTTOM changes the window; for example, TOP takes the empty branch and stays at the
        // default position, the same as CENTER.
        switch (getGravity()) {
            case BOTTOM:
                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.BOTTOM;
                window.setAttributes(windowParams);
                break;
            case TOP:
                break;
            case CENTER:
            default:
                break;
        }
        // Subclasses override getCancelOnTouchOutside to change this; the default is true.
        dialog.setCanceledOnTouchOutside(getCancelOnTouchOutside());
        return dialog;
    }

    /**
     * Sets the dialog width to 80% of the screen width with wrap-content height, for example 1080
     * px wide gives 864 px; it does nothing while no dialog exists.
     */
    protected void setDisplay(){
        Dialog dialog = getDialog();
        if(null != dialog){
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            int dialogWidth = (int) (dm.widthPixels*0.8); // 宽度
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 点击Dialog外部是否可取消
     */
    protected boolean getCancelOnTouchOutside() {
        return true;
    }

    /**
     * 拦截back键返回
     */
    protected void onInterceptBack() {
        // Has no effect before the dialog is created, so subclasses must call it afterwards.
        if (getDialog() == null) {
            return;
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so the dialog stays open; any other
                // key returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    /**
     * 抽象类，继承的子类必须要重写
     *
     * @return 弹出框的位置，BOTTOM 为底部，其余为中间
     */
    public abstract GravityEnum getGravity();

    /**
     * Must return non-null, or onCreateDialog throws IllegalStateException.
     */
    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // The add is scheduled rather than run immediately, and committing after the state has
        // been saved does not throw.
        transaction.commitAllowingStateLoss();
    }
}
