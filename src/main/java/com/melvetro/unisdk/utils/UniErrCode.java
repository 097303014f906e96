/*
 * Integer result codes sent with SDK callbacks: 0 means success, and 1001 to 1005 mark
 * configuration, platform init, login, certification and payment failures.
 */
package com.melvetro.unisdk.utils;

public class UniErrCode {

    //通用成功
    public static final int COMMON_SUCCESS = 0;
    //配置错误，底层sdk没有实例
    public static final int UNI_CONFIG_ERR = 1001;
    //平台模块初始化失败
    public static final int PLATFORM_INIT_ERR = 1002;
    //登录失败
    public static final int LOGIN_FAILED = 1003;
    //获取实名认证信息失败
    public static final int CERTIFICATION_INFO_ERR = 1004;
    //支付失败
    public static final int PAY_FAILED = 1005;
}
