package com.galbelix.elmero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.zenvotia.login.SDLoginSdk;
import com.zenvotia.sdcommon.SDCommonSdk;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in and points the app's API settings at it. */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer();
        String url = server.start();
        SDCommonSdk.getInstance().setHost(url);
        SDLoginSdk.getInstance().setHost(url);
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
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
