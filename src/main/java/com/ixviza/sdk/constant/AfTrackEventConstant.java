package com.ixviza.sdk.constant;

/**
 * 统计事件常量
 */

public class AfTrackEventConstant {

    /**
     * 内置安装事件
     */
    public static final String AF_INSTALL = "af_install";
    /**
     * 启动事件
     */
    public static final String AF_ACTIVE = "af_active";
    /**
     * 登录事件
     */
    public static final String AF_LOGIN = "af_login";
    /**
     * 初始化注册事件
     */
    public static final String AF_COMPLETE_REGISTRATION = "af_complete_registration";
    /**
     * 初始化游客切换成普通账号事件
     */
    public static final String AF_VISITOR_UPGRADE = "af_visitor_upgrade";
    /**
     * 游客登录确认事件
     */
    public static final String AF_VISITOR_CONFIMR_LOGIN = "af_visitor_confirm_login";
    /**
     * 游客退出登录事件
     */
    public static final String AF_VISITOR_QUIT_LOGIN = "af_visitor_quit_login";
    /**
     * 点击商品事件
     */
    public static final String AF_CLICK_PRODUCT = "af_click_product";
    /**
     * 玩家角色升级
     */
    public static final String AF_LEVEL_ACHIEVED = "af_level_achieved";
    /**
     * 开始支付事件
     */
    public static final String AF_INITIATED_CHECKOUT = "af_initiated_checkout";
    /**
     * 支付成功事件
     */
    public static final String AF_PURCHASE = "af_purchase";
    /**
     * 取消支付
     */
    public static final String AF_PURCHASE_CANCEL = "af_purchase_cancel";
    /**
     * 内分享成功事件
     */
    public static final String AF_SHARE_SUCCESS = "af_share_success";
    /** 内分享失败事件 */
    public static final String AF_SHARE_FAILED = "af_share_failed";
}
