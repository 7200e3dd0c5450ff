package com.ixviza.sdk.listener;

/**
 * 网络请求回调，在主线程调用
 */
public interface HwHttpListener {
    void succeed(String response);

    void fail(String message);
}
