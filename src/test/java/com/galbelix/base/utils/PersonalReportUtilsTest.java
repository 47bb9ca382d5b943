package com.galbelix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdpersonal.entity.ItemSecondLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device-info report of a logged-in user to the personal-info service, at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PersonalReportUtilsTest {
    private BackendServer server;
    private final List<Boolean> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // the SDK builds its HTTP service once per process; each test's server has its own port
        Field instance = SDPersonalDataUtils.class.getDeclaredField("mSDPersonalDataUtils");
        instance.setAccessible(true);
        instance.set(null, null);
        SDPersonalDataUtils.getInstance().setReportInfoListener(results::add);
    }

    @After
    public void tearDown() throws Exception {
        SDPersonalDataUtils.getInstance().setReportInfoListener(null);
        SDPersonalDataUtils.getInstance().setSecondLevelListener(null);
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }

    /** Logs the first user in; called before each call, as an earlier test's screen may log out. */
    private SDLoginUserInfo logIn() {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        SDLoginUserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** The app's process starts again, as a returning user: the Application's start. */
    private static void startAgain() {
        SDSpUtils.getInstance().putData("key_installed", true);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void startOfALoggedInReturningUserReportsThisDevice() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        startAgain();

        SDLoginUserInfo user = logIn();
        startAgain();

        TestBackend.waitFor(() -> !results.isEmpty());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getRequestUrl().encodedPath().endsWith("user-info-collect/device-info/add"));
        assertEquals(user.getSdToken(), request.getHeader("AuthorizationV2"));
        // the logged-out start sent nothing; the stand-in kept the logged-in report
        assertEquals(List.of(true), results);

        // the personal-info checklist now shows this device, as reported, for the last seven days
        AtomicReference<SecondLevelEntity> device = new AtomicReference<>();
        SDPersonalDataUtils.getInstance().setSecondLevelListener((entity, code) -> device.set(entity));
        logIn();
        SDPersonalDataUtils.getInstance().getSecondLevel("device", "sevenDays");
        TestBackend.waitFor(() -> device.get() != null);
        List<ItemSecondLevelEntity> items = device.get().getList();
        assertEquals(Build.MODEL, items.get(0).getContent());
        assertEquals(Build.MANUFACTURER, items.get(1).getContent());
        assertEquals("Android" + Build.VERSION.RELEASE, items.get(2).getContent());
    }
}
