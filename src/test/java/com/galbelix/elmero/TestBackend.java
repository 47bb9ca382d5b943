package com.galbelix.elmero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.zenvotia.login.SDLoginSdk;
import com.zenvotia.sdcommon.SDCommonSdk;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in and points the app's API settings at it. */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        // Requests that the previous test left in flight fail when its server stops, and their answers
        // reach this test's main looper (a failed user-info logs the user out): let them land first.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // ARouter inits once per JVM and keeps the first test's Application to start screens from
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        BackendServer server = new BackendServer();
        String url = server.start();
        SDCommonSdk.getInstance().setHost(url);
        SDLoginSdk.getInstance().setHost(url);
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
