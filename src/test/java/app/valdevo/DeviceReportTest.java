/*
 * Launches the app through LaunchDriver and counts the analytics events its start sends. app_info
 * is sent on every start, and app_review only when the adb setting is on. The test also checks
 * that DeviceUidUtil builds the device id from the build serial when READ_PHONE_STATE is granted.
 * LaunchDriver.closeAll runs after each test, so no launched state carries into the next.
 */
package app.valdevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.cyrilin.coloringbook.LaunchDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

/** The start reports the device environment: app_info, and app_review as well when adb is on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    @Test
    public void startSendsInfoAndReviewWhenAdbIsOn() throws Exception {
        LaunchDriver.launch();
        // By default the test device reports no root and adb off, so only app_info is sent.
        assertFalse(DeviceSecurityUtil.isDeviceRooted());
        assertFalse(DeviceSecurityUtil.adbEnabled);
        long info = LaunchDriver.events("app_info");
        assertTrue(info > 0);
        assertEquals(0, LaunchDriver.events("app_review"));
        // Closes the first launch so the second one runs the start again with the new setting.
        LaunchDriver.closeAll();

        // The adb flag is written through Settings.Secure under Settings.Global.ADB_ENABLED.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        LaunchDriver.launch();
        assertTrue(DeviceSecurityUtil.adbEnabled);
        assertTrue(LaunchDriver.events("app_review") > 0);
        // Event counts build up across launches, so the second start raises app_info above the
        // first count.
        assertTrue(LaunchDriver.events("app_info") > info);
    }

    @Test
    public void deviceUidTakesTheSerialWhenPhoneStateIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowBuild.setSerial("SERIAL-A");
        String first = DeviceUidUtil.getDeviceUid(app);
        // Clearing the cached pre_uid makes the next call derive the id again, now from SERIAL-B.
        Prefs.putString(app, "pre_uid", "");
        ShadowBuild.setSerial("SERIAL-B");
        assertNotEquals(first, DeviceUidUtil.getDeviceUid(app));
    }
}
