package com.ixviza.sdk.utils;

import com.elvishew.xlog.XLog;

import java.util.Map;

/**
 * Logs through XLog, so FDApplication's log switch governs every line.
 */
public class LogUtil {

    public static void e(String msg) {
        XLog.e(msg);
    }

    public static void log(String tag, String msg) {
        XLog.tag(tag).d(msg);
    }

    /**
     * 请求地址与参数，一行输出
     */
    public static void logUrl(String name, String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        String separator = "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = "&";
        }
        XLog.d(name + "：" + builder);
    }

    public static void logReponse(String name, String response) {
        XLog.d(name + " 返回：" + response);
    }
}
