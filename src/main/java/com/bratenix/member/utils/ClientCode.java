/*
 * Enumerates the client identities the module can run as; each carries a fixed string, which
 * Constant puts at the start of the user agent.
 */
package com.bratenix.member.utils;

/**
 * @description: 客户标识
 */
public enum ClientCode
{
    /**
     * 付卡支付
     */
    FUKA_PAY("yf_wallet"),
    /**
     * 付卡商城
     */
    FUKA_MALL("yf_mall_app"),
    /**
     * 付卡福利
     */
    FUKA_WEL_FARE("yf_welfare"),
    /**
     * 新版付卡商城
     */
    FUKA_NEW_MALL("yf_newMall_App");

    private final String value;

    ClientCode(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
