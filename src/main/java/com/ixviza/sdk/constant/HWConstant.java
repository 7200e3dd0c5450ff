package com.ixviza.sdk.constant;

import com.google.gson.Gson;

/**
 * SDK常量
 */
public class HWConstant {
    public static final Gson gson = new Gson();
    /**
     * SDK版本号
     */
    public static final int versionCode = 1;
}
