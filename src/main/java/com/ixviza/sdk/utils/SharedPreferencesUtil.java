package com.ixviza.sdk.utils;

import android.content.SharedPreferences;

import com.bridevan.sp.helper.SharedPreferenceHelper;
import com.ixviza.sdk.FDApplication;

/**
 * The SDK's saved values, kept encrypted through SharedPreferenceHelper.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "hw_sdk_data";

    private static SharedPreferences getPreferences() {
        return SharedPreferenceHelper.getFromsdcard(FDApplication.getInstance(), FILE_NAME);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Float、Long）
     */
    public static void saveData(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取，未保存时返回默认值
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }
}
