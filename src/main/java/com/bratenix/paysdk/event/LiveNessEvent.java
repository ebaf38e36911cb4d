package com.bratenix.paysdk.event;

/**
 * 人脸识别页面结束：支付页查询识别结果。
 */
public class LiveNessEvent {
}
