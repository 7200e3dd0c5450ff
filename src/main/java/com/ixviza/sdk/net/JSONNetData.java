/*
 * Builds the request envelope sent to the server: getNetData turns the caller's map into a JSON
 * object under "data" and adds a "client" object describing the device and app, whose "ip" value
 * comes from getLocalIpAddress. Both objects go through the shared HWConstant.gson instance by
 * serialising a map and parsing it back as a JsonObject.
 */
package com.ixviza.sdk.net;

import android.os.Build;

import com.google.gson.JsonObject;
import com.ixviza.sdk.FDApplication;
import com.ixviza.sdk.constant.HWConstant;
import com.ixviza.sdk.utils.GaidTool;
import com.ixviza.sdk.utils.LogUtil;
import com.ixviza.sdk.utils.SystemUtil;
import com.ixviza.sdk.utils.UUIDS;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class JSONNetData {

    public static JsonObject getNetData(Map<String, Object> data) {
        JsonObject resultData = new JsonObject();
        try {
            // A null map yields "data": {} instead of failing.
            if (null == data) {
                data = new HashMap<>();
            }
            JsonObject jsonObject = HWConstant.gson.fromJson(HWConstant.gson.toJson(data), JsonObject.class);
            Map<String, Object> mapClient = new HashMap<>();
            mapClient.put("ch", "official");
            mapClient.put("os", "android");
            mapClient.put("imei", SystemUtil.getIMEI(FDApplication.getInstance().getBaseContext()));
            mapClient.put("ver", HWConstant.versionCode);
            mapClient.put("pkg", FDApplication.getInstance().getPackageName());
            mapClient.put("ip", getLocalIpAddress());
            mapClient.put("mac", SystemUtil.getAdresseMAC());
            mapClient.put("gaid", GaidTool.getGaidStr(FDApplication.getInstance().getBaseContext()));
            mapClient.put("fw", Build.VERSION.RELEASE);
            mapClient.put("model", Build.MODEL);
            // time is milliseconds since the epoch and tag a value from UUIDS.getUUID, both taken
            // fresh on every call.
            mapClient.put("time", System.currentTimeMillis());
            mapClient.put("tag", UUIDS.getUUID());
            JsonObject jsonClient = HWConstant.gson.fromJson(HWConstant.gson.toJson(mapClient), JsonObject.class);
            // Both objects are added only after every client value has been read, so an exception
            // above leaves the returned object empty ({}) rather than half built.
            resultData.add("data", jsonObject);
            resultData.add("client", jsonClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("resultData: " + resultData);
        return resultData;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
