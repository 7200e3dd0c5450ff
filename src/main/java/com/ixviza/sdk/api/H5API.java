/*
 * Declares the methods a WebView page can call from JavaScript: each one carries
 * @JavascriptInterface, which on Android 4.2 and later is what makes it reachable from script once
 * an implementing object is registered with addJavascriptInterface. The bridge calls these methods
 * on a background thread rather than the UI thread, so implementations that touch views must
 * switch threads. Values returned here (String or int) come back to the page synchronously as the
 * script's call result.
 */
package com.ixviza.sdk.api;

import android.webkit.JavascriptInterface;

public interface H5API {
    /*
     * JS在网页中调用这个函数API，注意这里的时候，如果执行到耗时的逻辑时候，应该用子线程，避免阻塞UI线程
     */
    @JavascriptInterface
    void invoke(final String str);

    /**
     * 吐司
     */
    @JavascriptInterface
    void toastApi(final String str);

    /**
     * 设置游戏角色等数据接口
     */
    @JavascriptInterface
    void loginSuccess(String str);

    /**
     * 设置用户等数据接口
     */
    @JavascriptInterface
    void setHwUser();

    /**
     * 登出
     */
    @JavascriptInterface
    void logout();

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    String getUserInfo();

    /**
     * 启动某个app接口
     */
    @JavascriptInterface
    void startApp(String str);

    /**
     * 获取某个app的安装状态接口
     */
    @JavascriptInterface
    int getAppStatus(String str);

    /**
     * Returns a String to the calling script; this method, setItem, removeItem and clear all take
     * string keys (and, for setItem, string values) from the page.
     */
    @JavascriptInterface
    String getItem(String key);


    /**
     * 支付接口
     */
    @JavascriptInterface
    void goPay(String rolename, String rolelevel, String servername, String productName, String productId);

    @JavascriptInterface
    void switchLogin();

    @JavascriptInterface
    void removeItem(String key);


    @JavascriptInterface
    void clear();


    @JavascriptInterface
    void setItem(String key, String val);

    @JavascriptInterface
    void openWebView(String url);

    @JavascriptInterface
    void close();


    /**
     * The capitalised name stays as it is because JavaScript calls the method by its exact Java
     * name; renaming it, or GPay, breaks the page's calls.
     */
    @JavascriptInterface
    void Invite(String code);


    /**
     * 增加转圈等待接口，webtoapp：
     * loadingHandler(1);  show
     * loadingHandler(0);   hide
     */
    @JavascriptInterface
    void loadingHandler(final int load);


    /**
     * 游戏调取SDK本地游客登录接口
     *
     * @param str
     */
    @JavascriptInterface
    void localStorageAccount(String str);

    /**
     * 删除本地游客登录接口
     *
     * @param uuid
     */
    @JavascriptInterface
    void delLocalAccount(String uuid);

    /**
     * 编辑游戏用户名接口
     *
     * @param name
     * @param str
     */
    @JavascriptInterface
    void editName(String name, final String str);

    /**
     * H5跳转本地APP 的接口
     */
    @JavascriptInterface
    void openUrl(String url);

    @JavascriptInterface
    void honeRegistere();


    @JavascriptInterface
    void editPhone(final String phone, final String str);


    /**
     * Like getUserInfo, getLastInfo, sendConfigToH5 and exitApp, this returns a String
     * synchronously to script, so a slow implementation holds the page's JavaScript until it
     * returns.
     */
    @JavascriptInterface
    String getPayParam();

    /**
     * 发送用户最后一次登录的用户信息
     *
     * @return
     */
    @JavascriptInterface
    String getLastInfo();


    @JavascriptInterface
    void toAppCommunity(String url);

    @JavascriptInterface
    String sendConfigToH5();

    @JavascriptInterface
    void toCustomerService(String urlIm);

    @JavascriptInterface
    void copyText(String code);

    @JavascriptInterface
    void downloadApk(String url);

    /**
     * 火舞统计接口
     */
    @JavascriptInterface
    void trackEvent(String json);

    @JavascriptInterface
    void fullKeyBoard(String str);

    @JavascriptInterface
    String exitApp();

    @JavascriptInterface
    void loginFBAndGoogle(final String type);

    @JavascriptInterface
    void GPay(final String json);
}
