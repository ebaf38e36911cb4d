package com.bratenix.paysdk.event;

/**
 * 支付成功：支付页与选择支付方式页关闭。
 */
public class PaySuccessEvent {
}
