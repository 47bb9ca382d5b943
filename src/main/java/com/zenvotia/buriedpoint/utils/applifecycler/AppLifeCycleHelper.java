/*
 * Tracks activity lifecycle events in static state to report APP_START, PAGE_ENTER and PAGE_LEAVE
 * analytics events and to keep a visit id and visit depth. init registers the callback object.
 * That object keeps a stack of weak activity references and a count of resumed activities; the
 * count moving from 0 to 1 or from 1 to 0 marks foreground and background. Going to background
 * starts a 30-second timer; unless a return to foreground cancels it, the timer begins a new visit
 * and arms the next APP_START report. When an activity is created, its page id, intent extras as
 * JSON and class name are cached along with those of the activity below it, and setPageParams
 * copies them for the top activity into outgoing event parameters.
 */
package com.zenvotia.buriedpoint.utils.applifecycler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.listener.BuriedPointPageIdListener;
import com.zenvotia.buriedpoint.utils.BuriedPointCookieHelper;
import com.zenvotia.buriedpoint.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 维护App生命周期和页面生命周期
 */
public class AppLifeCycleHelper {
    private static final String TAG = "BuriedPointer";
    /**
     * Counts activities between resume and pause; only the transitions 0→1 and 1→0 are used as
     * foreground and background signals.
     */
    private static int visiablePageCount = 0;
    private static String sVisitId;
    /**
     * createVisitId resets this to 0, and init and every resume raise it by one: init leaves 1,
     * the first resume makes 2, and the first resume after a background timeout makes 1.
     */
    private static int sVisitDv;//visit_depth 每次页面进入时加1
    /**
     * Set by createVisitId and by checkAppQuiteState when the stack is empty; cleared by the
     * resume that makes the first page visible.
     */
    private static boolean sNeedReportAppStart;
    /**
     * Sent as is_from_background: 0 for the first APP_START in this process and 1 for every later
     * one.
     */
    private static int sIsHotStartFlag = 0;
    /**
     * Entry time of the most recently resumed page, read by reportPageLeave to compute how long
     * the page was shown.
     */
    private static long sPageEntryTime;
    /**
     * Pending background-timeout subscription, or null when no timer is running.
     */
    private static Disposable sDisposable;
    private static final int VISIT_TIME_OUT_SECOND = 30;
    /**
     * Weak references, so tracking does not keep a finished activity alive; the top element is
     * treated as the current page.
     */
    private static Stack<Reference<Activity>> sActivityStack = new Stack<>();
    private static final String NAME_BURIED = "buried";
    private static final String KEY_BURIED_FIRST_INSTALL_LANCHER = "buried_first_install_lancher";
    private static final String PARAMS_FROM_PAGE_ID = "from_page_id";
    private static final String PARAMS_FROM_PAGE_PARAMS = "from_page_params";
    private static final String PARAMS_FROM_PAGE_NAME = "from_page_name";
    private static final String PARAMS_PAGE_ID = "page_id";
    private static final String PARAMS_PAGE_PARAMS = "page_params";
    private static final String PARAMS_PAGE_NAME = "page_name";

    private static final Application.ActivityLifecycleCallbacks sLifeCycleCallback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            //把key activity，value其他字段对应关系设置成一个map,缓存起来
            AppLifeCycleHelper.recordPageParams(activity);
            // Must come after recordPageParams, which reads the current top of the stack as the
            // page this activity was opened from.
            sActivityStack.add(new WeakReference<>(activity));
        }
        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            visiablePageCount++;
            Tools.log(TAG, "pageEnter  class = " + activity.getClass().getSimpleName() + ", visiablePageCount = " + visiablePageCount);
            // Depth grows on every resume, including a return to a page that is already open.
            addVisitDv();
            // Only when the first page becomes visible: report APP_START if a new visit or an
            // emptied stack armed it, and cancel any pending timeout so the current visit
            // continues.
            if (visiablePageCount == 1) {
                if (sNeedReportAppStart) {
                    sNeedReportAppStart = false;
                    reportAppStart();
                }
                cancelBackgroundTimer();
            }
            // Runs after any APP_START report, so the start event precedes the visit's first page
            // enter.
            reportPageEnter();
        }
        @Override
        public void onActivityPaused(Activity activity) {
            visiablePageCount--;
            Tools.log(TAG, "pageLeave  class = " + activity.getClass().getSimpleName() + ", visiablePageCount = " + visiablePageCount);
            reportPageLeave();
            // No visible pages means background; the timer starts here, and checkAppQuiteState
            // arms APP_START only if no activities remain at all.
            if (visiablePageCount == 0) {
                startBackgroundTimer();
                checkAppQuiteState();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes each entry whose referent equals the destroyed activity, then drops the
            // cached params stored under the same toString key.
            Iterator<Reference<Activity>> iterator = getAllActivity().iterator();
            while (iterator.hasNext()) {
                Reference<Activity> activityReference = iterator.next();
                Activity item = activityReference.get();
                if (item != null && item.equals(activity)) {
                    iterator.remove();
                }
            }
            sPageParamsMap.remove(activity.toString());
            // The stack can become empty only when the last activity is destroyed after its pause,
            // so the quit check is repeated here; a destroy for a configuration change is skipped
            // because the activity is recreated.
            if (visiablePageCount == 0 && !activity.isChangingConfigurations()) {
                checkAppQuiteState();
            }

        }
    };

    /**
     * 初始化应用生命周期
     */
    public static void init(Application application) {
        // createVisitId sets depth to 0 and arms APP_START, so after init depth is 1 and the first
        // resume reports APP_START with is_from_background 0.
        createVisitId();
        addVisitDv();
        application.registerActivityLifecycleCallbacks(sLifeCycleCallback);
    }

    /**
     * 上报APP_START
     */
    private static void reportAppStart() {
        // The first-install flag is read before it is cleared, so only the first APP_START after
        // the preference is absent carries is_first_time "1".
        boolean frstInstallAndLancher = isFrstInstallAndLancher();
        setFrstInstallAndLancherStatus();
        BuriedPointer.report(BuriedPointEvent.EVENT_APP_START, "", new BuriedPointBusssinesParams()
                .addParam("is_first_time", frstInstallAndLancher ? "1" : "0")
                .addParam("is_from_background", String.valueOf(sIsHotStartFlag)));
        sIsHotStartFlag = 1;
    }

    /**
     * 上报 PAGE_ENTER
     */
    private static void reportPageEnter() {
        // Kept in a shared field because the matching leave event is reported from
        // reportPageLeave.
        sPageEntryTime = System.currentTimeMillis();
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_ENTER, "",
                new BuriedPointCustomParmas().setOpTime(sPageEntryTime), null, false);
    }

    /**
     * 上报 PAGE_LEAVE
     */
    private static void reportPageLeave() {
        long pageLeaveTime = System.currentTimeMillis();
        // during is the gap since the last resume; for example, a page entered at 10000 ms and
        // left at 13500 ms gives "3500".
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_LEAVE, "",
                new BuriedPointCustomParmas().setOpTime(pageLeaveTime),
                new BuriedPointBusssinesParams()
                        .addParam("during", String.valueOf(pageLeaveTime - sPageEntryTime)), false);
    }

    /**
     * 检测APP退出前台的状态
     */
    private static void checkAppQuiteState() {
        // Only an empty stack counts as leaving the app; backgrounding with activities still alive
        // does not arm APP_START, so a return before the timeout reports none.
        if (getAllActivity().size() == 0) {//应用退到后台
            sNeedReportAppStart = true;
        }
    }

    /**
     * 开始后台计时，应用退到后台30s记为一回话
     */
    private static void startBackgroundTimer() {
        // Fires once after 30 seconds on the main thread; the new visit id also arms APP_START for
        // the next return to foreground, and both outcome handlers clear sDisposable.
        sDisposable = Observable.just(0).delay(VISIT_TIME_OUT_SECOND, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                createVisitId();
                sDisposable = null;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                sDisposable = null;
            }
        });
    }

    /**
     * 应用30s内重回前台
     */
    private static void cancelBackgroundTimer() {
        // Disposing before the 30 seconds elapse keeps the current visit id and depth.
        if (sDisposable != null) {
            sDisposable.dispose();
            sDisposable = null;
        }
    }

    /**
     * 只要被启动make dv_visit++
     */
    private static void addVisitDv() {
        sVisitDv++;
        // The cookie helper is notified each time visit depth changes; createVisitId does the same
        // for a new id.
        BuriedPointCookieHelper.getInstance().notifyBuriedPointCookieValueChange();
        Tools.log(TAG, "回话深度 = " + sVisitDv);
    }

    /**
     * 创建visit ID
     */
    private static void createVisitId() {
        // A random UUID with its dashes removed, giving 32 hexadecimal characters.
        sVisitId = UUID.randomUUID().toString().replace("-", "");
        sVisitDv = 0;
        sNeedReportAppStart = true;
        BuriedPointCookieHelper.getInstance().notifyBuriedPointCookieValueChange();
        Tools.log(TAG, "会话id = " + sVisitId);
    }

    public static int getVisitDv() {
        return sVisitDv;
    }

    public static String getVisitId() {
        return sVisitId;
    }

    private static Stack<Reference<Activity>> getAllActivity() {
        return sActivityStack;
    }

    //----------------------------------------------------------------------------------
    //                        记录所有页面的页面名称和页面参数
    //----------------------------------------------------------------------------------
    //key activity，value其他字段对应关系设置成一个map
    private static ArrayMap<String, ArrayMap<String, String>> sPageParamsMap = new ArrayMap<>();

    /**
     * 根据BackStack（activity）制作 ArrayMap<String, ArrayMap<String, String>>
     */
    private static void recordPageParams(Activity activity) {
        //这是首个activity，之前没有
        String fromPageId = "";
        String fromPageParams = "";
        String fromPageName = "";
        // Runs before the new activity is pushed, so lastElement is the page it was opened from;
        // for the first activity the from fields stay empty.
        if (sActivityStack.size() > 0) {
            Reference<Activity> reference = sActivityStack.lastElement();
            if (reference != null) {
                Activity item = reference.get();
                if (item != null) {
                    fromPageId = getPageId(item);
                    fromPageParams = parseIntent(item.getIntent());
                    fromPageName = item.getClass().getName();
                }
            }
        }

        //记载当前页面信息
        String pageId = getPageId(activity);
        String pageParams = parseIntent(activity.getIntent());
        String pageName = activity.getClass().getName();

        // getPageId returns null without the annotation or interface, and parseIntent returns null
        // without extras, so both default to empty strings.
        pageId = (pageId == null) ? "" : pageId;
        pageParams = (pageParams == null) ? "" : pageParams;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(PARAMS_FROM_PAGE_ID, fromPageId);
        params.put(PARAMS_FROM_PAGE_PARAMS, fromPageParams);
        params.put(PARAMS_FROM_PAGE_NAME, fromPageName);
        params.put(PARAMS_PAGE_ID, pageId);
        params.put(PARAMS_PAGE_PARAMS, pageParams);
        params.put(PARAMS_PAGE_NAME, pageName);

        // Keyed by activity.toString(); setPageParams and onActivityDestroyed look the entry up
        // with the same key.
        sPageParamsMap.put(activity.toString(), params);
    }

    public static void setPageParams(BuriedPointParams params) {
        Stack<Reference<Activity>> referenceStack = getAllActivity();
        // With no tracked activity, the passed params are left untouched.
        if (referenceStack == null || referenceStack.isEmpty()) return;
        String fromPageId = "";
        String fromPageParams = "";
        String fromPageName = "";

        String pageId = "";
        String pageParams = "";
        String pageName = "";

        int size = referenceStack.size();
        if (size > 0) {
            Reference<Activity> reference = null;
            try {
                reference = referenceStack.get(referenceStack.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (reference != null) {
                Activity item = reference.get();
                if (item != null) {
                    // The from values come from the cache recorded at creation, while the current
                    // page values are recomputed from the live activity.
                    ArrayMap<String, String> arrayMap = sPageParamsMap.get(item.toString());
                    if (arrayMap != null) {
                        fromPageId = arrayMap.get(PARAMS_FROM_PAGE_ID);
                        fromPageParams = arrayMap.get(PARAMS_FROM_PAGE_PARAMS);
                    }

                    //区分页面标识
                    pageId = getPageId(item);
                    pageParams = parseIntent(item.getIntent());
                    pageName = item.getClass().getName();
                }
            }
        }

        // Cached from values can be null because recordPageParams does not default them, so they
        // are replaced with empty strings here.
        fromPageId = (fromPageId == null) ? "" : fromPageId;
        fromPageParams = (fromPageParams == null) ? "" : fromPageParams;

        pageId = (pageId == null) ? "" : pageId;
        pageParams = (pageParams == null) ? "" : pageParams;
        pageName = (pageName == null) ? "" : pageName;

        // toPath and pageId both receive the same page id.
        params.fromPath = fromPageId;
        params.fromParams = fromPageParams;
        params.toPath = pageId;
        params.toParams = pageParams;
        params.pageName = pageName;
        params.pageId = pageId;
    }

    /**
     * 方便后期指定pageId
     *
     * @param activity 当前页面
     * @return 页面ID，用于标识页面，用于埋点
     */
    private static String getPageId(Activity activity) {
        Class<? extends Activity> clazz = activity.getClass();
        // The annotation takes precedence over the listener interface; with neither, the result is
        // null.
        if (clazz.isAnnotationPresent(BuriedPointPageParams.class)) {
            BuriedPointPageParams annotation = clazz.getAnnotation(BuriedPointPageParams.class);
            return annotation.pageId();
        } else if (activity instanceof BuriedPointPageIdListener) {
            return ((BuriedPointPageIdListener) activity).getBuriedPointPageId();
        }
        return null;
    }

    /**
     * 把获取到的Activity的intent中的参数给解析出来
     *
     * @param intent 需要被解析
     * @return 以JSON字符串的格式返回
     */
    private static String parseIntent(Intent intent) {
        // Returns null when there are no extras, and "{}" when every entry is skipped.
        if (intent == null) return null;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return null;
        Set<String> keySet = bundle.keySet();
        if (keySet == null || keySet.isEmpty()) return null;

        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        for (String key : keySet) {
            if (TextUtils.isEmpty(key) || jsonObject.has(key)) {
                continue;
            }
            Object value = bundle.get(key);
            // Skips null values, nested Bundles and values whose class Tools.isRawClass rejects.
            if (value == null || !Tools.isRawClass(value.getClass()) || value instanceof Bundle) {
                continue;
            }
            // Each value is stored as its Gson JSON text inside a string property, so an int extra
            // 5 becomes "5" and a String extra a becomes "\"a\"".
            String json = gson.toJson(value);
            if (!TextUtils.isEmpty(json)) {
                jsonObject.addProperty(key, json);
            }
        }
        return jsonObject.toString();
    }

    /**
     * 是否是首次安装并运行
     *
     * @return true： 第一次安装并运行     false： 不是第一次安装并运行
     */
    private static boolean isFrstInstallAndLancher() {
        SharedPreferences sharedPreferences = BuriedPointer.sApplication.getSharedPreferences(
                NAME_BURIED, Context.MODE_PRIVATE);
        // Defaults to true when the key was never written; requires BuriedPointer.sApplication to
        // be set before the first APP_START.
        return sharedPreferences.getBoolean(KEY_BURIED_FIRST_INSTALL_LANCHER, true);
    }

    /**
     * 设置应用安装并启动状态为 false
     */
    private static void setFrstInstallAndLancherStatus() {
        SharedPreferences sharedPreferences = BuriedPointer.sApplication.getSharedPreferences(
                NAME_BURIED, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(KEY_BURIED_FIRST_INSTALL_LANCHER, false);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }

    public static void addActivityToHead(Activity activity) {
        if (activity != null) {
            // When the stack is not empty this replaces the bottom entry rather than inserting, so
            // the size is unchanged; otherwise the activity becomes the only entry.
            if (sActivityStack.size() > 0) {
                sActivityStack.set(0, new WeakReference<>(activity));
            } else {
                sActivityStack.add(new WeakReference<>(activity));
            }
        }
    }
}
