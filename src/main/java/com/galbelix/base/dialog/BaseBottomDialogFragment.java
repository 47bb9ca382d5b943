/*
 * Base class for bottom-sheet dialog fragments whose views come from a ViewBinding. The subclass
 * supplies the binding, and then initView and initData run once the view exists. show and showNow
 * both go through one path. That path uses reflection to set DialogFragment's internal shown
 * flags, then adds the fragment with an immediate commit that tolerates lost state. dismiss always
 * uses the state-loss variant.
 */
package com.galbelix.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

/**
 * Function: 底部弹出的交互即为BottomSheetDialog
 */
public abstract class BaseBottomDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists; initView and initData both run inside that window.
     */
    protected VB viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass must return a non-null binding, because its root is returned as the
        // fragment's view.
        viewBinding = onCreateViewBinding(inflater, container);
        return viewBinding.getRoot();
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Fragment创建成功后执行
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Fragment创建成功后执行
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData so that data loading can use views the subclass has
        // already set up.
        initView();
        initData();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        extendsSuperShow(manager, tag);
    }

    /**
     * 强制显示Fragment时，使用反射，在父类链中找到DialogFragment，强行设置mDismissed和mShownByMe，再直接提交事务
     */
    private void extendsSuperShow(@NonNull FragmentManager manager, @Nullable String tag) {
        // Does nothing if the manager is destroyed or this fragment is already added, so a second
        // show call cannot add the same fragment twice.
        if (manager.isDestroyed() || isAdded()) {
            return;
        }
        // 依次向上查找父类，找到DialogFragment后设置对应的参数
        Class<?> classType = getClass();
        while (classType != null && classType != Object.class) {
            // Classes are matched by name while walking up the chain from the runtime subclass to
            // Object.
            if (DialogFragment.class.getName().equals(classType.getName())) {
                try {
                    Field mDismissed = classType.getDeclaredField("mDismissed");
                    mDismissed.setAccessible(true);
                    mDismissed.set(this, false);
                    Field mShownByMe = classType.getDeclaredField("mShownByMe");
                    mShownByMe.setAccessible(true);
                    mShownByMe.set(this, true);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first match; if no match is found or a field is missing, the flags
                // stay as they were but the transaction below still runs.
                break;
            }
            classType = classType.getSuperclass();
        }

        // 显示当前Dialog，避免在onSaveInstanceState后提交导致崩溃
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // The commit runs the add immediately rather than scheduling it, so a show call made right
        // after this one sees isAdded() as true and returns at the guard.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        extendsSuperShow(manager, tag);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it does not hold onto views after they are destroyed.
        viewBinding = null;
    }
}
