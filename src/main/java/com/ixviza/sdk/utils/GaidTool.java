package com.ixviza.sdk.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GaidTool {

    /**
     * Google 广告 id，取不到时为 ""
     */
    public static String getGaidStr(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
