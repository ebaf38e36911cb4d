package com.bratenix.paysdk.utils;

/**
 * 支付SDK的本地存储: the same preferences file as the core utilities.
 */
public class SPUtils extends com.bratenix.core.utils.SPUtils {
}
