package com.bratenix.paysdk.event;

/**
 * 银行卡绑定成功：绑卡页关闭，支付页重新查询银行卡。
 */
public class AddBankSuccessEvent {
}
