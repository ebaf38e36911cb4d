package com.bradafen.payment.model

/** 积分预支付结果 (not read by the cashier). */
class PrePayIntegralRes

/** 行内快捷预支付结果 (not read by the cashier). */
class PrePayYfRes

/** 分期预支付结果 (not read by the cashier). */
class PrePayInstalmentRes
