/*
 * Robolectric tests of the static preference helpers. An unset key returns the caller's default,
 * and a saved int or boolean reads back as saved. UUIDS.getUUID must give a non-empty id and
 * return that same id on a second call.
 */
package com.ixviza.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    @Test
    public void savedValuesComeBackAndUnsetKeysGiveTheDefault() {
        assertEquals(-1, SharedPreferencesUtil.getData("data_report_type", -1));
        assertEquals(false, SharedPreferencesUtil.getData("send_app_install", false));

        SharedPreferencesUtil.saveData("data_report_type", 2);
        SharedPreferencesUtil.saveData("send_app_install", true);

        assertEquals(2, SharedPreferencesUtil.getData("data_report_type", -1));
        assertEquals(true, SharedPreferencesUtil.getData("send_app_install", false));
    }

    @Test
    public void theInstallationIdIsMadeOnceAndKept() {
        String uuid = UUIDS.getUUID();
        assertNotEquals("", uuid);
        // The second call must return the kept id rather than make a new one.
        assertEquals(uuid, UUIDS.getUUID());
    }
}
