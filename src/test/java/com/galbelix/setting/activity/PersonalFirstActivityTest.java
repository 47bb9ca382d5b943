/*
 * Robolectric tests that drive the first level of the personal-info checklist against a test
 * backend started fresh for each test. setUp starts the server and then clears the cached
 * personal-data service so that requests reach that server's port. tearDown logs out and stops the
 * server. Each test opens the activity by its ARouter route, builds it through
 * SettingActivityTest.open, and polls with TestBackend.waitFor until the row count or the error
 * view changes. The static forgetDataService and logIn helpers are also used by
 * PersonalSecondActivityTest.
 */
package com.galbelix.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first level of the personal-info checklist, and its error view with retry. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFirstActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Runs after TestBackend.start, so the service built next uses this test's server rather
        // than one from an earlier test.
        forgetDataService();
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }

    /** The SDK builds its HTTP service once per process; each test's server has its own port. */
    static void forgetDataService() throws Exception {
        // The field is private and static, so it is reached by reflection and set with a null
        // receiver.
        Field instance = SDPersonalDataUtils.class.getDeclaredField("mSDPersonalDataUtils");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void logIn(BackendServer server) {
        SDLoginUserInfo info = new SDLoginUserInfo();
        // The token comes from the test server's own login, so the backend accepts this user's
        // requests.
        info.setSdToken(server.login("13800000001"));
        info.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(info);
    }

    private static PersonalFirstActivity openChecklist() {
        ARouter.getInstance().build("/setting/PersonalFirstActivity").navigation();
        return SettingActivityTest.open(PersonalFirstActivity.class);
    }

    private static int rows(PersonalFirstActivity activity) {
        RecyclerView.Adapter<?> adapter = activity.<RecyclerView>findViewById(R.id.sd_personal_first_list).getAdapter();
        // A list with no adapter yet counts as zero rows, which lets waitFor poll from before the
        // first load has finished.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void listShowsCategoriesAndOpensSecondLevel() throws Exception {
        logIn(server);
        PersonalFirstActivity first = openChecklist();
        // Three rows means the category load is done; position 1 is then expected to hold the
        // device-info category.
        TestBackend.waitFor(() -> rows(first) == 3);

        assertTrue(first.<TextView>findViewById(R.id.sd_personal_first_tip).getText().toString().startsWith("　　为向您提供服务"));
        assertEquals(View.GONE, first.findViewById(R.id.sd_personal_first_error).getVisibility());
        RecyclerView list = first.findViewById(R.id.sd_personal_first_list);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("设备信息", ((TextView) row.findViewById(R.id.item_sd_personal_first_text)).getText().toString());

        // Clicking a row starts the second level with the row's type key and its display text as
        // the two extras.
        row.performClick();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("device", second.getStringExtra("firstType"));
        assertEquals("设备信息", second.getStringExtra("firstTypeDes"));
    }

    @Test
    public void failedLoadShowsErrorAndRetryReloads() throws Exception {
        // Without a session the load fails, so the error view shows and no rows are filled.
        SDLoginUserManager.getInstance().loginOut();
        PersonalFirstActivity first = openChecklist();
        View error = first.findViewById(R.id.sd_personal_first_error);
        TestBackend.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(first));

        // Logging in before tapping retry lets the same activity's reload succeed, and the error
        // view must then hide again.
        logIn(server);
        first.findViewById(R.id.sd_personal_error_retry).performClick();
        TestBackend.waitFor(() -> rows(first) == 3);
        assertEquals(View.GONE, error.getVisibility());
    }
}
