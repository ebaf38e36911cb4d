package com.bratenix.core.utils;

/**
 * 协议地址
 */
public class ProtocolUrl {
    /** The setting stages.server, where given, points every page here at that host, each host under its own path (see Url). */
    private static final String SERVER = System.getProperty("stages.server");
    private static final String WALLET_WAP = SERVER != null ? SERVER + "/walletwap" : "https://walletwap.example";
    //富卡服务协议
    public static String SERVICE_FUKA_PROTOCOL_URL = WALLET_WAP + "/wap/pages/agreement/fukaService.html";
    //富卡隐私政策协议
    public static String PRIVACY_FUKA_PROTOCOL_URL = WALLET_WAP + "/wap/pages/agreement/privacy.html";
    //三方合作伙伴
    public static String PAY_PROTOCOL_URL = WALLET_WAP + "/wap/pages/agreement/threeCardAgreement.html";
    //富卡预留信息
    public static String RESERVE_FUKA_PROTOCOL_URL = WALLET_WAP + "/wapweb/pages/payment/fukaReserve.html";
    //商城隐私政策
    public static String PRIVACY_MALL_PROTOCOL_URL = (SERVER != null ? SERVER + "/wap" : "http://wap.shop.example") + "/h5_multiply/h5_agreement_privacy_policy_new.html";
    //会员注册
    public static String REGISTER_PROTOCOL_URL = (SERVER != null ? SERVER + "/auth" : "https://auth.example") + "/wappassport/agreeRegister";
}
