/*
 * Sends analytics events for install, activation, registration, login, level, checkout, purchase
 * and share. Install goes straight to the SDK's server through HwHttpManage; most other events
 * first read the int stored under "data_report_type" in SharedPreferencesUtil and route on it: 1
 * sends the AfTrackEventConstant name with an optional map through TrackEventUtil.trackEventApp, 2
 * sends a fixed fb_ event name through TrackEventUtil.fbTrackEventApp, and -1 (the default when
 * nothing is stored) or any other value sends nothing. sendClickProductEvent and
 * sendVisitorUpgradeEvent skip that check and always use trackEventApp.
 */
package com.ixviza.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.ixviza.sdk.constant.AfTrackEventConstant;
import com.ixviza.sdk.listener.HwHttpListener;
import com.ixviza.sdk.net.HwHttpManage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportingUtils {

    /**
     * 上报App安装
     */
    public static void doAppInstall(Activity context) {
        // Posts method=installLog plus whatever EnvelopedDataUtil.addPublicKeys adds to the same
        // map; the keys must be added before post so they go into the request.
        String installUrl = UrlUtils.url() + "/api.php";
        Map<String, String> datas = new HashMap<>();
        datas.put("method", "installLog");
        EnvelopedDataUtil.addPublicKeys(context, datas);
        LogUtil.logUrl("安装上报", installUrl, datas);
        HwHttpManage.getInstance().post(installUrl, datas, new HwHttpListener() {
            @Override
            public void succeed(String response) {
                try {
                    LogUtil.logReponse("安装上报", response);
                    JSONObject jsonObject = new JSONObject(response);
                    int errCode = jsonObject.getInt("errorCode");
                    // Only errorCode 0 stores send_app_install=true; another code, a failed
                    // request or a response without errorCode (a JSONException from getInt, caught
                    // below) leaves the stored flag as it was.
                    if (errCode == 0) {
                        LogUtil.log("HWSDK", "安装上报成功");
                        SharedPreferencesUtil.saveData("send_app_install", true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure is ignored here, with no retry and no logging of the message.
            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * 发送激活事件
     *
     * @param context
     */
    public static void sendActiveEvent(Context context) {

        Map<String, Object> eventValue = new HashMap<>();
        // This log runs before tag is put, so it shows {}.
        LogUtil.log("sendActiveEvent", eventValue.toString());
        eventValue.put("tag", UUIDS.getUUID());
        // Read on every call, so a change to the stored type takes effect on the next event
        // without a restart.
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        LogUtil.log("HWSDK", "开始上传启动事件，类型" + type);
        // case -1 only logs; values other than -1, 1 and 2 fall to default and are dropped without
        // a log.
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_ACTIVE, eventValue);
                break;
            case 2:
                // The Facebook route sends only the event name; the map with tag is not passed.
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_activate_app");
                break;
            default:
                break;
        }
    }

    /**
     * 新用户注册事件
     *
     * @param context
     */
    public static void sendRegisterEvent(Context context, int userId) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        Map<String, Object> eventValue = new HashMap<>();
        // userId and tag are used only on route 1; route 2 sends the bare event name, as in
        // sendLogin.
        eventValue.put("userId", userId);
        eventValue.put("tag", UUIDS.getUUID());
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_COMPLETE_REGISTRATION, eventValue);
                break;

            case 2:
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_complete_registration");
                break;
            default:
                break;
        }

    }

    /**
     * 发送登录事件记录
     *
     * @param context
     */
    public static void sendLogin(Context context, int userId) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("userId", userId);
        eventValue.put("tag", UUIDS.getUUID());
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_LOGIN, eventValue);
                break;

            case 2:
                TrackEventUtil.fbTrackEventApp(context, "fb_login");
                break;
            default:
                break;
        }

    }

    /**
     * 发送点击商品兑换事件记录
     *
     * @param context
     * @param cpOrderNo
     * @param productId
     * @param price
     * @param subject
     * @param roleId
     */
    public static void sendClickProductEvent(Context context, String cpOrderNo, String productId, double price, String subject, String roleId, int userId) {
        // No data_report_type check: this always goes to trackEventApp, even when the stored type
        // is -1 or 2.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("cpOrderNo", cpOrderNo);
        eventValue.put("productId", productId);
        eventValue.put("price", price);
        eventValue.put("subject", subject);
        eventValue.put("roleId", roleId);
        eventValue.put("userId", userId);
        TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_CLICK_PRODUCT, eventValue);

    }

    /**
     * 游客状态切换普通模式（注册、修改成功）
     */
    public static void sendVisitorUpgradeEvent(Context context, int uid) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("uid", uid);
        // Unlike the other events, this map carries the device IMEI from SystemUtil.getIMEI and no
        // tag.
        eventValue.put("imei", SystemUtil.getIMEI(context));
        TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_VISITOR_UPGRADE, eventValue);
    }

    /**
     * 发送等级升级事件
     *
     * @param context
     * @param level
     */
    public static void sendLevelEvent(Context context, int level) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        XLog.v("等级事件：\n 平台：" + type + ",等级：" + level);
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                // The level is sent as af_level on route 1 and as fb_level in a Bundle on route 2;
                // only route 1 adds a tag.
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("af_level", level);
                eventValue.put("tag", UUIDS.getUUID());
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_LEVEL_ACHIEVED, eventValue);
                break;
            case 2:
                Bundle params = new Bundle();
                params.putInt("fb_level", level);
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_level_achieved", params);
                break;
            default:
                break;
        }
    }

    /**
     * 发送初始化结算事件
     *
     * @param context 上下文
     */
    public static void sendInitiatedCheckoutEvent(Context context) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        XLog.v("上传开始购买事件：\n 平台：" + type);
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                // No parameters on either route; the two-argument overloads of trackEventApp and
                // fbTrackEventApp are used.
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_INITIATED_CHECKOUT);
                break;
            case 2:
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_initiated_checkout");
                break;
            default:
                break;
        }
    }

    /**
     * 用户商品购买成功事件，上传相关价格信息、用户ID等
     *
     * @param context
     * @param money
     * @param payType
     * @param userId
     * @param currency
     */
    public static void sendPurchaseEvent(Context context, String money, String payType, String userId, String currency) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        XLog.v("上传已购买事件：\n 平台：" + type);
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                Map<String, Object> eventValue = new HashMap<>();
                // On route 1 money goes in as the string it was given.
                eventValue.put("af_revenue", money);
                eventValue.put("af_content_type", payType);
                eventValue.put("af_content_id", userId);
                eventValue.put("af_currency", currency);
                eventValue.put("af_success", "已购买");
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_PURCHASE, eventValue);
                break;
            case 2:
                Bundle parameters = new Bundle();
                parameters.putString("fb_currency", currency);
                parameters.putString("fb_content_type", payType);
                parameters.putString("fb_content_id", userId);
                // Here money must parse as a double: "4.99" becomes 4.99, while a non-numeric
                // string throws NumberFormatException and null throws NullPointerException, both
                // out of this method since nothing catches them. Route 2 has no af_success marker.
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_purchase", Double.valueOf(money), parameters);
                break;
            default:
                break;
        }

    }

    /**
     * 用户支付失败或者取消支付，上传取消支付时间
     *
     * @param context 上下文
     */
    public static void sendPurchase_cancelEvent(Context context) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        XLog.v("上传取消购买事件：\n 平台：" + type);
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_PURCHASE_CANCEL);
                break;
            case 2:
                Bundle params = new Bundle();
                // Only route 2 attaches a parameter; route 1 sends the cancel event name alone.
                params.putString("fb_success", "取消购买");
                TrackEventUtil.fbTrackEventApp(context, "fb_mobile_purchase_cancel", params);
                break;
            default:
                break;
        }
    }

    /**
     * 上传分享成功事件
     *
     * @param context
     */
    public static void sendShareSuccessEvent(Context context) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        LogUtil.log("IxvizaSdk", "上传分享成功事件");
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                // Share success and failure follow the same routing with no parameters, differing
                // only in event names.
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_SHARE_SUCCESS);
                break;
            case 2:
                TrackEventUtil.fbTrackEventApp(context, "fb_share_success");
                break;
            default:
                break;
        }
    }

    /**
     * 上传分享失败事件
     *
     * @param context
     */
    public static void sendShareFailedEvent(Context context) {
        int type = (int) SharedPreferencesUtil.getData("data_report_type", -1);
        LogUtil.log("IxvizaSdk", "上传分享失败事件");
        switch (type) {
            case -1:
                XLog.e("当前数据上报的平台为：" + type);
                break;
            case 1:
                TrackEventUtil.trackEventApp(context, AfTrackEventConstant.AF_SHARE_FAILED);
                break;
            case 2:
                TrackEventUtil.fbTrackEventApp(context, "fb_share_failed");
                break;
            default:
                break;
        }
    }
}
