package com.ixviza.sdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SdkParamTest {

    @Test
    public void readsTheManifestSettingsAndTellsWhetherTheRequiredOnesAreFilled() {
        SdkParam sdkParam = SdkParam.readMetaData(RuntimeEnvironment.getApplication());

        assertEquals("1024", sdkParam.getGameId());
        assertEquals("example-app-key", sdkParam.getAppKey());
        assertEquals("1.0.0", sdkParam.getVersionName());
        assertEquals("en", sdkParam.getCountry());
        assertEquals("US", sdkParam.getCountry_id());
        assertEquals("123456789012", sdkParam.getSenderID());
        assertEquals("100000000000001", sdkParam.getFacebookAppID());
        assertTrue(sdkParam.isLogOpen());
        assertTrue(sdkParam.isSdkParamOK());

        sdkParam.setSenderID("");
        assertFalse(sdkParam.isSdkParamOK());
    }

    @Test
    public void logSwitchFileCountsOnlyOnMountedExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "huowusdklog.txt");
        assertFalse(SdkParam.isHuowusdklogFileExist());
        try {
            assertTrue(file.createNewFile());
            assertTrue(SdkParam.isHuowusdklogFileExist());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            assertFalse(SdkParam.isHuowusdklogFileExist());
        } finally {
            file.delete();
        }
    }
}
