package com.ixviza.sdk;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.ixviza.sdk.bean.SdkParam;

/**
 * The SDK's Application, named by the game's manifest. Logging is on when the manifest's logOpen
 * is true or huowusdklog.txt is on external storage, off otherwise.
 */
public class FDApplication extends Application {
    private static FDApplication instance;

    public static FDApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkParam sdkParam = SdkParam.readMetaData(this);
        boolean logOpen = sdkParam.isLogOpen() || SdkParam.isHuowusdklogFileExist();
        XLog.init(logOpen ? LogLevel.ALL : LogLevel.NONE);
    }
}
