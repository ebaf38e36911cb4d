package com.bratenix.paysdk.event;

/**
 * 付卡绑定成功：付卡支付页重新查询付卡。
 */
public class AddFuCardSuccessEvent {
}
