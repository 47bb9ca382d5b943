/*
 * Robolectric tests for the second level of the personal-info checklist, opened directly with the
 * extras the first level sends. Each test starts a fresh backend, clears the cached personal-data
 * service and logs in before the activity is built, because the list loads as soon as the activity
 * is created. Tests switch the collection period with pickPeriod, read list rows with rowText, and
 * poll with TestBackend.waitFor until the backend's answer shows in the first row.
 */
package com.galbelix.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second level of the checklist: items per period, the period picker, error and retry. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSecondActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        PersonalFirstActivityTest.forgetDataService();
        PersonalFirstActivityTest.logIn(server);
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }

    /** The device-info list, started with the extras the first level sends. */
    private static PersonalSecondActivity openDeviceInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSecondActivity.class)
                .putExtra("firstType", "device")
                .putExtra("firstTypeDes", "设备信息");
        // setup takes the activity through create, start and resume, so the load for the default
        // period has already begun when it returns.
        return Robolectric.buildActivity(PersonalSecondActivity.class, intent).setup().get();
    }

    /** Text of a view in the list's row, or null while the row isn't there. */
    private static String rowText(PersonalSecondActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.sd_personal_second_list);
        // findViewHolderForAdapterPosition gives null until the row is laid out; the null result
        // lets waitFor keep polling instead of failing.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void pickPeriod(PersonalSecondActivity activity, int option) {
        // The period panel opens when the time label is tapped and closes when an option is
        // chosen; both visibility checks confirm that each tap took effect.
        activity.findViewById(R.id.sd_personal_second_time).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sd_personal_second_time_select).getVisibility());
        activity.findViewById(option).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.sd_personal_second_time_select).getVisibility());
    }

    @Test
    public void periodPickerReloadsWhatWasCollectedInThatPeriod() throws Exception {
        PersonalSecondActivity second = openDeviceInfo();
        assertEquals("设备信息", second.<TextView>findViewById(R.id.sd_personal_title_text).getText().toString());
        TestBackend.waitFor(() -> "1.设备型号".equals(rowText(second, 0, R.id.item_sd_personal_second_title)));
        // In the default period the device model has no collected value, so the row shows a dash.
        assertEquals("-", rowText(second, 0, R.id.item_sd_personal_second_content));

        // With option two the label changes and the backend returns a model name for the first
        // row.
        pickPeriod(second, R.id.sd_personal_second_time_select_two);
        assertEquals("近30天", second.<TextView>findViewById(R.id.sd_personal_second_time_text).getText().toString());
        TestBackend.waitFor(() -> "Pixel 6".equals(rowText(second, 0, R.id.item_sd_personal_second_content)));

        AtomicReference<Boolean> reported = new AtomicReference<>();
        // reported starts as null, so waitFor ends once the listener fires, and the assertion then
        // requires the report to have succeeded.
        SDPersonalDataUtils.getInstance().setReportInfoListener(reported::set);
        HashMap<String, String> info = new HashMap<>();
        info.put("deviceName", "Pixel 8");
        SDPersonalDataUtils.getInstance().reportInfo(info);
        TestBackend.waitFor(() -> reported.get() != null);
        assertTrue(reported.get());

        // After the report, option one's reload is expected to show the newly reported name in the
        // first row.
        pickPeriod(second, R.id.sd_personal_second_time_select_one);
        TestBackend.waitFor(() -> "Pixel 8".equals(rowText(second, 0, R.id.item_sd_personal_second_content)));
    }

    @Test
    public void failedLoadShowsErrorAndRetryKeepsThePeriod() throws Exception {
        PersonalSecondActivity second = openDeviceInfo();
        // Waiting for the first load keeps it from overlapping with the failing load started
        // below.
        TestBackend.waitFor(() -> "-".equals(rowText(second, 0, R.id.item_sd_personal_second_content)));

        // Logging out before picking a period makes the reload for that period fail and show the
        // error view.
        SDLoginUserManager.getInstance().loginOut();
        pickPeriod(second, R.id.sd_personal_second_time_select_two);
        View error = second.findViewById(R.id.sd_personal_second_error);
        TestBackend.waitFor(() -> error.getVisibility() == View.VISIBLE);

        PersonalFirstActivityTest.logIn(server);
        // Retry reloads the period picked before the failure: the row shows option two's value,
        // not the default period's dash.
        second.findViewById(R.id.sd_personal_error_retry).performClick();
        TestBackend.waitFor(() -> "Pixel 6".equals(rowText(second, 0, R.id.item_sd_personal_second_content)));
        assertEquals(View.GONE, error.getVisibility());
    }
}
