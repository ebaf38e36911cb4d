package com.bratenix.paysdk.event;

/**
 * 实名认证成功（绑卡前）：支付页重新查询用户状态。
 */
public class FaceAuthSuccessEvent {
}
