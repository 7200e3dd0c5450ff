/*
 * Holds SDK settings read from the app manifest's meta-data: readMetaData fills a new instance
 * from fixed keys, and isSdkParamOK is then the check that the required string fields are
 * non-empty. A few values are not configurable: the channel is set to "1", the ad channel to "-1",
 * and cpId is the constant "2". The static isHuowusdklogFileExist needs no instance and only looks
 * for a file on external storage.
 */
package com.ixviza.sdk.bean;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.ixviza.sdk.utils.SystemUtil;

import java.io.File;

/**
 * 通过Manifest配置，清理实体类接口参数
 */

public final class SdkParam {
    /**
     * Stored as text although read with getInt, so a missing GameID becomes "0" rather than empty.
     */
    private String gameId;
    private String appKey;
    private boolean onLine;
    private boolean logOpen;
    private String versionName;
    private String country;
    private String senderID;
    private String facebookAppID;
    public static final String cpId = "2";
    private String channelId;
    private String country_id;
    private String umengKey;
    private String umengPushSecret;


    private String adCId;

    /**
     * 判断SDK参数是否异常
     *
     * @return
     */
    public boolean isSdkParamOK() {
        // Checks seven fields; onLine, logOpen, channelId, adCId, umengKey and umengPushSecret may
        // be empty without failing. After a complete readMetaData gameId is never empty (a missing
        // GameID yields "0"), so that part of the test matters for instances filled through
        // setGameId; a field left null, as after an exception in readMetaData, counts as empty.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(versionName) || TextUtils.isEmpty(country) || TextUtils.isEmpty(senderID)
                || TextUtils.isEmpty(facebookAppID) || TextUtils.isEmpty(country_id)) {
            return false;
        }
        return true;
    }

    /**
     * 读取配置信息
     *
     * @param context
     * @return
     */
    public static SdkParam readMetaData(Context context) {
        SdkParam result = null;
        // Null is returned only here; every other path returns an instance.
        if (null == context) {
            return result;
        }

        try {
            result = new SdkParam();
            // If this throws, or the returned Bundle is null, the catch below leaves an SdkParam
            // holding only the fields set before the failure and null for the rest, which
            // isSdkParamOK then rejects.
            Bundle metaData = SystemUtil.getMetaData(context);
            result.setGameId(metaData.getInt("GameID", 0) + "");
            result.setAppKey(metaData.getString("AppKey", ""));
            result.setOnLine(metaData.getBoolean("OnLine", false));
            result.setLogOpen(metaData.getBoolean("logOpen", false));
            result.setVersionName(metaData.getString("versionName", ""));
            result.setCountry(metaData.getString("Language", ""));
            result.setSenderID(metaData.getString("SenderID", ""));
            result.setFacebookAppID(metaData.getString("com.facebook.sdk.ApplicationId", ""));
            result.setCountry_id(metaData.getString("Country", ""));
            result.setUmengKey(metaData.getString("UmengKey", ""));
            result.setUmengPushSecret(metaData.getString("UmengPushSecret", ""));

            // Fixed values, not read from meta-data.
            result.setChannelId("1");
            result.setAdCId("-1");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断Huowusdklog.txt文件是否存在
     *
     * @return
     */
    public static boolean isHuowusdklogFileExist() {

        boolean isSdcardExist = false;
        boolean log = false;

        try {
            // Compared by equals on the state string, so only the fully mounted state counts;
            // read-only or absent storage returns false without looking for the file.
            isSdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            if (isSdcardExist) {
                // The file sits at the root of external storage; only its existence matters and
                // its content is never read. Any exception ends in false.
                File f = new File(Environment.getExternalStorageDirectory() + "/huowusdklog.txt");
                if (f.exists()) {
                    log = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return log;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public boolean isLogOpen() {
        return logOpen;
    }

    public void setLogOpen(boolean logOpen) {
        this.logOpen = logOpen;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getFacebookAppID() {
        return facebookAppID;
    }

    public void setFacebookAppID(String facebookAppID) {
        this.facebookAppID = facebookAppID;
    }

    public static String getCpId() {
        return cpId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAdCId() {
        return adCId;
    }

    public void setAdCId(String adCId) {
        this.adCId = adCId;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getUmengKey() {
        return umengKey;
    }

    public void setUmengKey(String umengKey) {
        this.umengKey = umengKey;
    }

    public String getUmengPushSecret() {
        return umengPushSecret;
    }

    public void setUmengPushSecret(String umengPushSecret) {
        this.umengPushSecret = umengPushSecret;
    }

    @Override
    public String toString() {
        // Includes every instance field but not the static cpId.
        return "SdkParam{" +
                "gameId='" + gameId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", onLine=" + onLine +
                ", logOpen=" + logOpen +
                ", versionName='" + versionName + '\'' +
                ", country='" + country + '\'' +
                ", country_id='" + country_id + '\'' +
                ", senderID='" + senderID + '\'' +
                ", facebookAppID='" + facebookAppID + '\'' +
                ", channelId='" + channelId + '\'' +
                ", adCId='" + adCId + '\'' +
                ", umengKey='" + umengKey + '\'' +
                ", umengPushSecret='" + umengPushSecret + '\'' +
                '}';
    }
}
