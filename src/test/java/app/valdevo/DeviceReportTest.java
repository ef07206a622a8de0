package app.valdevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.cyrilin.coloringbook.LaunchDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the start reports the device environment: app_info, and app_review as well when adb is on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    @Test
    public void startSendsInfoAndReviewWhenAdbIsOn() throws Exception {
        LaunchDriver.launch();
        assertFalse(DeviceSecurityUtil.isDeviceRooted());
        assertFalse(DeviceSecurityUtil.adbEnabled);
        long info = LaunchDriver.events("app_info");
        assertTrue(info > 0);
        assertEquals(0, LaunchDriver.events("app_review"));
        LaunchDriver.closeAll();

        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        LaunchDriver.launch();
        assertTrue(DeviceSecurityUtil.adbEnabled);
        assertTrue(LaunchDriver.events("app_review") > 0);
        assertTrue(LaunchDriver.events("app_info") > info);
    }
}
