package com.ixviza.sdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

/**
 * af_ events go to AppsFlyer, fb_ events to Facebook app events.
 */
public class TrackEventUtil {

    public static void trackEventApp(Context context, String eventName) {
        trackEventApp(context, eventName, null);
    }

    public static void trackEventApp(Context context, String eventName, Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue);
    }

    public static void fbTrackEventApp(Context context, String eventName) {
        AppEventsLogger.newLogger(context).logEvent(eventName);
    }

    public static void fbTrackEventApp(Context context, String eventName, Bundle params) {
        AppEventsLogger.newLogger(context).logEvent(eventName, params);
    }

    public static void fbTrackEventApp(Context context, String eventName, double valueToSum, Bundle params) {
        AppEventsLogger.newLogger(context).logEvent(eventName, valueToSum, params);
    }
}
