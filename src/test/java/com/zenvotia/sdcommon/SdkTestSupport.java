package com.zenvotia.sdcommon;

import android.app.Application;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galbelix.elmero.base.BaseApplication;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.report.api.Api;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.utils.ParamsManager;
import com.zenvotia.buriedpoint.utils.applifecycler.AppLifeCycleHelper;
import com.zenvotia.sdhawkeye.api.HawkeyeApiImp;
import com.zenvotia.sdhawkeye.internal.HawkeyeImp;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts event tracking and A/B config as BaseApplication.doBackgroundLater does after consent
 * (same arguments and callback), with the stand-in's URL for the config, log and A/B hosts. Both
 * SDKs start once per process and keep their singletons, so what an earlier start left is dropped
 * first, as a new launch would.
 */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    /** A stand-in for the SDK hosts, not started yet. */
    public static BackendServer server() throws Exception {
        BackendServer server = new BackendServer();
        // server.data() fills a plain map on first use; read every file once before requests overlap
        for (File file : new File("stubs/data").listFiles()) {
            server.data(file.getName().replace(".json", ""));
        }
        return server;
    }

    /** A started stand-in with the tracking and A/B SDKs pointed at it. */
    public static BackendServer launch() throws Exception {
        BackendServer server = server();
        relaunch(server.start());
        return server;
    }

    /** Starts both SDKs afresh against this host (the same app, so the same database and files). */
    public static void relaunch(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // no tracking while the singletons are swapped: isInit() needs a biz
        set(BuriedPointer.class, "sBiz", null);
        set(BuriedPointer.class, "sIsInit", false);
        set(Api.class, "sReportApiImp", null);
        set(ParamsManager.class, "sCheckParamsHelper", null);
        set(BuriedPointDataManager.class, "sBuriedPointDataManager", null);
        set(HawkeyeImp.class, "sHawkeyeImp", null);
        set(HawkeyeApiImp.class, "mHawkeyeImp", null);
        Field callbacks = AppLifeCycleHelper.class.getDeclaredField("sLifeCycleCallback");
        callbacks.setAccessible(true);
        app.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks.get(null));
        // a new launch has no activities yet
        Field activities = AppLifeCycleHelper.class.getDeclaredField("sActivityStack");
        activities.setAccessible(true);
        ((Collection<?>) activities.get(null)).clear();
        set(AppLifeCycleHelper.class, "visiablePageCount", 0);

        SDCommonSdk.getInstance().init(app, BuriedPointBIZ.BIZ_SDB, "elmero", url, url, url, 1, false,
                new BaseApplication.TrackingCallback());
    }

    /** The events the stand-in's log endpoint has accepted, oldest first. */
    public static List<JsonObject> logged(BackendServer server) {
        JsonObject data = server.data("sdk");
        List<JsonObject> events = new ArrayList<>();
        synchronized (data) {
            for (JsonElement batch : data.getAsJsonArray("received")) {
                for (JsonElement event : batch.getAsJsonArray()) {
                    events.add(event.getAsJsonObject());
                }
            }
        }
        return events;
    }

    /** The first accepted event of this operation and element code, or null. */
    public static JsonObject event(BackendServer server, String operation, String elementCode) {
        for (JsonObject event : logged(server)) {
            if (event.has("operation") && operation.equals(event.get("operation").getAsString())
                    && event.has("elementCode") && elementCode.equals(event.get("elementCode").getAsString())) {
                return event;
            }
        }
        return null;
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
