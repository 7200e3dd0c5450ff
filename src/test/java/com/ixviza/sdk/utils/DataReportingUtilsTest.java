package com.ixviza.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixviza.sdk.server.SdkServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataReportingUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void installReportIsRecordedByTheServerAndSaved() throws Exception {
        SdkServer server = SdkServer.start(UrlUtils.url());
        try {
            DataReportingUtils.doAppInstall(activity);
            runPosted();
            assertTrue(server.hasInstall("1024", UUIDS.getUUID()));
            assertEquals(true, SharedPreferencesUtil.getData("send_app_install", false));
        } finally {
            server.stop();
        }
    }

    @Test
    public void installReportIsNotSavedWhenTheServerRefusesOrCannotBeReached() throws Exception {
        DataReportingUtils.doAppInstall(activity);
        runPosted();
        assertEquals(false, SharedPreferencesUtil.getData("send_app_install", false));

        URI url = URI.create(UrlUtils.url());
        HttpServer refusing = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        refusing.createContext("/api.php", exchange -> {
            byte[] body = "{\"errorCode\":3,\"msg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        try {
            DataReportingUtils.doAppInstall(activity);
            runPosted();
            assertEquals(false, SharedPreferencesUtil.getData("send_app_install", false));
        } finally {
            refusing.stop(0);
        }
    }

    @Test
    public void loginGoesToThePlatformThatDataReportTypeNames() {
        DataReportingUtils.sendLogin(activity, 7);
        assertTrue(messages("AppsFlyer").isEmpty());
        assertTrue(messages("AppEventsLogger").isEmpty());

        SharedPreferencesUtil.saveData("data_report_type", 1);
        DataReportingUtils.sendLogin(activity, 7);
        String appsFlyer = messages("AppsFlyer").get(0);
        assertTrue(appsFlyer.startsWith("af_login "));
        assertTrue(appsFlyer.contains("userId=7"));
        assertTrue(appsFlyer.contains("tag=" + UUIDS.getUUID()));

        SharedPreferencesUtil.saveData("data_report_type", 2);
        DataReportingUtils.sendLogin(activity, 7);
        assertEquals(List.of("fb_login"), messages("AppEventsLogger"));
        assertEquals(1, messages("AppsFlyer").size());
    }

    @Test
    public void purchaseAndLevelCarryTheirValuesToEachPlatform() {
        SharedPreferencesUtil.saveData("data_report_type", 1);
        DataReportingUtils.sendPurchaseEvent(activity, "6.99", "google", "7", "USD");
        DataReportingUtils.sendLevelEvent(activity, 5);
        assertTrue(messages("AppsFlyer").get(0).contains("af_revenue=6.99"));
        assertTrue(messages("AppsFlyer").get(1).contains("af_level=5"));

        SharedPreferencesUtil.saveData("data_report_type", 2);
        DataReportingUtils.sendPurchaseEvent(activity, "6.99", "google", "7", "USD");
        DataReportingUtils.sendLevelEvent(activity, 5);
        String purchase = messages("AppEventsLogger").get(0);
        assertTrue(purchase.startsWith("fb_mobile_purchase 6.99 "));
        assertTrue(purchase.contains("fb_currency=USD"));
        assertTrue(messages("AppEventsLogger").get(1).contains("fb_level=5"));
    }

    @Test
    public void clickProductGoesToAppsFlyerWhateverTheType() {
        SharedPreferencesUtil.saveData("data_report_type", 2);
        DataReportingUtils.sendClickProductEvent(activity, "order-1", "gem_60", 0.99, "60 gems", "role-1", 7);
        assertTrue(messages("AppsFlyer").get(0).startsWith("af_click_product "));
        assertTrue(messages("AppEventsLogger").isEmpty());
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits for HwHttpManage's answer to be posted to the main looper, then runs it. */
    private static void runPosted() throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && mainLooper.isIdle(); i++) {
            Thread.sleep(10);
        }
        mainLooper.idle();
    }
}
