package com.ixviza.sdk.utils;

import com.ixviza.sdk.FDApplication;

public class UrlUtils {

    /**
     * SDK服务器地址，取自Manifest的meta-data "ServerUrl"
     */
    public static String url() {
        return SystemUtil.getMetaData(FDApplication.getInstance()).getString("ServerUrl");
    }
}
