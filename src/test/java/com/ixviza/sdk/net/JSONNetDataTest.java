package com.ixviza.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.google.gson.JsonObject;
import com.ixviza.sdk.FDApplication;
import com.ixviza.sdk.constant.HWConstant;
import com.ixviza.sdk.utils.UUIDS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JSONNetDataTest {

    @Test
    public void wrapsTheMapBesideTheDeviceFields() {
        JsonObject envelope = JSONNetData.getNetData(Collections.singletonMap("roleId", "hero-1"));

        assertEquals("hero-1", envelope.getAsJsonObject("data").get("roleId").getAsString());
        JsonObject client = envelope.getAsJsonObject("client");
        assertEquals("official", client.get("ch").getAsString());
        assertEquals("android", client.get("os").getAsString());
        assertEquals("", client.get("imei").getAsString());
        assertEquals(HWConstant.versionCode, client.get("ver").getAsInt());
        assertEquals(FDApplication.getInstance().getPackageName(), client.get("pkg").getAsString());
        assertEquals(JSONNetData.getLocalIpAddress(), client.has("ip") ? client.get("ip").getAsString() : null);
        assertEquals(17, client.get("mac").getAsString().length());
        assertFalse(client.get("gaid").getAsString().isEmpty());
        assertEquals(Build.VERSION.RELEASE, client.get("fw").getAsString());
        assertEquals(Build.MODEL, client.get("model").getAsString());
        assertTrue(client.get("time").getAsLong() > 0);
        assertEquals(UUIDS.getUUID(), client.get("tag").getAsString());
    }

    @Test
    public void aNullMapGivesAnEmptyData() {
        assertEquals(0, JSONNetData.getNetData(null).getAsJsonObject("data").size());
    }
}
