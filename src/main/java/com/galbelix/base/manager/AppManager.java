/*
 * Static facade over the AppManagerInstance singleton for tracking live activities and finishing
 * them. Every method delegates to the lazily created instance, so callers never hold it directly.
 * activityLifecycleChange is the feeding point: created activities are pushed onto the stack and
 * destroyed ones removed, then every transition is broadcast to listeners added through
 * registerLifecycleCallback.
 */
package com.galbelix.base.manager;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Stack;

/**
 * 功能：提供对Activity管理的方法，主要用于Activity的添加、删除、获取和结束。
 */
public class AppManager {

    /**
     * 获取全体activity
     */
    public static Stack<Reference<Activity>> getAllActivity() {
        // Returns the live stack itself, not a copy; entries are weak references whose get() can
        // already return null.
        return AppManagerInstance.getInstance().getAllActivity();
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity currentActivity() {
        return AppManagerInstance.getInstance().currentActivity();
    }

    /**
     * 根据指定Activity类获取Activity
     */
    public static <T extends Activity> T getActivity(Class<T> tClass) {
        return AppManagerInstance.getInstance().getActivity(tClass);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public static void finishCurrentActivity() {
        AppManagerInstance.getInstance().finishCurrentActivity();
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        AppManagerInstance.getInstance().finishActivity(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public static <T extends Activity> void finishActivity(Class<T> cls) {
        AppManagerInstance.getInstance().finishActivity(cls);
    }

    /**
     * 结束其它所有Activity
     */
    public static void finishAllActivity(Activity activity) {
        AppManagerInstance.getInstance().finishAllActivity(activity);
    }

    /**
     * 结束所有的Activity
     */
    public static void finishAllActivity() {
        AppManagerInstance.getInstance().finishAllActivity();
    }

    /**
     * 结束除最顶层之外的所有activity
     */
    public static void finishUpActivity() {
        AppManagerInstance.getInstance().finishUpActivity();
    }

    /**
     * 判断某个类型的activity是否存在
     */
    public static <T extends Activity> boolean isActivityExist(Class<T> tClass) {
        return AppManagerInstance.getInstance().isActivityExist(tClass);
    }

    /**
     * activity 状态变化情况
     */
    public enum ActivityLifecycle {
        /**
         * Six states matching the Application lifecycle callbacks; save-instance-state has no
         * entry.
         */
        onCreated,
        onStarted,
        onResumed,
        onPaused,
        onStopped,
        onDestroyed
    }

    /**
     * Listener for every forwarded transition; an exception it throws is caught and printed so the
     * other listeners still run.
     */
    public interface ActivityLifecycleCallback {
        void lifecycleChange(Activity activity, ActivityLifecycle lifecycle);
    }

    /**
     * activity life管理，统一入口
     *
     * @deprecated {@link com.galbelix.base.lifecycle.ActivityLifecycleTaskCallbacks}
     */
    @Deprecated
    public static void activityLifecycleChange(Activity activity, ActivityLifecycle lifecycle) {
        // Only created and destroyed change the stack; the other four states just reach the
        // listeners.
        if (lifecycle == ActivityLifecycle.onCreated) {
            AppManagerInstance.getInstance().addActivity(activity);
        } else if (lifecycle == ActivityLifecycle.onDestroyed) {
            AppManagerInstance.getInstance().removeActivity(activity);
        }
        AppManagerInstance.getInstance().activityLifecycleChange(activity, lifecycle);
    }

    /**
     * activity life 监听入口
     */
    public static void registerLifecycleCallback(ActivityLifecycleCallback callback) {
        AppManagerInstance.getInstance().registerLifecycleCallback(callback);
    }

    /**
     * May be called from inside lifecycleChange; removal is then deferred until the current
     * broadcast has finished.
     */
    public static void unRegisterLifecycleCallback(ActivityLifecycleCallback callback) {
        AppManagerInstance.getInstance().unRegisterLifecycleCallback(callback);
    }

    /**
     * 退出应用程序
     */
    public static void AppExit() {
        // Finishes every tracked activity and then ends the process.
        AppManagerInstance.getInstance().AppExit();
    }

}
