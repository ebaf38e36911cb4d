package com.bratenix.core.utils;

/**
 * Description: Constants for wallet
 */
public class Constant {
    /**
     * Key name whose value is the same text as the constant.
     */
    public static final String PUBLIC_REQ_PARAM_WALLET_SESSION = "PUBLIC_REQ_PARAM_WALLET_SESSION";
}
