/*
 * Checks the network probe: with a listener set on SDNetMonitorUtils, a finished call through
 * SDHttpClient reports a map of url, host, method, tls flag and phase timings, while a call whose
 * connection is refused reports nothing. setUp installs a listener that appends to a list, and
 * tearDown sets it back to null so later tests stop adding to this instance. The test first times
 * a successful call, then points the client at a closed port and checks that the failed call left
 * no probe.
 */
package com.zenvotia.sdcommon.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.elmero.TestBackend;
import com.galbelix.login.api.UserInfoApi;
import com.galbelix.login.bean.UserInfoBean;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network probe the app's start installs times each finished call of the HTTP engine. */
@RunWith(RobolectricTestRunner.class)
public class SDNetMonitorUtilsTest {
    private BackendServer server;
    /**
     * Copy-on-write list, since probes may be added from an HTTP thread while probeOf iterates on
     * the test thread.
     */
    private final List<Map<String, String>> probes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        SDNetMonitorUtils.getInstance().setNetMonitorListener(probes::add);
    }

    @After
    public void tearDown() throws Exception {
        SDNetMonitorUtils.getInstance().setNetMonitorListener(null);
        server.stop();
    }

    /**
     * Returns the first probe whose url contains the path, or null when none matched.
     */
    private Map<String, String> probeOf(String path) {
        for (Map<String, String> probe : probes) {
            if (probe.get("url").contains(path)) {
                return probe;
            }
        }
        return null;
    }

    @Test
    public void finishedCallsAreTimedAndFailedOnesAreNot() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        UserInfoApi api = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        SDHttpClient.getInstance().sendRequest(api.thirdLoginShowFlag(), new SDHttpCallback<SDResult<Integer>>() {
            @Override
            public void onSDHttpSuccess(SDResult<Integer> response) {
                answered.set(true);
            }

            @Override
            public void onSDHttpError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        // Probe may arrive after the callback, so wait for both.
        TestBackend.waitFor(() -> answered.get() && probeOf("tripartite-login-show-flag") != null);

        Map<String, String> probe = probeOf("tripartite-login-show-flag");
        assertEquals(server.takeRequest().getRequestUrl().host(), probe.get("host"));
        assertEquals("GET", probe.get("method"));
        // This call to the local backend is reported with tls 0.
        assertEquals("0", probe.get("tls"));
        for (String phase : new String[]{"dns", "tcp", "req", "res", "total"}) {
            // Each phase is parsed as a long and must be non-negative; the phase name is the
            // failure message.
            assertTrue(phase, Long.parseLong(probe.get(phase)) >= 0);
        }

        // a host that refuses the connection: the call fails and is not reported
        BackendServer down = new BackendServer();
        // Server is stopped before the call, so the port refuses, and the Retrofit service is
        // rebuilt below to use the new host.
        SDHttpClient.getInstance().setHost(down.start());
        down.stop();
        AtomicBoolean failed = new AtomicBoolean();
        api = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        SDHttpClient.getInstance().sendRequest(api.getUserInfo(), new SDHttpCallback<ResEntity<UserInfoBean>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<UserInfoBean> response) {
                throw new AssertionError("the host is down");
            }

            @Override
            public void onSDHttpError(Throwable error) {
                failed.set(true);
            }
        });
        TestBackend.waitFor(failed::get);
        // The failed user-info call must have produced no probe for its path.
        assertNull(probeOf("user/qry-info"));
    }
}
