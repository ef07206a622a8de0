package app.valdevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J18: the device-environment report sends app_info, and app_review as well when adb is on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {

    private static long events(String name) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(name + " ")).count();
    }

    @Test
    public void adbOnSendsReviewAndInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(DeviceSecurityUtil.isDeviceRooted());
        DeviceSecurityUtil.reportDeviceEnvironment(activity);
        assertFalse(DeviceSecurityUtil.adbEnabled);
        long info = events("app_info");
        assertTrue(info > 0);
        assertEquals(0, events("app_review"));

        Settings.Secure.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        DeviceSecurityUtil.reportDeviceEnvironment(activity);
        assertTrue(DeviceSecurityUtil.adbEnabled);
        assertTrue(events("app_review") > 0);
        assertTrue(events("app_info") > info);
    }
}
