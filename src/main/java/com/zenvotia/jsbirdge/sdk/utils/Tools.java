/*
 * Process-wide static state fed by Activity lifecycle callbacks once registLifecycleListener has
 * been called with the Application. Created activities are pushed onto a stack and removed by
 * identity when destroyed, so currentActivity is the most recently created one still alive. A
 * counter of started activities drives two weak-reference listener lists: front listeners are told
 * true when the count rises to one, and background listeners are told true when it falls to zero.
 * getAppVersion and getScreenWH read from the stored Application and so depend on that
 * registration.
 */
package com.zenvotia.jsbirdge.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.zenvotia.jsbirdge.sdk.interfaces.IAppBackgroundInter;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppFrontInter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class Tools {
    public static Application sApplication;
    private static SimpleActivityLifecycleCallback sSimpleActivityLifecycleCallback;
    private static Stack<Activity> sActivityStack = new Stack<>();
    /**
     * Weak references: a listener stays registered only while its owner holds it strongly, and
     * collected entries are skipped by notify but never pruned.
     */
    private static List<WeakReference<IAppBackgroundInter>> sAppBackgroundImps = new ArrayList<>();
    private static List<WeakReference<IAppFrontInter>> sAppFrontImps = new ArrayList<>();
    /**
     * Number of activities started but not yet stopped. Example: A starts (1, front true), B
     * starts (2, front false), A stops (1, background false), B stops (0, background true).
     */
    private static int appCount = 0;


    /**
     * 注册 Activity 生命周期监听
     * @param application
     */
    public static void registLifecycleListener(Application application){
        sApplication = application;
        sSimpleActivityLifecycleCallback = new SimpleActivityLifecycleCallback();
        application.registerActivityLifecycleCallbacks(sSimpleActivityLifecycleCallback);
    }


    /**
     * 获取当前的 activity
     *
     * @return
     */
    public static Activity currentActivity() {
        if (sActivityStack.isEmpty()) {
            return null;
        }
        return sActivityStack.lastElement();
    }

    /**
     * 获取 appVersion
     */
    public static String getAppVersion() {
        String version = "";
        try {
            // ---get the package info---
            Context context = currentActivity();
            if (context == null) {
                context = sApplication;
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the initial value of version is returned.
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取屏幕宽高
     *
     * @return
     */
    public static int[] getScreenWH() {
        // Width and height in pixels as [width, height], taken from the Application's display
        // metrics rather than from any activity's.
        DisplayMetrics metrics = sApplication.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    public static Stack<Activity> getAllActivity() {
        // Returns the live stack itself, so changes made by callers affect currentActivity and the
        // lifecycle bookkeeping.
        return sActivityStack;
    }

    public static void setAppBackgroundListener(IAppBackgroundInter inter) {
        sAppBackgroundImps.add(new WeakReference<>(inter));
    }

    public static void setAppFrontListener(IAppFrontInter inter) {
        sAppFrontImps.add(new WeakReference<>(inter));
    }

    /**
     * Removes the first entry whose referent equals inter; a null inter or an already collected
     * referent matches nothing.
     */
    public static void removeAppBackgroundListener(IAppBackgroundInter inter) {
        Iterator<WeakReference<IAppBackgroundInter>> iterator = sAppBackgroundImps.iterator();
        while (iterator.hasNext()){
            WeakReference<IAppBackgroundInter> reference = iterator.next();
            if(reference.get()!=null && reference.get().equals(inter)){
                // Removing through the list invalidates the iterator, so the loop breaks right
                // away instead of calling next again.
                sAppBackgroundImps.remove(reference);
                break;
            }
        }
    }

    public static void removeAppFrontListener(IAppFrontInter inter) {
        Iterator<WeakReference<IAppFrontInter>> iterator = sAppFrontImps.iterator();
        while (iterator.hasNext()){
            WeakReference<IAppFrontInter> reference = iterator.next();
            if(reference.get()!=null && reference.get().equals(inter)){
                sAppFrontImps.remove(reference);
                break;
            }
        }
    }

    public static void clearAppFrontAndBackListener() {
        sAppBackgroundImps.clear();
        sAppFrontImps.clear();
    }

    private static class SimpleActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        /**
         * Set to the resumed activity and cleared on pause; it does not touch the activity stack.
         */
        public Activity current;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            appCount++;
            notifyAppFront(appCount);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            current = null;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            appCount--;
            notifyAppBackground(appCount);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes every occurrence of the destroyed activity by identity, so an activity
            // pushed twice is fully dropped.
            Iterator<Activity> iterator = sActivityStack.iterator();
            synchronized (this) {
                while (iterator.hasNext()) {
                    Activity element = iterator.next();
                    if (element == activity) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private static void notifyAppBackground(int count) {
        Iterator<WeakReference<IAppBackgroundInter>> iterator = sAppBackgroundImps.iterator();
        while (iterator.hasNext()) {
            WeakReference<IAppBackgroundInter> reference = iterator.next();
            if (reference.get() != null) {
                // Every live background listener hears each stop; the flag is true only when no
                // started activities remain.
                reference.get().appIsBackGround(count == 0);
            }
        }
    }

    private static void notifyAppFront(int count) {
        Iterator<WeakReference<IAppFrontInter>> iterator = sAppFrontImps.iterator();
        while (iterator.hasNext()) {
            WeakReference<IAppFrontInter> reference = iterator.next();
            if (reference.get() != null) {
                // Compares with one, so only the step from no started activities to the first one
                // reports true.
                reference.get().appIsFront(count == 1);
            }
        }
    }

    public static void release() {
        // Clears only the activity stack; the listener lists and appCount stay as they are.
        sActivityStack.clear();
    }

    public static void releaseActivity(Activity activity) {
        Iterator<Activity> iterator = sActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity element = iterator.next();
            if (element == activity) {
                iterator.remove();
            }
        }
    }
}
