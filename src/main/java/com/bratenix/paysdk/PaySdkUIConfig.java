package com.bratenix.paysdk;

/**
 * 界面配置 that a host may hand the SDK with PaySdkConfig.paySdkUIConfig.
 */
public final class PaySdkUIConfig {
}
