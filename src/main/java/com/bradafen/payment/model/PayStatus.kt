package com.bradafen.payment.model

/**
 * 支付单状态, as the pay-result query answers it in payStatus.
 */
enum class PayStatus(val code: Int) {
    WAIT_PAY(0),
    PAY_SUCCESS(1),
}
