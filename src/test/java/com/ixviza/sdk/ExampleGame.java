package com.ixviza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bridevan.sp.SecuritySharedPreference;
import com.bridevan.sp.helper.SharedPreferenceHelper;
import com.ixviza.libhuowusdk3.R;
import com.ixviza.sdk.bean.SdkParam;
import com.ixviza.sdk.net.JSONNetData;
import com.ixviza.sdk.server.SdkServer;
import com.ixviza.sdk.utils.DataReportingUtils;
import com.ixviza.sdk.utils.DialogManage;
import com.ixviza.sdk.utils.SharedPreferencesUtil;
import com.ixviza.sdk.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The start: the SDK booted from its manifest, a plain Activity as the game's screen, the server
 * stand-in on this machine, then one call for each part of the SDK. Run with `mvn -B test -Dtest=ExampleGame`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void run() throws Exception {
        FDApplication app = FDApplication.getInstance();
        System.out.println("start: " + app.getClass().getName() + " created from the manifest");

        SdkParam sdkParam = SdkParam.readMetaData(app);
        System.out.println("settings: " + sdkParam + ", isSdkParamOK=" + sdkParam.isSdkParamOK()
                + ", log switch file=" + SdkParam.isHuowusdklogFileExist());

        System.out.println("envelope: " + JSONNetData.getNetData(Collections.singletonMap("roleId", "hero-1")));

        SdkServer server = SdkServer.start(UrlUtils.url());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        DataReportingUtils.doAppInstall(game);
        runPosted();
        System.out.println("install report: send_app_install=" + SharedPreferencesUtil.getData("send_app_install", false));
        server.stop();

        for (int type : new int[]{1, 2}) {
            SharedPreferencesUtil.saveData("data_report_type", type);
            DataReportingUtils.sendLogin(game, 42);
            DataReportingUtils.sendPurchaseEvent(game, "6.99", "google", "42", "USD");
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("AppsFlyer") || item.tag.equals("AppEventsLogger")) {
                System.out.println("event to " + item.tag + ": " + item.msg);
            }
        }

        Thread background = new Thread(() -> DialogManage.showProgressDialog(game));
        background.start();
        background.join();
        runPosted();
        DialogManage.setMessage("Entering the game");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.hw_tv_loading);
        System.out.println("loading dialog: showing=" + ShadowDialog.getLatestDialog().isShowing() + ", text=" + message.getText());
        DialogManage.hideProgressDialog(game);
        System.out.println("loading dialog hidden: showing=" + ShadowDialog.getLatestDialog().isShowing());

        SecuritySharedPreference preference = SharedPreferenceHelper.getFromsdcard(app, "example");
        preference.edit().putString("player", "Alice").commit();
        System.out.println("encrypted preferences: player=" + preference.getString("player", null));
    }

    /** Waits for a background thread's post to the main looper, then runs it. */
    private static void runPosted() throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && mainLooper.isIdle(); i++) {
            Thread.sleep(10);
        }
        mainLooper.idle();
    }
}
