package com.ixviza.sdk.utils;

import android.content.Context;

import com.ixviza.sdk.bean.SdkParam;

import java.util.Map;

public class EnvelopedDataUtil {

    /**
     * 每个请求都带的公共参数
     */
    public static void addPublicKeys(Context context, Map<String, String> datas) {
        SdkParam sdkParam = SdkParam.readMetaData(context);
        datas.put("gameId", sdkParam.getGameId());
        datas.put("cpId", SdkParam.getCpId());
        datas.put("channelId", sdkParam.getChannelId());
        datas.put("adCId", sdkParam.getAdCId());
        datas.put("versionName", sdkParam.getVersionName());
        datas.put("country", sdkParam.getCountry());
        datas.put("country_id", sdkParam.getCountry_id());
        datas.put("uuid", UUIDS.getUUID());
    }
}
