package com.ixviza.sdk.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * This installation's id: made once, then kept in the SDK's saved values.
 */
public class UUIDS {
    private static final String KEY_UUID = "uuid";

    public static String getUUID() {
        String uuid = (String) SharedPreferencesUtil.getData(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtil.saveData(KEY_UUID, uuid);
        }
        return uuid;
    }
}
