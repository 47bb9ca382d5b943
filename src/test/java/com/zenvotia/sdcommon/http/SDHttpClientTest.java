/*
 * Calls real API interfaces through SDHttpClient against the backend that TestBackend starts,
 * checking what the engine adds to each request and how results and errors come back. Each test
 * builds a Retrofit service, sends the call with sendRequest and a callback that fills an atomic,
 * polls until it is set, then reads the recorded request with takeRequest. The callback branch a
 * test does not expect throws AssertionError. The backend is started and stopped around every
 * test.
 */
package com.zenvotia.sdcommon.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import backend.BackendServer;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.elmero.TestBackend;
import com.galbelix.login.api.UserInfoApi;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.mine.api.MineApi;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP engine as the app uses it, with the common headers and params of the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SDHttpClientTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void requestCarriesCommonHeadersAndParamsAndAnswersOnMainThread() throws Exception {
        UserInfoApi api = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        // Atomics hold what the callback sets so the polling lambda and the later assertions can
        // read it.
        AtomicReference<SDResult<Integer>> result = new AtomicReference<>();
        AtomicBoolean onMainThread = new AtomicBoolean();
        SDHttpClient.getInstance().sendRequest(api.thirdLoginShowFlag(), new SDHttpCallback<SDResult<Integer>>() {
            @Override
            public void onSDHttpSuccess(SDResult<Integer> response) {
                // Records whether success is delivered on the main looper; asserted after the
                // wait.
                onMainThread.set(Looper.myLooper() == Looper.getMainLooper());
                result.set(response);
            }

            @Override
            public void onSDHttpError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);

        assertTrue(onMainThread.get());
        assertEquals(0, result.get().getCode());
        assertEquals(Integer.valueOf(0), result.get().getData());
        // takeRequest returns the first recorded request, here the one this call sent.
        RecordedRequest request = server.takeRequest();
        // Common headers and the platform and bizType query params are added to the GET even
        // though the API method passes none.
        assertEquals("android", request.getHeader("app-id"));
        assertEquals("1.0.0", request.getHeader("appVersion"));
        assertEquals("3", request.getRequestUrl().queryParameter("platform"));
        assertEquals("SDB", request.getRequestUrl().queryParameter("bizType"));
    }

    @Test
    public void serverErrorReachesOnSDHttpError() throws Exception {
        UserInfoApi api = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Requesting user info without a login is expected to fail at the server.
        SDHttpClient.getInstance().sendRequest(api.getUserInfo(), new SDHttpCallback<ResEntity<UserInfoBean>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<UserInfoBean> response) {
                throw new AssertionError("a logged-out user-info request must fail");
            }

            @Override
            public void onSDHttpError(Throwable t) {
                error.set(t);
            }
        });
        TestBackend.waitFor(() -> error.get() != null);

        // Error arrives as an SDException whose code is the HTTP status, 401 here.
        assertEquals(401, ((SDException) error.get()).getCode());
    }

    @Test
    public void jsonBodyGetsCommonParamsWithoutLosingItsOwnValues() throws Exception {
        MineApi api = SDHttpClient.getInstance().createRetrofit(MineApi.class);
        HashMap<String, Object> body = new HashMap<>();
        // platform is also a common param; the body's own value must survive the merge.
        body.put("platform", "body-value");
        body.put("searchOrderConfirmProtocolFlag", true);
        AtomicBoolean done = new AtomicBoolean();
        // Both branches set done, since only the body that was sent matters here.
        SDHttpClient.getInstance().sendRequest(api.updateUserInfo(body), new SDHttpCallback<ResEntity<String>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<String> response) {
                done.set(true);
            }

            @Override
            public void onSDHttpError(Throwable t) {
                done.set(true);
            }
        });
        TestBackend.waitFor(done::get);

        JSONObject sent = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("body-value", sent.getString("platform"));
        assertTrue(sent.getBoolean("searchOrderConfirmProtocolFlag"));
        // bizType is added to the JSON body rather than only to the query.
        assertEquals("SDB", sent.getString("bizType"));
    }
}
