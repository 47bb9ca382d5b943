/*
 * Checks that the SDK's experiment values, fetched on relaunch, can be read by key through
 * SDHawKeyUtils both directly and through an async callback. It also checks that the first read
 * posts a "hawkeye" event naming the experiment and variant, that a saved login adds login-only
 * keys, and that values stay readable after a relaunch against an unreachable server. Each test
 * gets two fresh servers in setUp. tearDown logs out before stopping them, so a saved user never
 * carries into the next test's relaunch.
 */
package com.zenvotia.sdhawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.SdkTestSupport;
import com.zenvotia.sdcommon.hawkey.SDHawKeyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A/B experiments fetched after consent and read by key through SDHawKeyUtils. */
@RunWith(RobolectricTestRunner.class)
public class HawkeyerTest {
    /**
     * This key is held by experiment 1001, as the first test asserts.
     */
    private static final String STYLE = "home_banner_style";
    private BackendServer api;
    /**
     * The SDK is pointed at this server on relaunch; its "sdk" data holds the experiments list
     * that variantValue reads.
     */
    private BackendServer sdk;

    @Before
    public void setUp() throws Exception {
        api = TestBackend.start();
        sdk = SdkTestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        sdk.stop();
        api.stop();
    }

    /**
     * T is inferred from the call site: a String target casts the value, while assertNull takes it
     * as Object.
     */
    private static <T> T value(String key) {
        return SDHawKeyUtils.getInstance().getClientData(key);
    }

    /** What the stand-in's variant of this experiment holds for the key. */
    private String variantValue(int experimentId, String version, String key) {
        // Finds the experiment by experimentId, then its variant by version, and returns that
        // variant's extInfo entry for the key; with no matching experiment or variant it gives
        // null.
        for (JsonElement experiment : sdk.data("sdk").getAsJsonArray("experiments")) {
            if (experiment.getAsJsonObject().get("experimentId").getAsInt() == experimentId) {
                for (JsonElement variant : experiment.getAsJsonObject().getAsJsonArray("variants")) {
                    if (version.equals(variant.getAsJsonObject().get("version").getAsString())) {
                        return variant.getAsJsonObject().getAsJsonObject("extInfo").get(key).getAsString();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void fetchedValuesAreReadByKeyAndTheirExperimentIsTracked() throws Exception {
        SdkTestSupport.relaunch(sdk.start());
        // asked for before the fetch ends, by a callback that nothing else holds
        Object[] async = new Object[1];
        // Registered right after relaunch; System.gc then checks that the callback still fires
        // after a collection, since only the SDK holds the lambda.
        SDHawKeyUtils.getInstance().getClientDataAsync(STYLE, fetched -> async[0] = fetched);
        System.gc();

        TestBackend.waitFor(() -> async[0] != null);
        String style = value(STYLE);
        // The async value and a direct read must agree.
        assertEquals(style, async[0]);
        // the first read of a key reports its experiment and the variant this device got
        TestBackend.waitFor(() -> SdkTestSupport.event(sdk, "hawkeye", "") != null);
        JsonObject test = SdkTestSupport.event(sdk, "hawkeye", "").getAsJsonArray("testCode").get(0).getAsJsonObject();
        assertEquals(1001, test.get("expId").getAsInt());
        // Ties the reported variant to the value: the version in the event picks the variant whose
        // extInfo must hold the style just read.
        assertEquals(variantValue(1001, test.get("version").getAsString(), STYLE), style);
        // stopped and login-only experiments, and keys no experiment holds, give nothing
        assertNull(value("mine_order_card"));
        assertNull(value("assessment_entry"));
        assertNull(value("no_such_key"));
    }

    @Test
    public void loggedInUserGetsLoginOnlyExperiments() throws Exception {
        // The server is started first because login needs it to issue a token for the number.
        String url = sdk.start();
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(sdk.login("13800000001"));
        SDLoginUserManager.getInstance().saveUserInfo(user);
        // The relaunch comes after saving the user, so the fetch is made as that user.
        SdkTestSupport.relaunch(url);

        // The common key showing up means the fetch is done, so the login-only key can be read.
        TestBackend.waitFor(() -> value(STYLE) != null);
        assertEquals("float", value("assessment_entry"));
    }

    @Test
    public void nextLaunchReadsTheCachedValuesWhenTheServerIsDown() throws Exception {
        SdkTestSupport.relaunch(sdk.start());
        TestBackend.waitFor(() -> value(STYLE) != null);
        String style = value(STYLE);

        // Starting and then stopping a server yields a URL that nothing answers, so the relaunch
        // fetch fails.
        BackendServer down = new BackendServer();
        String downUrl = down.start();
        down.stop();
        SdkTestSupport.relaunch(downUrl);

        // The value can only come from what the earlier launch kept.
        assertEquals(style, value(STYLE));
    }
}
